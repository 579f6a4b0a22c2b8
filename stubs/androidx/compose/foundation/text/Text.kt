// Stand-in for androidx.compose.foundation.text: text and text field nodes; typing into a field calls its onValueChange, its IME action runs its keyboard action.
package androidx.compose.foundation.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow

@Immutable class KeyboardOptions(val capitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified, val autoCorrectEnabled: Boolean? = null,
    val keyboardType: KeyboardType = KeyboardType.Unspecified, val imeAction: ImeAction = ImeAction.Unspecified) {
    /** The compiled form's call of the defaults constructor: capitalization, keyboard type and IME action as ints, then the mask. */
    constructor(capitalization: Int, keyboardType: Int, autoCorrect: Boolean, mask: Int) : this(KeyboardCapitalization(capitalization), autoCorrect, KeyboardType(keyboardType))
    fun copy(capitalization: KeyboardCapitalization = this.capitalization, autoCorrectEnabled: Boolean? = this.autoCorrectEnabled,
        keyboardType: KeyboardType = this.keyboardType, imeAction: ImeAction = this.imeAction) = KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction)
    companion object { val Default = KeyboardOptions() }
}
interface KeyboardActionScope { fun defaultKeyboardAction(imeAction: ImeAction) }
/**
 * defaultKeyboardAction does nothing here. In the library it performs the IME action's default,
 * such as moving focus or hiding the keyboard.
 */
class KeyboardActionRunner : KeyboardActionScope { override fun defaultKeyboardAction(imeAction: ImeAction) {} }
class KeyboardActions(val onDone: (KeyboardActionScope.() -> Unit)? = null, val onGo: (KeyboardActionScope.() -> Unit)? = null, val onNext: (KeyboardActionScope.() -> Unit)? = null,
    val onPrevious: (KeyboardActionScope.() -> Unit)? = null, val onSearch: (KeyboardActionScope.() -> Unit)? = null, val onSend: (KeyboardActionScope.() -> Unit)? = null) {
    /** The compiled form's call of the defaults constructor: the one action it passes runs for every IME action. */
    @Suppress("UNCHECKED_CAST") constructor(a: Any?, b: Any?, c: Any?, mask: Int) : this((a ?: b ?: c) as (KeyboardActionScope.() -> Unit)?, onSend = (a ?: b ?: c) as (KeyboardActionScope.() -> Unit)?, onSearch = (a ?: b ?: c) as (KeyboardActionScope.() -> Unit)?)
    /** Runs the action for [imeAction], as pressing the keyboard's action key does. */
    fun run(imeAction: ImeAction) { (when (imeAction) { ImeAction.Go -> onGo; ImeAction.Next -> onNext; ImeAction.Previous -> onPrevious; ImeAction.Search -> onSearch
        // A missing handler falls back to onDone here, whereas the library runs the default
        // keyboard action for that IME action.
        ImeAction.Send -> onSend; else -> onDone } ?: onDone)?.invoke(KeyboardActionRunner()) }
    companion object { val Default = KeyboardActions() }
}
fun KeyboardActions(onAny: KeyboardActionScope.() -> Unit) = KeyboardActions(onAny, onAny, onAny, onAny, onAny, onAny)

/** A text field node: its value shows, typing hands the new text to [onValueChange], the IME key runs [keyboardActions]. */
inline fun textFieldNode(name: String, value: String, noinline onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
    keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, vararg attrs: Pair<String, Any?>, content: () -> Unit = {}) =
    emitNode(name, modifier, "value" to value, *attrs, "enabled" to if (enabled) null else false,
        "input" to if (enabled && !readOnly) onValueChange else null, "ime" to { keyboardActions.run(keyboardOptions.imeAction) }, content = content)

/**
 * Only the text reaches the node, and style, overflow, wrapping and line limits are ignored. The
 * AnnotatedString overload also drops spans and inline content.
 */
@Composable fun BasicText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1) = emitNode("Text", modifier, "text" to text)
@Composable fun BasicText(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf()) = emitNode("Text", modifier, "text" to text.text)
/**
 * The inner text field passed to decorationBox composes nothing here.
 */
@Composable fun BasicTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1, visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}, interactionSource: MutableInteractionSource? = null, cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) =
    textFieldNode("TextField", visualTransformation.filter(AnnotatedString(value)).text.text, onValueChange, modifier, enabled, readOnly, keyboardOptions, keyboardActions) { decorationBox {} }
/**
 * Each edit becomes a TextFieldValue holding only the text, so selection and composition reset
 * instead of being kept as the library keeps them.
 */
@Composable fun BasicTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1, visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}, interactionSource: MutableInteractionSource? = null, cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) =
    textFieldNode("TextField", value.text, { onValueChange(TextFieldValue(it)) }, modifier, enabled, readOnly, keyboardOptions, keyboardActions) { decorationBox {} }

@Immutable class InlineTextContent(val placeholder: Placeholder, val children: @Composable (String) -> Unit)
/**
 * Only the alternate text is appended, while the library also adds the annotation that links it to
 * inline content.
 */
fun AnnotatedString.Builder.appendInlineContent(id: String, alternateText: String = "\uFFFD") { append(alternateText) }
