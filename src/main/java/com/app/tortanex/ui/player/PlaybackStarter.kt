/*
 * Starts playback once for the view model's product. It binds the player service and builds a
 * media session controller for that service, then wraps both into the player that the view model
 * publishes. Next it attaches listeners, picks the first video or audio track by the action type,
 * applies language preferences, and sets a media item with live-offset settings, title and
 * artwork, then starts playing. Building the metadata awaits the deferred image load, so the media
 * item is set only after that step ends. Last, it copies the controller's available commands into
 * the view model for as long as the view model's scope lives.
 */
package com.app.tortanex.ui.player

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.LiveConfiguration
import androidx.media3.common.MediaItem.RequestMetadata
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.app.tortanex.PlayerService
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.core.model.URL
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.tablet.VideoPlayer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.coroutines.guava.await
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

/**
 * A one-shot callable: the view model creates it in its init block and passes in an image load
 * that is already running.
 */
class PlaybackStarter(
    private val model: PlayerViewModel,
    private val application: Application,
    private val playerListener: PlayerViewModel.PlayerListener,
    private val imageLoad: Deferred<ByteArray?>
) {

    /**
     * Suspends at three points: service binding, controller connection and the image load. The
     * view model launches it in viewModelScope, so clearing the view model cancels it at any of
     * these points.
     */
    suspend operator fun invoke() {
        // Suspends until the service is connected. The binding stays in place until the view
        // model's scope is cancelled.
        val playerBinder = model.connectToPlayerService(application)

        val sessionToken = SessionToken(
            application.applicationContext,
            ComponentName(
                application.applicationContext,
                PlayerService::class.java
            )
        )
        // buildAsync returns a future and await suspends until the controller is connected. If
        // connecting fails, await rethrows and nothing below runs.
        val mediaController = MediaController.Builder(
            application.applicationContext,
            sessionToken
        ).buildAsync().await()
        val boundPlayer = ControllerPlayer(mediaController, playerBinder)
        // The player is published before any media item is set, so observers of the view model's
        // player can briefly see a player with no item.
        model._player.value = VideoPlayer(PlayerViewModelPlayer(boundPlayer))
        boundPlayer.addListener(PlayerInfoLogger("PlayerViewModel"))

        // set content
        boundPlayer.addListener(
            playerListener
        )
        // The rest of the view model's listener (PlayerListener.kt): play state, progress, timeline, speed, tracks and qualities.
        boundPlayer.addListener(PlayerListener(model, application.applicationContext))
        // tracks may be null. In that case url ends up null, no media item is set and playback
        // never starts.
        val product = model.product
        val tracks = product.mediaTracks

        val action = model.productAction
        // Only the three watch types and the three listen types are handled. Any other action type
        // throws before a media item is set.
        val url = when (action.actionType) {
            ActionType.WATCH,
            ActionType.WATCH_PREVIEW,
            ActionType.WATCH_LIVESTREAM -> {
                // Only the first video track is played, and it is also stored as the selected
                // stream, in the same form the stream list uses.
                val videoItem = tracks?.videoTracks
                    ?.firstOrNull()
                model.selectedStream.value = videoItem?.asLivestream()
                videoItem?.url
            }

            ActionType.LISTEN,
            ActionType.LISTEN_LIVESTREAM,
            ActionType.AUDIO_ONLY -> {
                // Audio-only actions play the first audio track, so for a livestream with several
                // interpretations the first one starts.
                val videoItem = tracks?.audioTracks?.firstOrNull()
                model.selectedStream.value = videoItem?.asLivestream()
                videoItem?.url
            }

            else -> throw IllegalStateException("Illegal action. Action = $action")
        }

        // When url is null, no language, item or play step runs, but the command mirroring below
        // still starts.
        if (url != null) {

            // set language options
            action.preferredLanguage?.run {
                // Example: preferred "de" with declared audio [en, de] gives German audio, the
                // device language as a fallback, and no preferred subtitles. With declared audio
                // [en] it gives device-language audio and German subtitles.
                val params = boundPlayer.trackSelectionParameters.buildUpon()
                if (tracks?.audioLanguages.orEmpty().contains(LanguageCode(this))) {
                    params.setPreferredAudioLanguages(this, Locale.getDefault().language)
                        .setPreferredTextLanguage(null)
                } else {
                    params.setPreferredAudioLanguage(Locale.getDefault().language)
                        .setPreferredTextLanguage(this)
                }
                // Set before setMediaItem, so the first track selection for the new item already
                // uses these preferences.
                boundPlayer.trackSelectionParameters = params.build()
            }

            val requestMetadata = RequestMetadata.Builder()
                .setMediaUri(Uri.parse(url))
                .build()
            // For live streams the player aims to stay 10000 ms behind the live edge, never more
            // than that, and adjusts its speed between 0.94x and 1.05x to get back to that offset.
            val liveConfiguration = LiveConfiguration.Builder()
                .setMaxPlaybackSpeed(1.05f)
                .setMinPlaybackSpeed(0.94f)
                .setMaxOffsetMs(10.seconds.inWholeMilliseconds)
                .setTargetOffsetMs(10.seconds.inWholeMilliseconds)
                .setMinOffsetMs(0L)
                .build()
            // The URL doubles as the media ID, so two products that share a URL also share an ID.
            val mediaItem = MediaItem.Builder()
                .setMediaId(url)
                .setLiveConfiguration(liveConfiguration)
                .setRequestMetadata(requestMetadata)
            mediaItem.setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(product.name)
                    .setSubtitle(product.oneLineQuote)
                    .apply {
                        // Artwork is optional: any exception while parsing the image URI or
                        // awaiting the image bytes is caught here, and the title and subtitle are
                        // still set.
                        try {
                            setArtworkUri(Uri.parse(product.imageUrl))
                            val bitmapAsByteArray = imageLoad.await()
                            try {
                                setArtworkData(
                                    bitmapAsByteArray,
                                    MediaMetadata.PICTURE_TYPE_FRONT_COVER
                                )
                            } catch (_: Exception) {
                            }
                        } catch (e: Exception) {
                        }
                    }
                    .build()
            )
            boundPlayer.setMediaItem(mediaItem.build())

            // Dispatchers.Main.immediate runs the block at once when the coroutine is already on
            // the main thread. play is skipped if the player is already playing.
            withContext(Dispatchers.Main.immediate) {
                if (boundPlayer.isPlaying.not()) boundPlayer.play()
            }
        }

        // Collected in viewModelScope, so the mirroring outlives this call and stops when the view
        // model is cleared.
        boundPlayer.availableCommandsFlow()
            .onEach { model.mediaCommandsFlow.value = it }
            .launchIn(model.viewModelScope)
    }
}

/** A stream as the player's stream choice shows it: its language, named in that language, and its URL. */
fun MediaStream.asLivestream(): AudioTrack {
    // A stream with no language gets an empty code.
    val code = language?.languageCode.orEmpty()
    // The label is the language's name in that language itself, for example "es" gives "español".
    // It serves both as the track name and as the URL's first argument.
    val label = Locale(code).let { it.getDisplayLanguage(it) }
    return AudioTrack(code, label, URL(label, url))
}
