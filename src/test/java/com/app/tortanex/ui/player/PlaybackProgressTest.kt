/*
 * Both tests start the app against ApiServer and drive the player with go; wait commands move
 * device time so that progress samples are taken. Results are read back from the screen dump by
 * regexes: home's progress bars in one test, the player's time label in the other.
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

// Listen on one item while device time passes, then on another (a view model of its own replaces the first): home's
// "Continue playing" holds both, each with the progress its own player's sampling saved.
@RunWith(RobolectricTestRunner::class)
class PlaybackProgressTest {
    @After fun stop() = stopKoin()

    @Test
    fun homeContinuesBothItemsListenedTo() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            val home = app.go("tap the-peace-within", "tap Listen", "wait 10", "tap Close",
                "tap knowing-yourself", "tap Listen", "wait 10", "tap Close").substringAfter("Text \"Continue playing\"")
            for (name in listOf("The Peace Within", "Knowing Yourself")) {
                // The number pattern also takes exponent forms such as 1.0E-4; a missing match
                // gives null, which is read as 0, so the assertion fails.
                val progress = Regex("Progress progress=([0-9.E-]+)\\s+Text \"$name\"").find(home)?.groupValues?.get(1)
                assertTrue(home, (progress?.toFloat() ?: 0f) > 0f)
            }
        }
    }

    // Shown by a tap, the controls hide again while the video plays on; shown again, Forward seeks on by the app's step;
    // minimized, the player's toggle offers Pause.
    @Test
    fun forwardSeeksTheWatchedItem() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            val app = StartedApp()
            app.pastPicker()
            app.go("tap the-peace-within", "tap Watch", "tap PlayerView", "wait 10").let { assertTrue(it, "desc=\"Forward\"" !in it) }
            // Takes the seconds of the elapsed time while it is under a minute, e.g. "00:07 /
            // 31:00" gives 7; without that label, the !! throws.
            val position = { screen: String -> Regex("\"00:(\\d\\d) / 31:00\"").find(screen)!!.groupValues[1].toInt() }
            val played = position(app.go("tap PlayerView"))
            assertTrue(played >= 5)
            // The time shown is the last progress sample, which may trail the player's position by up to a second.
            assertTrue(position(app.go("tap Forward")) - played in 10..11)
            // Minimized while it plays, the mini player's toggle offers Pause.
            val mini = app.go("back")
            assertTrue(mini, Regex("IconToggleButton checked=true.*\n.*\n\\s*Icon icon=\"Filled.Pause\" desc=\"Pause\"").containsMatchIn(mini))
        }
    }
}
