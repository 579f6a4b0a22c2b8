/*
 * Runs one test per parameter pair, the action tapped and the track file expected, each on a fresh
 * StartedApp. After the tap it asks the service's player, through servicePlayer, for the current
 * media item's URI. That URI is compared with the ApiServer URL built from the product and the
 * track.
 */
package com.app.tortanex.ui.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.tortanex.BuildConfig
import com.app.tortanex.PlayerService
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartedApp
import stubs.api.ApiServer

// Watch and Listen on a product reach the service's player with the product's video, then audio, track (each on a newly
// started app: the player's view model lives as long as the activity, and the service's session once per process).
@RunWith(ParameterizedRobolectricTestRunner::class)
class PlaybackTest(private val action: String, private val track: String) {
    @After fun stop() = stopKoin()

    @Test
    fun theServicesPlayerHoldsTheProductsTrackForTheAction() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            // The language picked at an earlier start in this process is kept.
            app.pastPicker()
            app.go("tap the-peace-within", "tap $action")
            assertEquals("${it.baseUrl}media/0f6c1a52-1001-4c1e-9a01-5e1d00001001/$track",
                servicePlayer().currentMediaItem?.localConfiguration?.uri.toString())
        }
    }

    companion object {
        /**
         * Each array gives the action, then the track, to the constructor; the name pattern {0}
         * labels each run by its action, such as Watch.
         */
        @JvmStatic @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun actions() = listOf(arrayOf("Watch", "video.m3u8"), arrayOf("Listen", "audio.m3u8"))
    }
}

/** The player the service plays through, as its own binder hands it out. */
internal fun servicePlayer(): androidx.media3.common.Player {
    var binder: PlayerService.PlayerBinder? = null
    val app = RuntimeEnvironment.getApplication()
    app.bindService(Intent(app, PlayerService::class.java).setAction(PlayerService.TracksBinder), object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) { binder = service as PlayerService.PlayerBinder }
        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }, Context.BIND_AUTO_CREATE)
    // Robolectric calls onServiceConnected from the main looper, so the looper is idled before
    // binder is read. StartedApp registered PlayerService's binder for an intent with this action,
    // which is what makes the cast hold.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    return binder!!.player
}
