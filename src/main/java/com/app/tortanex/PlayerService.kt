/*
 * Runs playback as a foreground media-session service that can move one session between a local
 * ExoPlayer wrapper and a cast player. onCreate builds the local player and tries to set up the
 * cast player. The cast player's session listener calls setCurrentPlayer when a cast session
 * appears or ends. onCreate then creates the MediaSession on the local player and starts the
 * foreground notification. setCurrentPlayer copies the queue, position, play intent and track
 * parameters from the old player to the new one, and points both the session and currentPlayer at
 * it. Controllers reach the session through onGetSession, while a bind with the TracksBinder
 * action gets a PlayerBinder instead; onDestroy releases the players and session, cancels the
 * coroutine scope and reloads the Koin player modules.
 */
package com.app.tortanex

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.PendingIntent
import android.app.Service.STOP_FOREGROUND_REMOVE
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_STOP
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Player.COMMAND_SET_REPEAT_MODE
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.data.player.CastPlayerWrapper
import com.app.tortanex.data.player.TrackSelectionExoPlayer
import com.app.tortanex.data.player.TrackSelectionPlayer
import com.app.tortanex.di.PlayerModuleKt.castModule
import com.app.tortanex.di.PlayerModuleKt.playerModule
import com.app.tortanex.ui.player.PlayerInfoLogger
import com.app.tortanex.ui.player.cast.castStateFlow
import com.google.android.gms.cast.framework.CastContext
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

@kotlin.OptIn(KoinInternalApi::class)
class PlayerService : MediaSessionService() {

    /**
     * Main.immediate scope for the cast-state flow; SupervisorJob keeps one failed child from
     * cancelling the others, and onDestroy cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Wraps the Koin-provided ExoPlayer; it stays alive while casting and is the player the
     * session starts on.
     */
    private lateinit var localPlayer: TrackSelectionExoPlayer
    internal lateinit var castPlayer: CastPlayerWrapper
    /**
     * The player the session currently drives; set in onCreate and replaced afterwards only by
     * setCurrentPlayer.
     */
    internal lateinit var currentPlayer: TrackSelectionPlayer
    /**
     * Null before onCreate and again after onDestroy, so onGetSession then returns no session.
     */
    private var mediaSession: MediaSession? = null

    /**
     * Handed out only to binds with the TracksBinder action; player reads currentPlayer on each
     * access, so it follows a switch to or from casting.
     */
    inner class PlayerBinder : Binder() {
        val service: PlayerService get() = this@PlayerService
        val player: Player get() = currentPlayer
    }

    override fun onGetSession(controllerInfo: ControllerInfo): MediaSession? = mediaSession

    override fun onBind(intent: Intent?): IBinder? {
        // A bind with the TracksBinder action gets the local binder; any other intent, including a
        // media controller's, goes to MediaSessionService's own binding.
        return if (intent?.action == TracksBinder) PlayerBinder() else super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()

        val context = applicationContext

        // The raw ExoPlayer is kept in player so the analytics listener can be attached to it at
        // the end of onCreate.
        val player = getKoinScope().get<com.app.tortanex.di.Player>().exoPlayer
        localPlayer = TrackSelectionExoPlayer(player)
        currentPlayer = localPlayer

        // Cast setup is optional: a RuntimeException here is logged, playback continues on the
        // local player, and castPlayer stays unassigned.
        try {
            logd("Cast", "CastPlayer init<>")
            castPlayer = getKoinScope().get<CastPlayerWrapper>().apply {
                addListener(PlayerInfoLogger("Cast"))

                // Cast session changes drive the switch: an available session moves playback onto
                // the cast player, and losing it moves playback back to localPlayer.
                sessionAvailabilityListener = object : SessionAvailabilityListener {
                    override fun onCastSessionAvailable() {
                        logd("Cast", "onCastSessionAvailable")
                        setCurrentPlayer(this@apply)
                    }

                    override fun onCastSessionUnavailable() {
                        logd("Cast", "onCastSessionUnavailable")
                        setCurrentPlayer(localPlayer)
                    }
                }
            }

            // Only logs cast state changes; the collection runs in coroutineScope and ends when
            // onDestroy cancels it.
            getKoinScope().get<CastContext>().apply {
                castStateFlow()
                    .onStart { logd("Cast", "listenToCastChange") }
                    .onEach { logd("Cast", "castState = ${it.toString()}") }
                    .launchIn(coroutineScope)
            }
        } catch (error: RuntimeException) {
            loge("Cast", "Failed to initialize cast context", error)
        }

        // The session always starts on localPlayer; sessionCallback is already set, because
        // property initializers run when the service is constructed, before onCreate.
        mediaSession = MediaSession.Builder(context, localPlayer)
            .setCallback(sessionCallback)
            .build()

        localPlayer.addListener(PlayerInfoLogger("PlayerService"))

        // The channel must exist before a notification is posted to it; IMPORTANCE_LOW makes it
        // play no sound.
        val notificationManager = NotificationManagerCompat.from(context)
        val channel = NotificationChannel(
            "MEDIA_PLAYER",
            "Media player",
            IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
        // Title and text are read once from the session's current item, so this notification does
        // not follow later item changes.
        val notification = NotificationCompat.Builder(
            this,
            "MEDIA_PLAYER"
        ).apply {
            setContentTitle(mediaSession?.player?.currentMediaItem?.mediaMetadata?.title)
            setContentText(mediaSession?.player?.currentMediaItem?.mediaMetadata?.subtitle)
            setSmallIcon(R.drawable.ic_notification_icon)
        }.build()

        // The service runs in the foreground under notification id 1 until onDestroy removes it.
        startForeground(
            1,
            notification
        )

        // Attached to the underlying ExoPlayer rather than to a wrapper, so it logs the local
        // player's events and not the cast player's.
        player.addAnalyticsListener(EventLogger())
    }

    // Moves the session and the playback state from the current player to the given one
    private fun setCurrentPlayer(player: TrackSelectionPlayer) {
        // Same instance means there is nothing to move; without this check the player would be
        // stopped and reloaded for nothing.
        if (currentPlayer === player) return
        logd("Cast", "setCurrentPlayer, instance of ${player::class.simpleName}")
        // The session switches first; previousPlayer below is still read from currentPlayer, which
        // changes only at the end.
        mediaSession?.player = player

        val previousPlayer = currentPlayer
        val playbackState = previousPlayer.playbackState
        // Copies every queue item by index before the old player is cleared; for example, a 3-item
        // queue gives items 0, 1 and 2 in order.
        val mediaItems = ArrayList<MediaItem>(previousPlayer.mediaItemCount)
        for (index in 0 until previousPlayer.mediaItemCount) {
            mediaItems.add(previousPlayer.getMediaItemAt(index))
        }
        val trackSelectionParameters = previousPlayer.trackSelectionParameters
        var currentPosition = C.TIME_UNSET
        var currentMediaItemIndex = C.INDEX_UNSET
        var playWhenReady = false
        // An ended player hands over its queue without a start index, position or play intent.
        // Otherwise, for example playing item 2 at 30000 ms, the new player gets item 2 at 30000
        // ms with playWhenReady true.
        if (playbackState != Player.STATE_ENDED) {
            currentPosition = previousPlayer.currentPosition
            currentMediaItemIndex = previousPlayer.currentMediaItemIndex
            playWhenReady = previousPlayer.playWhenReady
        }
        // The old player is emptied so it does not keep playing beside the new one, and the error
        // listener moves over with the session.
        previousPlayer.stop()
        previousPlayer.clearMediaItems()
        previousPlayer.removeListener(playerErrorReporter)

        // Track choices are restored before the items are set and the player is prepared.
        player.restoreTrackSelectionParameters(trackSelectionParameters)
        player.setMediaItems(mediaItems.toList(), currentMediaItemIndex, currentPosition)
        player.prepare()
        player.playWhenReady = playWhenReady
        player.addListener(playerErrorReporter)
        currentPlayer = player
    }

    override fun onDestroy() {
        // The session and its current player are released; while casting, the idle local player
        // is released as well.
        if (currentPlayer != localPlayer) {
            localPlayer.release()
        }
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        coroutineScope.cancel(CancellationException("PlayerService is destroyed"))
        stopForeground(STOP_FOREGROUND_REMOVE)

        // Unloading and then reloading the player and cast modules drops the Koin instances
        // released above, so a later service instance gets new players.
        val modules = listOf(playerModule, castModule)
        unloadKoinModules(modules)
        loadKoinModules(modules)
        super.onDestroy()
    }


    /**
     * Logs each playback error with its code name and numeric code; it is attached to a player
     * only through setCurrentPlayer.
     */
    private val playerErrorReporter = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            val errorCode = error.errorCode
            Exception("Playback exception: " + error.errorCodeName + "(" + errorCode + ")", error)
            loge("PlayerService", "Playback exception: " + error.errorCodeName + "(" + errorCode + ")", error)
        }
    }

    /**
     * Handles controllers: on connect it sets the Pause button and allowed commands, it fills in
     * URIs for added items, and it acts on the Pause command. The other overrides log and defer to
     * the defaults.
     */
    private val sessionCallback: MediaSession.Callback = object : MediaSession.Callback {
        override fun onPlaybackResumption(
            mediaSession: MediaSession, controller: ControllerInfo
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            // Routes the framework call through the overload below, with isForPlayback set to
            // true.
            return onPlaybackResumption(mediaSession, controller, isForPlayback = true)
        }

        override fun onConnect(
            session: MediaSession, controller: ControllerInfo
        ): MediaSession.ConnectionResult {
            // A media-button broadcast for this package carrying the Pause key event;
            // FLAG_IMMUTABLE keeps the PendingIntent from being altered by whoever sends it.
            val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).apply {
                setPackage(packageName)
                putExtra(
                    Intent.EXTRA_KEY_EVENT,
                    Pause
                )
            }

            PendingIntent.getBroadcast(
                this@PlayerService,
                KEYCODE_MEDIA_PAUSE,
                mediaButtonIntent,
                PendingIntent.FLAG_IMMUTABLE
            ).apply {
                // The custom layout shows a button that sends the custom "Pause" command, which
                // onCustomCommand handles.
                session.setCustomLayout(
                    listOf(
                        CommandButton.Builder()
                            .setDisplayName("Pause")
                            .setCustomIconResId(R.drawable.close)
                            .setSessionCommand(
                                SessionCommand(
                                    "Pause",
                                    Bundle.EMPTY
                                )
                            )
                            .build()
                    )
                )
            }
            // Accepts every controller, adding repeat mode to the default player commands and the
            // custom "Pause" command to the default session commands, so the layout button's
            // command is allowed.
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailablePlayerCommands(
                    MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS.buildUpon()
                        .add(COMMAND_SET_REPEAT_MODE)
                        .build()
                )
                .setAvailableSessionCommands(
                    MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                        .add(SessionCommand("Pause", Bundle.EMPTY))
                        .build()
                ).build()
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            logd("MediaSession.Callback", "onAddMediaItems: $mediaItems")
            // A controller's item carries its URI in the request metadata only: the played item takes it from there.
            return Futures.immediateFuture(mediaItems.mapTo(ArrayList()) { it.buildUpon().setUri(it.requestMetadata.mediaUri).build() })
        }

        // Only logs the controller and the isForPlayback flag, then returns the default resumption
        // result.
        fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: ControllerInfo,
            isForPlayback: Boolean
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            logd(
                "MediaSession.Callback",
                "onPlaybackResumption: $controller, isForPlayback = $isForPlayback"
            )
            return super.onPlaybackResumption(mediaSession, controller)
        }

        override fun onPostConnect(session: MediaSession, controller: ControllerInfo) {
            logd("MediaSession.Callback", "onPostConnect: $controller")
            super.onPostConnect(session, controller)
        }

        override fun onMediaButtonEvent(
            session: MediaSession,
            controllerInfo: ControllerInfo,
            intent: Intent
        ): Boolean {
            logd("MediaSession.Callback", "onMediaButtonEvent: $intent")
            return super.onMediaButtonEvent(session, controllerInfo, intent)
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // Only the "Pause" action acts here, pausing whichever player the session holds; every
            // command is still passed on to the default handler.
            if (customCommand.customAction == "Pause") {
                session.player.pause()
            }
            logd(
                "MediaSession.Callback",
                "onCustomCommand: $controller, customCommand = $customCommand"
            )
            return super.onCustomCommand(session, controller, customCommand, args)
        }

        @OptIn(UnstableApi::class)
        override fun onDisconnected(session: MediaSession, controller: ControllerInfo) {
            logd("MediaSession.Callback", "onDisconnected: $controller")
            super.onDisconnected(session, controller)
        }
    }

    companion object {
        /**
         * Intent action that onBind matches to hand out a PlayerBinder instead of the session
         * binder.
         */
        const val TracksBinder = "com.app.tortanex.PlayerService.TracksBinder"

        /**
         * Pause key-down event placed in the media-button intent built in onConnect.
         */
        val Pause = KeyEvent(
            ACTION_DOWN,
            KEYCODE_MEDIA_PAUSE
        )
        private val Play = KeyEvent(
            ACTION_DOWN,
            KEYCODE_MEDIA_PLAY
        )
        private val PlayPause = KeyEvent(
            ACTION_DOWN,
            KEYCODE_MEDIA_STOP
        )
    }

}
