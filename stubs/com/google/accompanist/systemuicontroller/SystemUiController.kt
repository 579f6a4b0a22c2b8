// Stand-in for accompanist-systemuicontroller: system bar colors are kept (nothing is drawn).
package com.google.accompanist.systemuicontroller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

interface SystemUiController {
    var statusBarDarkContentEnabled: Boolean
    var isSystemBarsVisible: Boolean
    fun setStatusBarColor(color: Color, darkIcons: Boolean = color.luminance() > .5f, transformColorForLightContent: (Color) -> Color = { it })
    fun setNavigationBarColor(color: Color, darkIcons: Boolean = color.luminance() > .5f, navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = { it })
    fun setSystemBarsColor(color: Color, darkIcons: Boolean = color.luminance() > .5f) { setStatusBarColor(color, darkIcons); setNavigationBarColor(color, darkIcons) }
}
class AndroidSystemUiController(val view: android.view.View? = null, val window: android.view.Window? = null) : SystemUiController {
    var statusBarColor = Color.Unspecified; private set
    var navigationBarColor = Color.Unspecified; private set
    override var statusBarDarkContentEnabled = false
    override var isSystemBarsVisible = true
    override fun setStatusBarColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color) { statusBarColor = color; statusBarDarkContentEnabled = darkIcons }
    /**
     * darkIcons, contrast enforcement and the transform are dropped and no window is touched; the
     * library applies them to the window's navigation bar.
     */
    override fun setNavigationBarColor(color: Color, darkIcons: Boolean, navigationBarContrastEnforced: Boolean, transformColorForLightContent: (Color) -> Color) { navigationBarColor = color }
}
@Composable fun rememberSystemUiController(window: android.view.Window? = null): SystemUiController = remember { AndroidSystemUiController(null, window) }
