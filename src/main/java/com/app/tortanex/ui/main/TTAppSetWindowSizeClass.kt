/*
 * Retries compareAndSet until no other write to _windowsSizeClass slips in between the read and
 * the swap. Nothing suspends inside the loop.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import com.app.tortanex.ui.navigation.MainScreenViewModel

/** 将当前窗口尺寸类别原子地写入 ViewModel 的状态流。 */
suspend fun setWindowSizeClass(
    model: MainScreenViewModel,
    windowSizeClass: WindowSizeClass,
) {
    while (true) {
        val impl = model._windowsSizeClass
        val old = impl.value
        if (impl.compareAndSet(old, windowSizeClass)) break
    }
}
