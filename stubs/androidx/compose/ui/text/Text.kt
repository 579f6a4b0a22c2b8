// Stand-in for androidx.compose.ui.text: AnnotatedString with its spans and links, TextStyle, SpanStyle, text layout results (nothing is measured).
package androidx.compose.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.colorOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

@Immutable class AnnotatedString(val text: String, val spanStyles: List<Range<SpanStyle>> = emptyList(), val paragraphStyles: List<Range<ParagraphStyle>> = emptyList(),
    internal val annotations: List<Range<Any>> = emptyList()) : CharSequence {
    override val length get() = text.length
    override fun get(index: Int) = text[index]
    /**
     * Drops all spans and annotations; Compose's subSequence keeps those that overlap, clipped to
     * the range.
     */
    override fun subSequence(startIndex: Int, endIndex: Int) = AnnotatedString(text.substring(startIndex, endIndex))
    override fun toString() = text
    override fun equals(other: Any?) = other is AnnotatedString && other.text == text && other.spanStyles == spanStyles && other.annotations == annotations
    override fun hashCode() = text.hashCode()
    /**
     * Keeps only the text; Compose's plus also carries both sides' spans and annotations, shifting
     * the right side's.
     */
    operator fun plus(other: AnnotatedString) = AnnotatedString(text + other.text)
    fun getLinkAnnotations(start: Int, end: Int): List<Range<LinkAnnotation>> =
        @Suppress("UNCHECKED_CAST") (annotations.filter { it.item is LinkAnnotation && it.start < end && it.end > start } as List<Range<LinkAnnotation>>)
    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> =
        @Suppress("UNCHECKED_CAST") (annotations.filter { it.tag == tag && it.item is String && it.start < end && it.end > start } as List<Range<String>>)
    fun hasLinkAnnotations(start: Int, end: Int) = getLinkAnnotations(start, end).isNotEmpty()

    data class Range<out T>(val item: T, val start: Int, val end: Int, val tag: String = "")
    class Builder(capacity: Int = 16) : Appendable {
        private val text = StringBuilder(capacity)
        private val spans = ArrayList<Range<SpanStyle>>(); private val annotations = ArrayList<Range<Any>>()
        private val open = ArrayList<Triple<Any, Int, String>>()
        constructor(text: String) : this() { append(text) }
        constructor(text: AnnotatedString) : this() { append(text) }
        val length get() = text.length
        override fun append(value: CharSequence?) = apply { if (value is AnnotatedString) append(value) else text.append(value) }
        // An AnnotatedString loses its spans here, unlike Compose, which keeps those within the
        // range.
        override fun append(value: CharSequence?, start: Int, end: Int) = apply { text.append(value, start, end) }
        override fun append(value: Char) = apply { text.append(value) }
        fun append(text: String) { this.text.append(text) }
        fun append(text: AnnotatedString) {
            val at = this.text.length; this.text.append(text.text)
            text.spanStyles.forEach { spans.add(Range(it.item, it.start + at, it.end + at)) }
            text.annotations.forEach { annotations.add(Range(it.item, it.start + at, it.end + at, it.tag)) }
        }
        fun addStyle(style: SpanStyle, start: Int, end: Int) { spans.add(Range(style, start, end)) }
        // Paragraph styles are dropped, here and in pushStyle and pop; Compose keeps them in
        // paragraphStyles.
        fun addStyle(style: ParagraphStyle, start: Int, end: Int) {}
        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) { annotations.add(Range(annotation, start, end, tag)) }
        fun addLink(url: LinkAnnotation.Url, start: Int, end: Int) { annotations.add(Range(url, start, end)) }
        fun addLink(clickable: LinkAnnotation.Clickable, start: Int, end: Int) { annotations.add(Range(clickable, start, end)) }
        fun pushStyle(style: SpanStyle): Int { open.add(Triple(style, text.length, "")); return open.size - 1 }
        fun pushStyle(style: ParagraphStyle): Int { open.add(Triple(style, text.length, "")); return open.size - 1 }
        fun pushStringAnnotation(tag: String, annotation: String): Int { open.add(Triple(annotation, text.length, tag)); return open.size - 1 }
        fun pushLink(link: LinkAnnotation): Int { open.add(Triple(link, text.length, "")); return open.size - 1 }
        fun pop() {
            val (item, start, tag) = open.removeAt(open.size - 1)
            when (item) { is SpanStyle -> spans.add(Range(item, start, text.length)); is ParagraphStyle -> {}; else -> annotations.add(Range(item, start, text.length, tag)) }
        }
        // An index at or past the stack's top pops nothing here; Compose throws.
        fun pop(index: Int) { while (open.size > index) pop() }
        fun toAnnotatedString() = AnnotatedString(text.toString(), spans.toList(), emptyList(), annotations.toList())
    }
}
/**
 * paragraphStyle is ignored; Compose applies it to the whole text.
 */
fun AnnotatedString(text: String, spanStyle: SpanStyle, paragraphStyle: ParagraphStyle? = null) = AnnotatedString(text, listOf(AnnotatedString.Range(spanStyle, 0, text.length)))
inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit) = AnnotatedString.Builder().apply(builder).toAnnotatedString()
inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R { val i = pushStyle(style); return try { block() } finally { pop(i) } }
inline fun <R : Any> AnnotatedString.Builder.withStyle(style: ParagraphStyle, block: AnnotatedString.Builder.() -> R): R { val i = pushStyle(style); return try { block() } finally { pop(i) } }
inline fun <R : Any> AnnotatedString.Builder.withLink(link: LinkAnnotation, block: AnnotatedString.Builder.() -> R): R { val i = pushLink(link); return try { block() } finally { pop(i) } }
inline fun <R : Any> AnnotatedString.Builder.withAnnotation(tag: String, annotation: String, block: AnnotatedString.Builder.() -> R): R { val i = pushStringAnnotation(tag, annotation); return try { block() } finally { pop(i) } }

abstract class LinkAnnotation {
    abstract val styles: TextLinkStyles?
    abstract val linkInteractionListener: LinkInteractionListener?
    class Url(val url: String, override val styles: TextLinkStyles? = null, override val linkInteractionListener: LinkInteractionListener? = null) : LinkAnnotation() { override fun toString() = url }
    class Clickable(val tag: String, override val styles: TextLinkStyles? = null, override val linkInteractionListener: LinkInteractionListener?) : LinkAnnotation() { override fun toString() = tag }
}
fun interface LinkInteractionListener { fun onClick(link: LinkAnnotation) }
class TextLinkStyles(val style: SpanStyle? = null, val focusedStyle: SpanStyle? = null, val hoveredStyle: SpanStyle? = null, val pressedStyle: SpanStyle? = null)

@Immutable data class SpanStyle(val color: Color = Color.Unspecified, val fontSize: TextUnit = TextUnit.Unspecified, val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null, val fontSynthesis: Any? = null, val fontFamily: FontFamily? = null, val fontFeatureSettings: String? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified, val baselineShift: Any? = null, val textGeometricTransform: Any? = null, val localeList: Any? = null,
    val background: Color = Color.Unspecified, val textDecoration: TextDecoration? = null, val shadow: Shadow? = null)
@Immutable data class ParagraphStyle(val textAlign: TextAlign = TextAlign.Unspecified, val lineHeight: TextUnit = TextUnit.Unspecified)

@Immutable data class TextStyle(val color: Color = Color.Unspecified, val fontSize: TextUnit = TextUnit.Unspecified, val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null, val fontSynthesis: Any? = null, val fontFamily: FontFamily? = null, val fontFeatureSettings: String? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified, val baselineShift: Any? = null, val textGeometricTransform: Any? = null, val localeList: Any? = null,
    val background: Color = Color.Unspecified, val textDecoration: TextDecoration? = null, val shadow: Shadow? = null, val drawStyle: Any? = null,
    val textAlign: TextAlign = TextAlign.Unspecified, val textDirection: Any? = null, val lineHeight: TextUnit = TextUnit.Unspecified,
    val textIndent: Any? = null, val platformStyle: PlatformTextStyle? = null, val lineHeightStyle: Any? = null, val lineBreak: Any? = null,
    val hyphens: Any? = null, val textMotion: Any? = null, val brush: Brush? = null) {
    /** The compiled form's call of the defaults constructor: color, font size, weight, family, letter spacing, line height. */
    constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, unused: Int, lineHeight: Long, mask: Int) :
        this(colorOf(color), TextUnit(fontSize), fontWeight, fontFamily = fontFamily, letterSpacing = TextUnit(letterSpacing), lineHeight = TextUnit(lineHeight))
    // Merges only color, size, weight, style, family, decoration and alignment; every other field
    // of other is dropped, whereas Compose merges them all.
    fun merge(other: TextStyle?): TextStyle = if (other == null) this else copy(
        color = if (other.color == Color.Unspecified) color else other.color, fontSize = if (other.fontSize == TextUnit.Unspecified) fontSize else other.fontSize,
        fontWeight = other.fontWeight ?: fontWeight, fontStyle = other.fontStyle ?: fontStyle, fontFamily = other.fontFamily ?: fontFamily,
        textDecoration = other.textDecoration ?: textDecoration, textAlign = if (other.textAlign == TextAlign.Unspecified) textAlign else other.textAlign)
    // Carries only six fields; Compose's also copies letter spacing, background, shadow and the
    // rest.
    fun toSpanStyle() = SpanStyle(color, fontSize, fontWeight, fontStyle, fontFamily = fontFamily, textDecoration = textDecoration)
    companion object {
        val Default = TextStyle()
        /** The compiled form's copy: color, font size and weight by the mask's first bits; the rest stay. */
        @JvmStatic fun `copy_p1EtxEg$default`(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, a4: Any?, a5: Long, a6: Any?, a7: Long,
            a8: Any?, a9: Any?, a10: Int, mask: Int) = style.copy(color = if (mask and 1 != 0) style.color else colorOf(color),
            fontSize = if (mask and 2 != 0) style.fontSize else TextUnit(fontSize), fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight)
    }
}
class PlatformTextStyle(val includeFontPadding: Boolean = false)

class TextLayoutResult(val layoutInput: TextLayoutInput, val size: IntSize = IntSize.Zero) {
    /**
     * Counts newlines plus one, so wrapping never adds a line: "a\nb" gives 2 at any width, where
     * Compose counts wrapped lines.
     */
    val lineCount get() = layoutInput.text.text.count { it == '\n' } + 1
    /**
     * Always false; Compose reports it when the text exceeds its constraints.
     */
    val hasVisualOverflow get() = false
    val didOverflowWidth get() = false
    val didOverflowHeight get() = false
    fun isLineEllipsized(lineIndex: Int) = false
    /**
     * Every line spans the whole text here: start 0, end the text's length.
     */
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false) = layoutInput.text.length
    fun getLineStart(lineIndex: Int) = 0
    val multiParagraph get() = MultiParagraph(lineCount)
}
class MultiParagraph(val lineCount: Int)
class TextLayoutInput(val text: AnnotatedString, val style: TextStyle, val constraints: Constraints)
class TextMeasurer {
    fun measure(text: AnnotatedString, style: TextStyle = TextStyle.Default, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE, constraints: Constraints = Constraints()) = TextLayoutResult(TextLayoutInput(text, style, constraints))
    fun measure(text: String, style: TextStyle = TextStyle.Default, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE, constraints: Constraints = Constraints()) = measure(AnnotatedString(text), style, overflow, softWrap, maxLines, constraints)
}
@Composable fun rememberTextMeasurer(cacheSize: Int = 8) = TextMeasurer()

@Immutable data class Placeholder(val width: TextUnit, val height: TextUnit, val placeholderVerticalAlign: PlaceholderVerticalAlign)
@JvmInline value class PlaceholderVerticalAlign(val value: Int) { companion object { val AboveBaseline = PlaceholderVerticalAlign(1); val Top = PlaceholderVerticalAlign(2)
    val Bottom = PlaceholderVerticalAlign(3); val Center = PlaceholderVerticalAlign(4); val TextTop = PlaceholderVerticalAlign(5); val TextBottom = PlaceholderVerticalAlign(6); val TextCenter = PlaceholderVerticalAlign(7) } }

/**
 * Negative ends are accepted here; Compose's TextRange rejects them.
 */
@Immutable data class TextRange(val start: Int, val end: Int) {
    val min get() = minOf(start, end)
    val max get() = maxOf(start, end)
    val collapsed get() = start == end
    val length get() = max - min
    companion object { val Zero = TextRange(0, 0) }
}
fun TextRange(index: Int) = TextRange(index, index)
