/*
 * Keeps a player's fullscreen flag in step with window size class and screen orientation, and
 * applies that flag to the hosting activity. Configuration changes from the context feed
 * deviceScreenOrientation, and a collector combines that with the size class to set _isFullscreen;
 * openFullscreen, exitFullscreen and onFullscreenToggleClick set it directly. When the context is
 * a ComponentActivity, another collector turns each fullscreen and size-class pair into shown or
 * hidden system bars and a requested orientation, and restores the activity's original request
 * when cancelled. Every collector runs in the given coroutineScope, so they live as long as that
 * scope does.
 */
package com.app.tortanex.ui.player

import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.util.Degree
import com.app.tortanex.util.getAccelerometerReadings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

class FullscreenHandler(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    windowSizeClass: WindowSizeClass,
) {

    /**
     * Holds the latest size class. openFullscreen reads it, and both collectors in init combine
     * it, so each new value re-runs their logic.
     */
    private val _windowSizeClass = MutableStateFlow<WindowSizeClass?>(windowSizeClass)
    private val _deviceOrientation = MutableStateFlow(RequestScreenOrientation.Unspecified)
    /**
     * Starts true only when the height is Compact and the width is Expanded. For example, a Medium
     * width gives false until the orientation collector decides otherwise.
     */
    private val _isFullscreen = MutableStateFlow(
        windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact &&
                windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded
    )
    /**
     * Same-module code sets picture-in-picture state here. When the context is an activity and
     * this turns true, init switches the requested orientation to USER.
     */
    internal val _pictureInPictureMode = MutableStateFlow(false)

    val isFullscreen: StateFlow<Boolean> get() = _isFullscreen
    /**
     * Written by the configuration listener in init and combined with the size class to derive
     * fullscreen.
     */
    val deviceScreenOrientation = MutableStateFlow(ScreenOrientation.Portrait)
    val pictureInPictureMode: StateFlow<Boolean> get() = _pictureInPictureMode

    /**
     * Kept so that a repeated openFullscreen cancels the earlier accelerometer collector before it
     * starts a new one.
     */
    private var fullscreenSensorJob: Job? = null

    //todo check invoking outside from life cycle owner
    fun openFullscreen() {
        // Set before the size-class check, so fullscreen turns on for every window; the sensor
        // part below runs only for compact windows.
        _isFullscreen.value = true
        logd("FullscreenHandler", "openFullscreen windowSizeClass = ${_windowSizeClass.value}", null, true)
        _windowSizeClass.value?.let { wsc ->
            val isCompactDevice = (wsc.widthSizeClass == WindowWidthSizeClass.Compact) ||
                    (wsc.heightSizeClass == WindowHeightSizeClass.Compact)
            // Compact means either dimension is Compact. For example, Compact width with Medium
            // height still counts.
            if (isCompactDevice) {
                logd(
                    "FullscreenHandler",
                    "openFullscreen _deviceOrientation: RequestScreenOrientation.UserLandscape"
                )
                _deviceOrientation.value = RequestScreenOrientation.UserLandscape
                fullscreenSensorJob?.cancel()
                // The job ends by itself at the first landscape-to-portrait turn, through
                // takeWhile below, or when cancelled by the next openFullscreen or by the scope.
                fullscreenSensorJob = coroutineScope.launch {
                    logd("FullscreenHandler", "openFullscreen: start sensor listener", null, true)
                    sensorDeviceOrientation
                        .distinctUntilChanged()
                        .onEach {
                        }
                        // 2 = landscape, 1 = portrait, 0 = undetermined
                        .map {
                            // Each reading becomes a class: 2 when isNearAngle_impl matches 90 or
                            // 270, 1 when it matches 0 or 180, else 0.
                            when {
                                Degree.isNearAngle_impl(it.value, 90) ||
                                        Degree.isNearAngle_impl(it.value, 270) -> 2

                                Degree.isNearAngle_impl(it.value, 0) ||
                                        Degree.isNearAngle_impl(it.value, 180) -> 1

                                else -> 0
                            }
                        }
                        .distinctUntilChanged()
                        // pairs of (previous, current) orientation
                        .scan(Pair(0, 0)) { previous, deg ->
                            Pair(previous.second, deg)
                        }
                        .map { pair ->
                            if (pair.first == 2 &&
                                pair.second == 1
                            ) {
                                logd(
                                    "FullscreenHandler",
                                    "openFullscreen: cancel sensor listener, job = ${currentCoroutineContext()}",
                                    null,
                                    true
                                )
                                // Records a USER request and returns false, which ends takeWhile
                                // and with it this job.
                                _deviceOrientation.value =
                                    RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
                                false
                            } else {
                                true
                            }
                        }
                        .takeWhile { it }
                        .collect()
                }
            }
        }
    }

    /** The window changed size: fullscreen and orientation follow the new size class. */
    fun onWindowSizeClassChange(windowSizeClass: WindowSizeClass) {
        // Both collectors in init combine this flow, so a new size class re-evaluates fullscreen,
        // the system bars and the orientation request.
        _windowSizeClass.value = windowSizeClass
    }

    fun exitFullscreen() {
        logd("FullscreenHandler", "exitFullscreen")
        // A later configuration change whose combined result differs from the last one can turn
        // this back to true.
        _isFullscreen.value = false
    }

    fun onFullscreenToggleClick() {
        if (_isFullscreen.value) {
            exitFullscreen()
        } else {
            openFullscreen()
        }
    }

    /**
     * Starts two collectors, plus two more when the context is a ComponentActivity. All run in
     * coroutineScope and stop when it is cancelled.
     */
    init {
        logd("FullscreenHandler", "FullscreenHandler@${hashCode().toHexString()} created<>", null, true)
        logd("FullscreenHandler", "coroutineScope isActive: ${coroutineScope.isActive}")

        // Registers a ComponentCallbacks on the context while collected; awaitClose unregisters it
        // when the collecting coroutine is cancelled.
        callbackFlow {
            val listener = object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    logd(
                        "FullscreenHandler",
                        "onConfigurationChanged = ${newConfig.orientation}"
                    )
                    // Any value other than landscape, such as undefined, is treated as portrait.
                    val screenOrientation: ScreenOrientation = when (newConfig.orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.Landscape
                        Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.Portrait
                        else -> ScreenOrientation.Portrait
                    }
                    // trySend does not suspend, which suits this synchronous callback; a value the
                    // channel cannot take is dropped instead of blocking.
                    trySend(screenOrientation)
                }

                override fun onLowMemory() {}
            }

            context.registerComponentCallbacks(listener)

            awaitClose {
                context.unregisterComponentCallbacks(listener)
            }
        }
            .distinctUntilChanged()
            .onEach {
                logd("FullscreenHandler", "screenOrientation = ${it.name}")
            }
            .onCompletion {
                logd("FullscreenHandler", "screenOrientation onCompletion: $it")
            }
            .onEach { screenOrientation ->
                deviceScreenOrientation.update { screenOrientation }
            }
            .launchIn(coroutineScope)

        // Derives fullscreen from size class and orientation; manual calls can be overridden here
        // when either input changes.
        coroutineScope.launch {
            val windowSizeClassFlow = _windowSizeClass
                .filterNotNull()
                .onEach {
                    logd("FullscreenHandler", "WindowSizeClass: $it")
                }
                .onCompletion {
                    logd("FullscreenHandler", "WindowSizeClass onCompletion: $it")
                }

            val orientationFlow = deviceScreenOrientation
                .onEach {
                    logd("FullscreenHandler", "DeviceScreenOrientation: $it")
                }
                .onCompletion {
                    logd("FullscreenHandler", "DeviceScreenOrientation onCompletion: $it")
                }

            windowSizeClassFlow
                .combine(orientationFlow) { currentWindowSizeClass, orientation ->
                    logd(
                        "FullscreenHandler",
                        "Combine: ${currentWindowSizeClass.widthSizeClass}x${currentWindowSizeClass.heightSizeClass}; $orientation"
                    )
                    // Landscape with a Compact dimension gives true, and portrait gives false.
                    // Landscape with neither dimension Compact, for example Expanded by Medium,
                    // gives null, which filterNotNull drops so the current value stays.
                    if (orientation == ScreenOrientation.Landscape &&
                        (currentWindowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact ||
                        currentWindowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact)
                    ) {
                        true
                    } else if (orientation == ScreenOrientation.Portrait) {
                        false
                    } else {
                        null
                    }
                }
                .filterNotNull()
                .distinctUntilChanged()
                .catch {
                    // An exception upstream is logged and then the collection finishes, so
                    // fullscreen stops being derived automatically.
                    loge("FullscreenHandler", "isFullscreen", it)
                }
                .onCompletion {
                    logd("FullscreenHandler", "isFullscreen onCompletion: $it")
                }
                .collect {
                    // distinctUntilChanged above means only a changed result is written, so a
                    // manual openFullscreen stays until the combined result flips.
                    _isFullscreen.value = it
                }
        }

        // определяет размеры экрана и в соответствии с размерами включает полноэкранный режим
        if (context is ComponentActivity) {
            // Only an activity has a window and a requested orientation to drive; for any other
            // context fullscreen remains a flag only.
            coroutineScope.launch {
                matchFullscreenModeWithOrientation(context)
            }

            _pictureInPictureMode
                .onEach {
                    if (it) {
                        // A false value leaves the current orientation request as it is.
                        context.requestedScreenOrientation =
                            RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
                    }
                }
                .launchIn(coroutineScope)
        }
    }

    /**
     * Accelerometer readings as Degree values, collected only by the sensor job in openFullscreen.
     */
    val sensorDeviceOrientation: Flow<Degree> = (context as Context).getAccelerometerReadings()

    private suspend fun matchFullscreenModeWithOrientation(activity: ComponentActivity) {
        // Captured before any change so that finally can put it back.
        val originalOrientation = activity.requestedScreenOrientation
        try {
            val windowInsetsController =
                WindowInsetsControllerCompat(activity.window, activity.window.decorView)

            // collectLatest cancels the running block when a new pair arrives, including its
            // delay(2000), so a quick toggle skips the second orientation request.
            _isFullscreen
                .combine(_windowSizeClass) { isFullscreen, windowSizeClass ->
                    Pair(isFullscreen, windowSizeClass)
                }
                .collectLatest { (isFullscreen, windowSizeClass) ->
                    logd(
                        "FullscreenHandler",
                        "Collect latest isFullscreen = $isFullscreen",
                    )

                    // Not fullscreen: system bars are shown with default behaviour.
                    if (!isFullscreen) {
                        // portiial
                        windowInsetsController.apply {
                            systemBarsBehavior =
                                WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
                            show(WindowInsetsCompat.Type.systemBars())
                        }

                        val currentWSC: WindowWidthSizeClass? = windowSizeClass?.widthSizeClass

                        // Only a window with a Compact dimension is forced to portrait. After two
                        // seconds it is released to USER so the user can rotate again; other
                        // windows get no orientation request.
                        if (currentWSC == WindowWidthSizeClass.Compact ||
                            windowSizeClass?.heightSizeClass == WindowHeightSizeClass.Compact
                        ) {
                            activity.requestedScreenOrientation =
                                RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                            delay(2000)
                            activity.requestedScreenOrientation =
                                RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
                        }
                    } else {
                        // full
                        windowInsetsController.apply {
                            // Fullscreen: system bars are hidden and come back briefly on a swipe.
                            systemBarsBehavior =
                                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                            hide(WindowInsetsCompat.Type.systemBars())
                        }

                        // Forces landscape first, then after two seconds hands rotation to the
                        // sensor.
                        activity.requestedScreenOrientation =
                            RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
                        delay(2000)
                        activity.requestedScreenOrientation =
                            RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                    }
                }

            awaitCancellation()
        } catch (e: CancellationException) {
            // cancellation ends the collection; the original orientation is restored below
        } finally {
            // Runs when the scope cancels this coroutine, restoring the request the activity had
            // before the collector started.
            activity.requestedScreenOrientation = originalOrientation
        }
    }
}
