// Stand-in for androidx.compose.material3's theme: color scheme, typography, shapes and the locals that carry them.
package androidx.compose.material3

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ColorScheme(
    val primary: Color, val onPrimary: Color, val primaryContainer: Color, val onPrimaryContainer: Color, val inversePrimary: Color,
    val secondary: Color, val onSecondary: Color, val secondaryContainer: Color, val onSecondaryContainer: Color,
    val tertiary: Color, val onTertiary: Color, val tertiaryContainer: Color, val onTertiaryContainer: Color,
    val background: Color, val onBackground: Color, val surface: Color, val onSurface: Color, val surfaceVariant: Color, val onSurfaceVariant: Color,
    val surfaceTint: Color, val inverseSurface: Color, val inverseOnSurface: Color, val error: Color, val onError: Color, val errorContainer: Color,
    val onErrorContainer: Color, val outline: Color, val outlineVariant: Color, val scrim: Color,
    val surfaceBright: Color = surface, val surfaceDim: Color = surface, val surfaceContainer: Color = surface, val surfaceContainerHigh: Color = surface,
    val surfaceContainerHighest: Color = surface, val surfaceContainerLow: Color = surface, val surfaceContainerLowest: Color = surface) {
    /**
     * Only six roles can be changed here, and the seven surface container roles fall back to
     * surface; the library's copy takes every role and keeps the rest.
     */
    fun copy(primary: Color = this.primary, onPrimary: Color = this.onPrimary, secondary: Color = this.secondary, surface: Color = this.surface,
        onSurface: Color = this.onSurface, background: Color = this.background) = ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
        secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground,
        surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer,
        outline, outlineVariant, scrim)
    /** The colors by ColorSchemeKeyTokens ordinal, as the compiled form reads them. */
    internal fun byKey(key: Int) = listOf(background, error, errorContainer, inverseOnSurface, inversePrimary, inverseSurface, onBackground, onError, onErrorContainer,
        onPrimary, onPrimaryContainer, onPrimary, onPrimary, onSecondary, onSecondaryContainer, onSecondary, onSecondary, onSurface, onSurfaceVariant, onTertiary,
        onTertiaryContainer, onTertiary, onTertiary, outline, outlineVariant, primary, primaryContainer, primary, primary, scrim, secondary, secondaryContainer,
        secondary, secondary, surface, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
        surfaceDim, surfaceTint, surfaceVariant, tertiary, tertiaryContainer, tertiary, tertiary).getOrElse(key) { surface }
}
private fun scheme(dark: Boolean, primary: Color, onPrimary: Color, secondary: Color, background: Color, surface: Color, onSurface: Color, error: Color): ColorScheme {
    val on = if (dark) Color.White else Color.Black
    // Roles collapse here: the containers reuse primary or secondary, tertiary reuses secondary,
    // and outline and scrim are fixed gray and black. The library's schemes give each role its own
    // tone.
    return ColorScheme(primary, onPrimary, primary, onPrimary, primary, secondary, onPrimary, secondary, onPrimary, secondary, onPrimary, secondary, onPrimary,
        background, on, surface, onSurface, surface, onSurface, primary, onSurface, surface, error, Color.White, error, Color.White, Color.Gray, Color.LightGray, Color.Black)
}
fun lightColorScheme(primary: Color = Color(0xFF6750A4), onPrimary: Color = Color.White, secondary: Color = Color(0xFF625B71), background: Color = Color(0xFFFFFBFE),
    surface: Color = Color(0xFFFFFBFE), onSurface: Color = Color(0xFF1C1B1F), error: Color = Color(0xFFB3261E)) = scheme(false, primary, onPrimary, secondary, background, surface, onSurface, error)
fun darkColorScheme(primary: Color = Color(0xFFD0BCFF), onPrimary: Color = Color(0xFF381E72), secondary: Color = Color(0xFFCCC2DC), background: Color = Color(0xFF1C1B1F),
    surface: Color = Color(0xFF1C1B1F), onSurface: Color = Color(0xFFE6E1E5), error: Color = Color(0xFFF2B8B5)) = scheme(true, primary, onPrimary, secondary, background, surface, onSurface, error)

class Typography(val displayLarge: TextStyle = s(57), val displayMedium: TextStyle = s(45), val displaySmall: TextStyle = s(36), val headlineLarge: TextStyle = s(32),
    val headlineMedium: TextStyle = s(28), val headlineSmall: TextStyle = s(24), val titleLarge: TextStyle = s(22), val titleMedium: TextStyle = s(16),
    val titleSmall: TextStyle = s(14), val bodyLarge: TextStyle = s(16), val bodyMedium: TextStyle = s(14), val bodySmall: TextStyle = s(12),
    val labelLarge: TextStyle = s(14), val labelMedium: TextStyle = s(12), val labelSmall: TextStyle = s(11))
/**
 * These styles carry only a font size, without the line height, weight and letter spacing that the
 * library's typography sets.
 */
private fun s(size: Int) = TextStyle(fontSize = size.sp)

class Shapes(val extraSmall: CornerBasedShape = RoundedCornerShape(4.dp), val small: CornerBasedShape = RoundedCornerShape(8.dp),
    val medium: CornerBasedShape = RoundedCornerShape(12.dp), val large: CornerBasedShape = RoundedCornerShape(16.dp), val extraLarge: CornerBasedShape = RoundedCornerShape(28.dp))

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }
val LocalContentColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Black }
val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = compositionLocalOf { TextStyle.Default }

@Composable fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, shapes: Shapes = MaterialTheme.shapes, typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit) = CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalShapes provides shapes, LocalTypography provides typography, content = content)
object MaterialTheme {
    val colorScheme: ColorScheme @Composable get() = LocalColorScheme.current
    val typography: Typography @Composable get() = LocalTypography.current
    val shapes: Shapes @Composable get() = LocalShapes.current
}
/**
 * Only six base colors are matched here. The library also maps the container, surface variant and
 * inverse colors, which give Unspecified in this stub.
 */
fun ColorScheme.contentColorFor(backgroundColor: Color) = when (backgroundColor) {
    primary -> onPrimary; secondary -> onSecondary; tertiary -> onTertiary; background -> onBackground; surface -> onSurface; error -> onError
    else -> Color.Unspecified }
@Composable fun contentColorFor(backgroundColor: Color) = MaterialTheme.colorScheme.contentColorFor(backgroundColor).let { if (it == Color.Unspecified) LocalContentColor.current else it }
@RequiresOptIn annotation class ExperimentalMaterial3Api
