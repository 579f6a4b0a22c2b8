/*
 * Opens the video's options sheet through the controls and picks 1.5x. It then checks the dump for
 * the closed sheet, asks the bound PlayerService's player for its speed through servicePlayer, and
 * reopens the sheet to find the chosen speed under its label.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.BuildConfig
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.StartedApp
import stubs.api.ApiServer

// "More" opens the options sheet; a speed chosen there reaches the service's player, closes the sheet, and shows in the sheet.
@RunWith(RobolectricTestRunner::class)
class PlaybackSpeedTest {
    @After fun stop() = stopKoin()

    @Test
    fun aSpeedChosenInTheSheetReachesTheServicesPlayer() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            app.go("tap the-peace-within", "tap Watch", "tap PlayerView", "tap More", "tap Playback speed")
            app.go("tap 1.5x").let { assertTrue(it, "BottomSheet" !in it) }
            // Compared exactly, since 1.5 is held exactly as a float.
            assertEquals(1.5f, servicePlayer().playbackParameters.speed)
            app.go("tap PlayerView", "tap More").let { assertTrue(it, Regex("Text \"Playback speed\"\\s+Text \"1.5x\"") in it) }
        }
    }
}
