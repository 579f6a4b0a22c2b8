// The app's own colours beside the Material scheme, and the action themes that put one in the primary slot.
package com.app.tortanex.ui.theme.material3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.random.Random

val greyScale_800Primary = Color(0xFF2B2B2B)
val grey_100_light = Color(0xFFF5F5F5)
val grey_100_dark = Color(0xFF1F1F1F)
val grey_200_light = Color(0xFFEEEEEE)
val grey_200_dark = Color(0xFF2C2C2C)

/**
 * Each getter below reads the system dark setting, not the MaterialTheme in effect, so these
 * colours follow the device even where a different scheme is supplied.
 */
private val dark @Composable get() = isSystemInDarkTheme()

val ColorScheme.yellowAction: Color @Composable get() = if (dark) Color(0xFFFFD54F) else Color(0xFFFFC107)
val ColorScheme.redAction: Color @Composable get() = if (dark) Color(0xFFE5484D) else Color(0xFFC1272D)
val ColorScheme.supportLink: Color @Composable get() = if (dark) Color(0xFF7CC4FF) else Color(0xFF1A6FB5)
val ColorScheme.quoteBackground: Color @Composable get() = if (dark) Color(0xFF383024) else Color(0xFFFFF7E6)
/**
 * The overlay tints are fixed: black at alpha 0x66, about 40% opacity, behind white icons in both
 * themes.
 */
val ColorScheme.overlayControls: Color @Composable get() = Color(0x66000000)
val ColorScheme.onOverlayControls: Color @Composable get() = Color.White
val ColorScheme.fullScreenControls: Color @Composable get() = Color.White
/**
 * Chip text is near-white in dark mode and near-black in light mode.
 */
val ColorScheme.chipTextColor: Color @Composable get() = if (dark) grey_100_light else greyScale_800Primary
val ColorScheme.shimmerBackground: Color @Composable get() = if (dark) grey_200_dark else grey_200_light

/** The compiled form of the colour getters. */
@Suppress("UNUSED_PARAMETER") @Composable fun ColorScheme.getFullScreenControls(composer: Composer): Color = fullScreenControls

/**
 * ColorKt exposes the same values through a holder object whose Composer parameters are ignored.
 */
object ColorKt {
    val greyScale_800Primary get() = com.app.tortanex.ui.theme.material3.greyScale_800Primary
    @Suppress("UNUSED_PARAMETER") @Composable fun getSupportLink(scheme: ColorScheme, composer: Composer): Color = scheme.supportLink
}

/**
 * Each channel is drawn from 0 to 255, and alpha stays opaque because the Int constructor defaults
 * it to 255.
 */
fun Color.Companion.random(): Color = Color(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))

/**
 * The current scheme is copied with primary set to the yellow action colour and dark grey text on
 * it, and every other slot comes from the enclosing theme.
 */
@Composable
fun YellowActionTheme(content: @Composable () -> Unit) =
    MaterialTheme(MaterialTheme.colorScheme.run { copy(primary = yellowAction, onPrimary = greyScale_800Primary) }, content = content)

/**
 * Same pattern in red, with white text on primary.
 */
@Composable
fun RedActionTheme(content: @Composable () -> Unit) =
    MaterialTheme(MaterialTheme.colorScheme.run { copy(primary = redAction, onPrimary = Color.White) }, content = content)
