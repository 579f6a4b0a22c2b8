// Stand-in for androidx.compose.ui.text.input: text field values, IME options and visual transformations.
package androidx.compose.ui.text.input

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * The selection is kept exactly as given, while Compose's TextFieldValue clamps it into 0 through
 * the text's length.
 */
@Immutable class TextFieldValue(val annotatedString: AnnotatedString, val selection: TextRange = TextRange(annotatedString.length), val composition: TextRange? = null) {
    constructor(text: String = "", selection: TextRange = TextRange(text.length), composition: TextRange? = null) : this(AnnotatedString(text), selection, composition)
    val text get() = annotatedString.text
    fun copy(text: String = this.text, selection: TextRange = this.selection, composition: TextRange? = this.composition) = TextFieldValue(text, selection, composition)
    /**
     * Equality here compares only the plain text and the selection, so values that differ in spans
     * or composition are equal, unlike Compose, which compares the annotated string, selection and
     * composition.
     */
    override fun equals(other: Any?) = other is TextFieldValue && other.text == text && other.selection == selection
    override fun hashCode() = text.hashCode() * 31 + selection.hashCode()
    /**
     * Gives the text alone, where Compose's toString names the class, text, selection and
     * composition.
     */
    override fun toString() = text
}
@JvmInline value class ImeAction(val value: Int) { companion object { val Unspecified = ImeAction(-1); val Default = ImeAction(1); val None = ImeAction(0)
    val Go = ImeAction(2); val Search = ImeAction(3); val Send = ImeAction(4); val Previous = ImeAction(5); val Next = ImeAction(6); val Done = ImeAction(7) } }
@JvmInline value class KeyboardType(val value: Int) { companion object { val Unspecified = KeyboardType(0); val Text = KeyboardType(1); val Ascii = KeyboardType(2)
    val Number = KeyboardType(3); val Phone = KeyboardType(4); val Uri = KeyboardType(5); val Email = KeyboardType(6); val Password = KeyboardType(7)
    val NumberPassword = KeyboardType(8); val Decimal = KeyboardType(9) } }
@JvmInline value class KeyboardCapitalization(val value: Int) { companion object { val Unspecified = KeyboardCapitalization(-1); val None = KeyboardCapitalization(0)
    val Characters = KeyboardCapitalization(1); val Words = KeyboardCapitalization(2); val Sentences = KeyboardCapitalization(3) } }

class TransformedText(val text: AnnotatedString, val offsetMapping: OffsetMapping)
interface OffsetMapping { fun originalToTransformed(offset: Int): Int; fun transformedToOriginal(offset: Int): Int
    companion object { val Identity = object : OffsetMapping { override fun originalToTransformed(offset: Int) = offset; override fun transformedToOriginal(offset: Int) = offset } } }
fun interface VisualTransformation { fun filter(text: AnnotatedString): TransformedText
    companion object { val None = VisualTransformation { TransformedText(it, OffsetMapping.Identity) } } }
class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation {
    override fun filter(text: AnnotatedString) = TransformedText(AnnotatedString(mask.toString().repeat(text.length)), OffsetMapping.Identity)
}
/** An edit command of the platform input; the stand-in applies commits only. */
interface EditCommand
class CommitTextCommand(val text: String, val newCursorPosition: Int) : EditCommand
