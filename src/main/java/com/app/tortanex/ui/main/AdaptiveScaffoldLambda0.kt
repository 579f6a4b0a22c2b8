/*
 * A composable function object that draws either NavigationDrawer, for classId 0, or
 * NavigationRail, for any other id, using the arguments captured at construction. The two public
 * constructors fix the classId and store the drawer item colors or the window size class in the
 * shared colorOrWindowSize field. invoke casts that field back, and the private constructor
 * ensures the value matches the id. The changed argument passed to invoke is not used. Instead,
 * the stored changedFlags, with the low bit set, go through updateChangedFlags before the call.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import com.app.tortanex.ui.navigation.TopLevelDestination

import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2

class AdaptiveScaffoldLambda0 private constructor(
    private val classId: Int,
    private val containerColor: Color,
    private val contentColor: Color,
    private val colorOrWindowSize: Any,
    private val modifier: Modifier,
    private val onNavigate: TTAppFunctionReference,
    private val destination: TopLevelDestination,
    private val changedFlags: Int
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * Drawer form: takes colors in the third position and the current destination last.
     */
    constructor(containerColor: Color, contentColor: Color, colors: NavigationDrawerItemColors, modifier: Modifier, onNavigate: TTAppFunctionReference, currentDestination: TopLevelDestination, changedFlags: Int) : this(0, containerColor, contentColor, colors, modifier, onNavigate, currentDestination, changedFlags)

    /**
     * Rail form: takes the modifier first and the window size class in place of colors.
     */
    constructor(modifier: Modifier, containerColor: Color, contentColor: Color, windowSizeClass: WindowSizeClass, currentDestination: TopLevelDestination, onNavigate: TTAppFunctionReference, changedFlags: Int) : this(1, containerColor, contentColor, windowSizeClass, modifier, onNavigate, currentDestination, changedFlags)

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> { val colors = colorOrWindowSize as NavigationDrawerItemColors; val changedFlags1 = AnchoredGroupPath.updateChangedFlags(changedFlags or 0b1); NavigationDrawer(containerColor, contentColor, colors, modifier, onNavigate, destination, composer, changedFlags1) }
            else -> { val windowSizeClass = colorOrWindowSize as WindowSizeClass; val changedFlags1 = AnchoredGroupPath.updateChangedFlags(changedFlags or 0b1); NavigationRail(modifier, containerColor, contentColor, windowSizeClass, destination, onNavigate, composer, changedFlags1) }
        }
    }
}
