/*
 * Starts a video, sends the app to the background and checks both the activity's
 * picture-in-picture state and the screen text.
 */
package com.app.tortanex.ui

import com.app.tortanex.BuildConfig
import java.net.URI
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.StartedApp
import stubs.api.ApiServer

// Watch, then the user leaves the app: the activity goes into picture-in-picture and the screen shows the player's video
// without the app's top bar and navigation bar.
@RunWith(RobolectricTestRunner::class)
class PictureInPictureTest {
    @After fun stop() = stopKoin()

    @Test
    fun leavingTheAppWhileAVideoPlaysEntersPictureInPictureWithoutTheBars() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            // Both bars show before leaving, so their absence later comes from picture-in-picture.
            app.go("tap the-peace-within", "tap Watch").let { assertTrue(it, "TopAppBar" in it && "NavigationBar" in it) }
            // The home step leaves the app while the video plays.
            app.go("home").let {
                assertTrue(app.activity.isInPictureInPictureMode)
                assertTrue(it, "view=\"PlayerView\"" in it && "TopAppBar" !in it && "NavigationBar" !in it)
            }
        }
    }
}
