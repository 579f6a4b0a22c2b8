/*
 * Replaces Koin's AppUpdateManager with Play Core's FakeAppUpdateManager before the app starts.
 * The Remote Config parameter is set so that its minimum supported version lies above the 171 of
 * the default. Once the app is past the picker, the test checks that the fake's immediate update
 * flow is visible.
 */
package com.app.tortanex.ui.home

import com.app.tortanex.BuildConfig
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.net.URI
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartedApp
import stubs.api.ApiServer

// The in-app update prompt: Play Core's own fake stands in for the store, which offers a newer build.
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @After fun stop() = stopKoin()

    @Test
    fun immediateUpdateWhenBelowTheMinimumSupportedVersion() = ApiServer(URI(BuildConfig.API_BASE_URL).port).use {
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(180) }
        // Loaded before StartedApp builds the activity, so whatever asks Koin for AppUpdateManager
        // during the start gets store.
        loadKoinModules(module { single<AppUpdateManager> { store } })
        val app = StartedApp("""{"min_supported_version":175,"latest_version":180}""")
        // Past the language picker to the app, which checks for updates.
        app.pastPicker()
        assertTrue(store.isImmediateFlowVisible)
    }
}
