package start

import com.app.tortanex.BuildConfig
import java.net.URI
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

// The app started as the start command starts it: language picker first, then home with the server's products.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After fun stop() = stopKoin()

    @Test
    fun languagePickerThenHomeWithTheServersProducts() {
        ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
            StartedApp().use { app ->
                val picker = app.settle()
                assertTrue(picker, "English" in picker && "Spanish" in picker)
                app.run("tap English")
                app.run("tap Done")
                val home = app.settle()
                assertTrue(home, "The Peace Within" in home)
            }
        }
    }
}
