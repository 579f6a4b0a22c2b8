// Stand-in for androidx.compose.ui.text.font: font families, weights and styles as plain values.
package androidx.compose.ui.text.font

import androidx.compose.runtime.Immutable

/**
 * Any weight is accepted here, while Compose's FontWeight throws unless the weight lies in 1
 * through 1000.
 */
@Immutable class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight($weight)"
    companion object {
        @JvmField val W100 = FontWeight(100); @JvmField val W200 = FontWeight(200); @JvmField val W300 = FontWeight(300); @JvmField val W400 = FontWeight(400)
        @JvmField val W500 = FontWeight(500); @JvmField val W600 = FontWeight(600); @JvmField val W700 = FontWeight(700); @JvmField val W800 = FontWeight(800); @JvmField val W900 = FontWeight(900)
        @JvmField val Thin = W100; @JvmField val ExtraLight = W200; @JvmField val Light = W300; @JvmField val Normal = W400; @JvmField val Medium = W500
        @JvmField val SemiBold = W600; @JvmField val Bold = W700; @JvmField val ExtraBold = W800; @JvmField val Black = W900
    }
}
@JvmInline value class FontStyle(val value: Int) { companion object { val Normal = FontStyle(0); val Italic = FontStyle(1) } }
@JvmInline value class FontSynthesis(val value: Int) { companion object { val None = FontSynthesis(0); val All = FontSynthesis(1) } }

sealed class FontFamily { companion object {
    @JvmField val Default: SystemFontFamily = DefaultFontFamily("Default"); @JvmField val SansSerif = GenericFontFamily("sans-serif"); @JvmField val Serif = GenericFontFamily("serif")
    @JvmField val Monospace = GenericFontFamily("monospace"); @JvmField val Cursive = GenericFontFamily("cursive") } }
sealed class SystemFontFamily : FontFamily() { companion object { @JvmField val Default: DefaultFontFamily = FontFamily.Default as DefaultFontFamily; @JvmField val SansSerif = FontFamily.SansSerif } }
class DefaultFontFamily internal constructor(val name: String) : SystemFontFamily()
class GenericFontFamily internal constructor(val name: String) : SystemFontFamily()
class FontListFontFamily(val fonts: List<Font>) : FontFamily()
interface Font { val weight: FontWeight; val style: FontStyle }
/**
 * The resource id is dropped here, unlike Compose's resource font, which keeps it so the font can
 * be loaded.
 */
fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font = object : Font { override val weight = weight; override val style = style }
/**
 * An empty argument list gives an empty family here, where Compose's FontListFontFamily throws.
 */
fun FontFamily(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())
/** R8 merged the platform typeface cache here; the code only names the class. */
class PlatformTypefaces
