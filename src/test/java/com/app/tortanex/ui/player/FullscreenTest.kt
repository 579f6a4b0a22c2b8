/*
 * Opens the product's video, and after each step taps PlayerView to bring up the controls, whose
 * content description shows which way the toggle goes. Whether the top bar appears in the dump
 * tells fullscreen apart from the open player.
 */
package com.app.tortanex.ui.player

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

// The controls' toggle opens the fullscreen player (no top bar, its controls read "Exit fullscreen"), and back returns to the
// open player, whose toggle reads "Enter fullscreen" again.
@RunWith(RobolectricTestRunner::class)
class FullscreenTest {
    @After fun stop() = stopKoin()

    @Test
    fun theToggleOpensFullscreenAndBackReturnsToTheOpenPlayer() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            // The controls hide while the video plays, so every go ends by tapping PlayerView
            // before the descriptions are read.
            app.go("tap the-peace-within", "tap Watch", "tap PlayerView").let { assertTrue(it, "desc=\"Enter fullscreen\"" in it) }
            app.go("tap Enter fullscreen", "tap PlayerView").let {
                assertTrue(it, "desc=\"Exit fullscreen\"" in it && "TopAppBar" !in it)
            }
            app.go("back", "tap PlayerView").let {
                assertTrue(it, "TopAppBar" in it && "view=\"PlayerView\"" in it && "desc=\"Enter fullscreen\"" in it)
            }
        }
    }
}
