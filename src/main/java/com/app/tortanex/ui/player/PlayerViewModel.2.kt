package com.app.tortanex.ui.player

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import com.app.tortanex.PlayerService
import com.app.tortanex.common.util.hexString
import com.app.tortanex.common.util.logc
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.model.URL
import com.app.tortanex.ui.auth.ui.MessageEmitter
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.player.cast.CastState
import com.app.tortanex.ui.player.cast.castStateFlow
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer
import com.app.tortanex.util.combine
import com.google.android.gms.cast.framework.CastContext
import com.tortanex.core.domain.usecase.watchhistory.UpdatePlaybackProgressUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.seconds

@OptIn(FlowPreview::class)
class PlayerViewModel(
    application: Application,
    private val product: PlayerProduct,
    private val productAction: ProductAction,
    private val updatePlaybackProgress: UpdatePlaybackProgressUseCase,
) : AndroidViewModel(application) {
    private var displayTimeoutJob: Job? = null

    private val streams by lazy {
        streamsInit()
    }

    private val _player = mutableStateOf<VideoPlayer?>(null)

    /**
     * Information about the product to be played.
     *
     * By default the value of this field is [PlayerInfoUiState.Loading].
     */
    val productInfoUiState = stateInViewModel(flow {
        // Emits a single result; the state stays Loading until productAction.start returns.
        when (val productResult = productAction.start(product)) {
            is Result.Success -> emit(PlayerInfoUiState.Product(productResult.data))
            is Result.Failure -> emit(PlayerInfoUiState.Failure(productResult.error))
        }
    }, PlayerInfoUiState.Loading)

    val errorEmitter = MessageEmitter<StandardAppError>(viewModelScope)

    private val playbackProgress = MutableStateFlow(ZERO)
    var uiProgress by mutableStateOf(ZERO)

    val duration = MutableStateFlow<TimelineDuration>(TimelineDuration.Unset)
    private val isSeekable = MutableStateFlow(true)
    private val isLive = MutableStateFlow(false)
    private val hasLivestreamEnded = MutableStateFlow(false)
    /**
     * The timeline is rebuilt whenever any one of the duration, seekable, live or ended flags
     * changes.
     */
    private val timeline = combine(duration, isSeekable, isLive, hasLivestreamEnded, ::createTimeline)

    // Reports the viewing progress at most every five seconds once the duration is known
    init {
        // Emits only when a Known duration exists; while the duration is Unset or unknown nothing
        // is reported. drop(1) skips the first combined pair, which is the starting state rather
        // than a real playback change. sample(5.seconds) keeps at most one value per five seconds,
        // so progress updating every second reports about once per five seconds. catch with an
        // empty body ends the flow silently if the use case throws.
        combine(
            playbackProgress,
            duration.mapNotNull { it as? TimelineDuration.Known }.map { it.duration },
            ::Pair,
        )
            .drop(1)
            .onEach { (progress, total) -> logd("PlayerVM", "Should viewing progress: $progress of $total") }
            .sample(5.seconds)
            .conflate()
            .onEach { (progress, total) -> updatePlaybackProgress(product, progress, total) }
            .catch { }
            .launchIn(viewModelScope)
    }

    private val playPauseState = MutableStateFlow(PlayPause.None)
    private val playbackSpeedState = MutableStateFlow(PlaybackSpeedState(
        speed = PlaybackSpeed.DefaultSpeed,
        options = PlaybackSpeed.DefaultSpeedOptions,
    ))
    private val castState = MutableStateFlow(CastState(1))
    private val audioTracks: MutableStateFlow<ImmutableList<AudioTrack>?> = MutableStateFlow(
        value = product.mediaTracks.audioLanguages
            .map {
                // Each language is shown by its own name, so a track's label is written in that
                // language rather than the device language.
                val locale = Locale(it.languageCode)
                AudioTrack(it.languageCode, locale.getDisplayLanguage(locale), null)
            }
            .toImmutableList())
    private val selectedAudioTrack = MutableStateFlow<AudioTrack?>(null)
    private val selectedStream = MutableStateFlow<AudioTrack?>(null)
    private val subtitles = MutableStateFlow(
        value = (listOf(Subtitle.None) + product.mediaTracks.subtitleLanguages
            .map {
                val locale = Locale(it.languageCode)
                Subtitle(it.languageCode, locale.getDisplayLanguage(locale), false)
            })
            .toImmutableList())
    private val selectedSubtitle = MutableStateFlow(Subtitle.None)
    private val playbackQualityState = MutableStateFlow(PlaybackQualityState(
        quality = PlaybackQuality.DefaultQuality,
        options = PlaybackQuality.DefaultQualityList,
    ))

    // True when any of the controls (play/pause, rewind, forward, slide bar, etc) are visible
    private val controlsVisible = MutableStateFlow(false)
    val isFullscreen = MutableStateFlow(false)
    val isInPictureInPicture = MutableStateFlow(false)

    @OptIn(UnstableApi::class)
    private val trackSelector = PlayerViewModelTrackSelector(this)

    /**
     * Starts out as PlayerUiState.Empty until every combined flow has produced a value.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val playerState = stateInViewModel(
        combine(
            playPauseState, timeline, audioTracks, selectedAudioTrack, selectedStream,
            subtitles, selectedSubtitle, playbackSpeedState, playbackQualityState,
            controlsVisible, isFullscreen, isInPictureInPicture, castState,
            transform = ::createPlayerUiState,
        ),
        PlayerUiState.Empty,
    )

    private var audiosInfoMap = LinkedHashMap<String, AudioTrack>()
    private var subtitlesInfoMap = LinkedHashMap<String, Subtitle>()

    init {
        logd("ViewModel", "PlayerViewModel @[$hexString]")

        val imageLoad = viewModelScope.async {
            product.loadArtwork(application)
        }

        val listener = PlayerListener(application.applicationContext)

        viewModelScope.launch {
            val binder = connectToPlayerService(application)
            // Wraps the service player by delegation so the listener is registered on a wrapper
            // object rather than held directly by the binder reference.
            val player = object : Player by binder.player {}
            player.addListener(listener)
            // The player is exposed only after the artwork load finishes, so the UI sees no player
            // until both the service connection and the artwork are ready.
            _player.value = VideoPlayer(player, imageLoad.await())
        }
    }

    private inner class PlayerListener(
        private val applicationContext: Context,
    ) : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            playPauseState.value =
                if (playWhenReady) PlayPause.IsPlaying
                else PlayPause.IsPaused
        }

        override fun onMetadata(metadata: Metadata) {
            logd("PlayerVM", "onMetadata: $metadata")
        }

        @OptIn(UnstableApi::class)
        override fun onTracksChanged(tracks: Tracks) {
            logd("PlayerVM", "onTracksChanged")

            // Whenever the information about which tracks are available changes, we discard
            // the selected audio track as it may not exist anymore.
            selectedAudioTrack.value = null
            // Reset on every track change; with an empty stream list this becomes null instead of
            // throwing.
            selectedStream.value = streams.getOrNull(0)

            val file = LinkedHashMap<String, AudioTrack>()
            val subFile = LinkedHashMap<String, Subtitle>()

            var anyAuto = false

            for (trackGroup in tracks.groups) {
                val type = trackGroup.type

                if (type == C.TRACK_TYPE_AUDIO) {
                    for (i in 0 until trackGroup.length) {
                        val format = trackGroup.getTrackFormat(i)

                        // Formats missing either a language or a label are skipped, so unlabeled
                        // tracks never reach the maps.
                        val language = format.language ?: continue

                        val name = format.label ?: continue

                        // Stores the index within its track group along with the PCM encoding; the
                        // index is only meaningful inside that group.
                        val audioTrack = AudioTrack(language, name, i to format.pcmEncoding)
                        // Keyed by label, so two tracks sharing a label leave only the last one,
                        // and LinkedHashMap keeps the first-seen insertion order of the labels.
                        file[name] = audioTrack
                    }
                }

                if (type == C.TRACK_TYPE_TEXT) {
                    for (i in 0 until trackGroup.length) {
                        val format = trackGroup.getTrackFormat(i)

                        val language = format.language ?: continue

                        val name = format.label ?: continue

                        val subTrack = Subtitle(language, name, false)
                        subFile[name] = subTrack

                        // Becomes true as soon as any text track with both a language and a label
                        // is seen.
                        if (!anyAuto) {
                            anyAuto = true
                        }
                    }
                }
            }

            logd("PlayerVM", subFile.toString())
            logd("PlayerVM", file.toString())

            if (anyAuto) {
                Toast.makeText(applicationContext, "AUTO", Toast.LENGTH_SHORT).show()
            }

            // Both maps are replaced wholesale, so tracks from an earlier track set never linger.
            audiosInfoMap = file
            subtitlesInfoMap = subFile
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            logd("PlayerVM", "isLoading: $isLoading")
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            logd("PlayerVM", "isLoading: $isLoading")
        }

        override fun onPositionDiscontinuity(reason: Int) {
            logd("PlayerVM", "onPositionDiscontinuity: $reason")
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            logd("PlayerVM", "onPositionDiscontinuity: $reason")
            logd("PlayerVM", "onPositionDiscontinuity: ${oldPosition.positionMs} - ${newPosition.positionMs}")
        }

        override fun onPlayerError(error: PlaybackException) {
            val message = """
                |
                |Playback error:
                |  ${error.errorCode}     ${error.errorCodeName}
                |  ${error.message}
                |  ${error.cause}
                """.trimMargin()
            logc("PlayerVM", message, error)

            // The user-facing message carries the numeric error code and the message text, while
            // the full detail including the cause goes only to the log.
            errorEmitter.emit(StandardAppError.PlaybackError(
                message = "Error (${error.errorCode}) ${error.message}",
                cause = error,
            ))
        }
    }

    private val mediaController = PlayerMediaController(this)

    init {
        setupChromecastContext()
    }

    private fun setupChromecastContext() {
        // When no shared cast context is available, the cast state stays at its initial value.
        val castContext = CastContext.getSharedInstance() ?: return
        castContext.castStateFlow()
            .onEach { castState.value = it }
            .launchIn(viewModelScope)
    }

    fun launchDelayedControlsHide() {
        // Cancelling the previous job restarts the five-second countdown, so repeated calls hide
        // the controls five seconds after the last call.
        displayTimeoutJob?.cancel()
        displayTimeoutJob = viewModelScope.launch {
            delay(5.seconds)
            controlsVisible.value = false
        }
    }

    @Keep
    suspend fun connectToPlayerService(application: Application): PlayerService.PlayerBinder {
        val context = application.applicationContext
        val intent = Intent(context, PlayerService::class.java)
            .setAction("com.app.tortanex.PlayerService.TracksBinder")

        // Suspends until the service connects; the binder and this connection are returned
        // together so the same connection can be unbound later. Cancelling before the connection
        // arrives unbinds at once, so a cancelled wait never leaves the service bound.
        val (binder, connection) = suspendCancellableCoroutine<Pair<PlayerService.PlayerBinder, ServiceConnection>> { continuation ->
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // Assumes the bound service hands back a PlayerService.PlayerBinder; any other
                    // binder type throws a ClassCastException here.
                    continuation.resume((service as PlayerService.PlayerBinder) to this)
                }

                override fun onServiceDisconnected(name: ComponentName?) = Unit
            }
            context.applicationContext.bindService(
                intent,
                connection,
                Context.BIND_AUTO_CREATE,
            )

            continuation.invokeOnCancellation {
                context.applicationContext.unbindService(connection)
            }
        }

        // Keeps the service bound for as long as the view model is alive
        viewModelScope.launch(Dispatchers.IO) {
            try {
                awaitCancellation()
            } finally {
                context.applicationContext.unbindService(connection)
            }
        }

        return binder
    }

    private fun playNewUrl(player: VideoPlayer, url: URL) {
        val corePlayer = player.value
        // Does nothing when no media item is loaded; otherwise it keeps the current item's
        // settings and swaps only the URI, then prepares and starts playback.
        corePlayer.currentMediaItem?.let { current ->
            corePlayer.setMediaItem(current.buildUpon().setUri(url.link?.toUri()).build())
            player.prepare()
            player.setPlayWhenReady(true)
        }
    }
}
