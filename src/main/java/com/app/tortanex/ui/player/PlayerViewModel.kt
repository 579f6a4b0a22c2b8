/*
 * Holds the player screen's state for one product and one action. In init it starts playback
 * through PlaybackStarter and keeps the bound service and the published player. Listeners and
 * controls write to many MutableStateFlows, which are combined into a single PlayerUiState for the
 * screen. Track and subtitle lists are first built from the product's declared languages; the
 * inner listener then records what the player actually reports. Progress is saved at most every
 * five seconds, and a five-second timer hides the controls after each interaction. The service
 * binding and every collector run in viewModelScope, so clearing the view model ends them.
 */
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
import androidx.compose.runtime.snapshotFlow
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
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.model.URL
import com.app.tortanex.ui.auth.ui.MessageEmitter
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.player.cast.CastState
import com.app.tortanex.ui.player.cast.castStateFlow
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer
import com.google.android.gms.cast.framework.CastContext
import com.tortanex.core.domain.usecase.watchhistory.UpdatePlaybackProgressUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
import kotlin.reflect.KFunction0
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.seconds

@OptIn(FlowPreview::class)
class PlayerViewModel(
    application: Application,
    val product: PlayerProduct,
    val productAction: ProductAction,
    val updatePlaybackProgress: UpdatePlaybackProgressUseCase,
) : AndroidViewModel(application) {
    /**
     * Holds at most one pending hide; each new call to launchDelayedControlsHide cancels it and
     * replaces it.
     */
    private var displayTimeoutJob: Job? = null

    @set:Deprecated(
        message = "Do not modify directly",
        level = kotlin.DeprecationLevel.ERROR
    )
    /**
     * The error-level deprecation on the setter makes any Kotlin assignment to this property fail
     * to compile.
     */
    var phoneDetailsIsVisible by mutableStateOf(false)
    var phoneListDetailsVisible by mutableStateOf(true)

    val toolbarVisible = MutableStateFlow(value = true)

    @set:Deprecated(
        message = "Do not modify directly",
        level = kotlin.DeprecationLevel.ERROR
    )
    /**
     * The property itself cannot be reassigned, but the flow's value can still change.
     */
    var isBeingMoved = MutableStateFlow(false)
    /**
     * Emits uiProgress only while the bar is being dragged and null otherwise: dragging at 30 s
     * emits 30 s, and releasing emits null. The snapshotFlow block reads uiProgress only once
     * collection starts, so it runs after that property is initialized.
     */
    val uiCurrentPosition = combine(snapshotFlow { uiProgress.value }, isBeingMoved) { progress, isBeingMoved ->
        progress.takeIf { isBeingMoved }
    }
    val uiBufferedDuration = MutableStateFlow<Duration?>(null)
    /**
     * True only when no drag is in progress and the toolbar is set visible.
     */
    val topBarState = combine(uiCurrentPosition, toolbarVisible, transform = { a, b -> a == null && b })
    val starters = MutableStateFlow(0)

    private val hideControlsDelayed: KFunction0<Unit> = ::launchDelayedControlsHide
    private val hideAfterMax: Boolean = true


    // binders
    val playerBinder = MutableStateFlow<PlayerService.PlayerBinder?>(null)

    // Streams
    val mediaCommandsFlow = MutableStateFlow(Player.Commands.EMPTY)

    /**
     * Built on first access, from createPlayerUiState or onTracksChanged, and then kept for the
     * view model's life.
     */
    val streams by lazy {
        streamsInit()
    }

    // player
    internal val _player = MutableStateFlow<VideoPlayer?>(null)
    /**
     * Read-only view. Only code in this module can replace the player, through _player.
     */
    internal val player: StateFlow<VideoPlayer?> = _player

    /**
     * Information about the product to be played.
     *
     * By default the value of this field is [PlayerInfoUiState.Loading].
     */
    val productInfoUiState = stateInViewModel(flow<PlayerInfoUiState> {
        // Emits a single state built from the product; the state is Loading until then.
        with(ProductInfoUiStateMapper(this@PlayerViewModel)) { invoke() }
    }, PlayerInfoUiState.Loading)

    /**
     * Receives the short error messages that the inner listener builds from playback errors.
     */
    val errorEmitter = MessageEmitter(viewModelScope)

    /**
     * playbackProgress feeds the progress saver below, while uiProgress is Compose state that the
     * controls set at once on every seek.
     */
    val playbackProgress = MutableStateFlow(ZERO)
    val uiProgress = mutableStateOf(ZERO)

    val duration = MutableStateFlow<TimelineDuration>(TimelineDuration.Unset)
    val isSeekable = MutableStateFlow(true)
    val isLive = MutableStateFlow(false)
    val hasLivestreamEnded = MutableStateFlow(false)
    /**
     * The four timeline inputs are merged by TimelineCombiner whenever any of them changes.
     */
    private val timeline = combine(duration, isSeekable, isLive, hasLivestreamEnded, TimelineCombiner(this)::invoke)

    // Reports the viewing progress at most every five seconds once the duration is known
    init {
        // combine emits only after the duration becomes a known Duration. drop(1) then skips that
        // first pair, and sample passes on the latest pair once per five-second window, only in
        // windows where a new pair arrived.
        combine(
            playbackProgress,
            duration.mapNotNull { it as? TimelineDuration.Duration }.map { it.value },
            ::Pair,
        )
            .drop(1)
            .onEach { (progress, total) -> logd("PlayerVM", "Should viewing progress: $progress of $total") }
            .sample(5.seconds)
            .conflate()
            .onEach { saveViewingProgress(it) }
            .catch { }
            .launchIn(viewModelScope)
    }

    val playPauseState = MutableStateFlow(PlayPause.None)
    val playbackSpeedState = MutableStateFlow(PlaybackSpeedState(
        speed = PlaybackSpeed.DefaultSpeed,
        options = PlaybackSpeed.DefaultSpeedOptions,
    ))
    val castState = MutableStateFlow(CastState(1))
    /**
     * Seeded from the product's declared audio languages, each named in its own language (for
     * example "de" gives "Deutsch") and with no URL.
     */
    val audioTracks: MutableStateFlow<ImmutableList<AudioTrack>?> = MutableStateFlow(
        value = product.mediaTracks?.audioLanguages.orEmpty()
            .map {
                val locale = Locale(it.languageCode)
                AudioTrack(it.languageCode, locale.getDisplayLanguage(locale), null)
            }
            .toImmutableList())
    /**
     * Cleared every time the player reports new tracks.
     */
    val selectedAudioTrack = MutableStateFlow<AudioTrack?>(null)
    /**
     * Set by PlaybackStarter to the track it plays. The listener falls back to the first stream
     * only while this is still null.
     */
    val selectedStream = MutableStateFlow<AudioTrack?>(null)
    /**
     * Subtitle.None always comes first, followed by the declared subtitle languages.
     */
    val subtitles = MutableStateFlow(
        value = (listOf(Subtitle.None) + product.mediaTracks?.subtitleLanguages.orEmpty()
            .map {
                val locale = Locale(it.languageCode)
                Subtitle(it.languageCode, locale.getDisplayLanguage(locale), false)
            })
            .toImmutableList())
    val selectedSubtitle = MutableStateFlow(Subtitle.None)
    val playbackQualityState = MutableStateFlow(PlaybackQualityState(
        quality = PlaybackQuality.DefaultQuality,
        options = PlaybackQuality.DefaultQualityList,
    ))

    // True when any of the controls (play/pause, rewind, forward, slide bar, etc) are visible
    val controlsVisible = MutableStateFlow(false)
    val isFullscreen = MutableStateFlow(false)
    val isInPictureInPicture = MutableStateFlow(false)

    @OptIn(UnstableApi::class)
    val trackSelector = TrackSelector(this)

    /**
     * createPlayerUiState reads the combined values by position, so the order of these 13 flows
     * must match its indices.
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

    /**
     * Both maps are replaced as a whole by onTracksChanged. They are keyed by track label, in the
     * order the labels were first seen.
     */
    var audiosInfoMap = LinkedHashMap<String, AudioTrack>()
    var subtitlesInfoMap = LinkedHashMap<String, Subtitle>()

    init {
        logd("ViewModel", "PlayerViewModel @[$hexString]")

        // The artwork download starts at once and runs alongside the service binding, and
        // PlaybackStarter awaits its result.
        val imageLoad = viewModelScope.async {
            ImageLoadAction(application, this@PlayerViewModel)()
        }

        // This is the inner listener below, which is separate from the top-level PlayerListener
        // that PlaybackStarter also attaches.
        val listener = PlayerListener(application.applicationContext)

        // Connects to the service, builds the session's controller, publishes the player and sets the product's track.
        viewModelScope.launch { PlaybackStarter(this@PlayerViewModel, application, listener, imageLoad)() }
    }

    inner class PlayerListener(
        private val applicationContext: Context,
    ) : Player.Listener {
        /**
         * Follows playWhenReady rather than the actual playing state, so buffering while set to
         * play still shows Play.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            playPauseState.value =
                if (playWhenReady) PlayPause.Play
                else PlayPause.Pause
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
            // Defaults to the first stream only when none is selected yet; with an empty stream list
            // this stays null instead of throwing.
            selectedStream.value = selectedStream.value ?: streams.getOrNull(0)

            // Filled from scratch and swapped in at the end, so readers of the view model's maps
            // see either the old complete maps or the new ones.
            val file = LinkedHashMap<String, AudioTrack>()
            val subFile = LinkedHashMap<String, Subtitle>()

            var anyAuto = false

            for (trackGroup in tracks.groups) {
                val type = trackGroup.type

                if (type == C.TRACK_TYPE_AUDIO) {
                    for (i in 0 until trackGroup.length) {
                        val format = trackGroup.getTrackFormat(i)

                        // Tracks without a language or a label are left out of both maps.
                        val language = format.language ?: continue

                        val name = format.label ?: continue

                        // A track inside the stream has no URL of its own.
                        val audioTrack = AudioTrack(language, name, null)
                        // Keyed by label: two tracks labelled "English" leave one entry, holding
                        // the later track but staying in the first one's position.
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

        /**
         * The full code, message and cause go to the log. The user gets only the numeric code and
         * the message through errorEmitter.
         */
        override fun onPlayerError(error: PlaybackException) {
            val message = """
                |
                |Playback error:
                |  ${error.errorCode}     ${error.errorCodeName}
                |  ${error.message}
                |  ${error.cause}
                """.trimMargin()
            logc("PlayerVM", message, error)

            errorEmitter.submit("Error (${error.errorCode}) ${error.message}")
        }
    }

    /**
     * This is the screen's transport handler (PlayerControls), not the media session controller
     * that PlaybackStarter builds.
     */
    val mediaController = PlayerControls(this)

    /**
     * Runs after every property above it, castState included, has been initialized.
     */
    init {
        setupChromecastContext()
    }

    private fun setupChromecastContext() {
        // Without a shared cast context, castState keeps its initial value.
        val castContext = CastContext.getSharedInstance() ?: return
        castContext.castStateFlow()
            .onEach { castState.value = it }
            .launchIn(viewModelScope)
    }

    /** The main screen shows the player fullscreen, or no longer does. */
    fun setPlayerVisible(fullscreen: Boolean) {
        isFullscreen.value = fullscreen
    }

    /** The app went into picture-in-picture, or came back from it. */
    fun setMiniVisible(inPictureInPicture: Boolean) {
        isInPictureInPicture.value = inPictureInPicture
    }

    /** The player was collapsed to its mini bar, which shows no controls. */
    fun onCollapsed() {
        controlsVisible.value = false
    }

    /** The player was closed: playback stops. */
    fun onClose() {
        _player.value?.stop()
    }

    /** Offers the played item's link to the apps that can share text. */
    fun share(context: Context, action: ProductAction) {
        // Does nothing when the product has no share URL.
        val url = action.product.shareUrl ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when context is not an activity.
        context.startActivity(Intent.createChooser(send, action.product.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Example: taps at 0 s and 3 s hide the controls at 8 s, because the second tap cancels the
     * first timer.
     */
    fun launchDelayedControlsHide() {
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

        val (binder, connection) = suspendCancellableCoroutine<Pair<PlayerService.PlayerBinder, ServiceConnection>> { continuation ->
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // Resumes with both the binder and this connection, so the same connection
                    // object can be unbound later.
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

    /**
     * Keeps the current item and changes only its URI, then prepares and plays it. Nothing happens
     * while no item is set.
     */
    private fun playNewUrl(player: VideoPlayer, url: URL) {
        val corePlayer = player.value
        corePlayer.currentMediaItem?.let { current ->
            corePlayer.setMediaItem(current.buildUpon().setUri(url.link?.toUri()).build())
            player.prepare()
            player.setPlayWhenReady(true)
        }
    }

    /** The product's audio streams (a livestream's interpretations), each played from its own URL. */
    private fun streamsInit(): List<AudioTrack> = product.mediaTracks?.audioTracks.orEmpty().map { stream ->
        val code = stream.language?.languageCode.orEmpty()
        val label = Locale(code).let { it.getDisplayLanguage(it) }
        AudioTrack(code, label, URL(label, stream.url))
    }

    /**
     * Index i is the i-th flow in playerState's combine. The stream list comes from the lazy
     * streams list, not from a flow.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createPlayerUiState(values: Array<Any?>) = PlayerUiState(
        playPauseState = values[0] as PlayPause,
        timeline = values[1] as Timeline,
        audioTracks = values[2] as ImmutableList<AudioTrack>? ?: persistentListOf(),
        selectedAudioTrack = values[3] as AudioTrack?,
        livestreams = streams.toImmutableList(),
        selectedLivestream = values[4] as AudioTrack?,
        subtitles = values[5] as ImmutableList<Subtitle>,
        selectedSubtitle = values[6] as Subtitle,
        playbackSpeedState = values[7] as PlaybackSpeedState,
        playbackQualityState = values[8] as PlaybackQualityState,
        controlsVisible = values[9] as Boolean,
        isFullscreen = values[10] as Boolean,
        isInPictureInPicture = values[11] as Boolean,
        castState = values[12] as CastState,
        isAudioOnly = product.mediaTracks?.videoTracks.isNullOrEmpty(),
        showAsLiveInterpretations = productAction.isLive && streams.size > 1,
        canShare = product.shareUrl != null,
    )

    companion object
}
