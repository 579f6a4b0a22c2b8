// Stand-in for androidx.compose.material3 components: each emits a node named after it, with its text, icon, value and callbacks, and composes its slots as children.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.textFieldNode
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.mod
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties

/**
 * This stub keeps only the text. Color, size, style, alignment, line limits and overflow are
 * dropped, and onTextLayout is never called. Material3 Text applies all of these and calls
 * onTextLayout after each layout.
 */
@Composable fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current) =
    emitNode("Text", modifier, "text" to text)
@Composable fun Text(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, inlineContent: Map<String, InlineTextContent> = mapOf(), onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current) {
    val uri = LocalUriHandler.current
    emitNode("Text", modifier, "text" to text.text) {
        for (r in text.getLinkAnnotations(0, text.length)) {
            val link = r.item
            emitNode("Link", Modifier.mod("click", null, { link.linkInteractionListener?.onClick(link) ?: (link as? LinkAnnotation.Url)?.let { uri.openUri(it.url) } }),
                "text" to text.text.substring(r.start, r.end))
        }
    }
}

@Composable fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    emitNode("Icon", modifier, "icon" to imageVector.name, "desc" to contentDescription)
@Composable fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    emitNode("Icon", modifier, "icon" to painter.name, "desc" to contentDescription)
/**
 * Tint is ignored by all three overloads, and this bitmap overload records no icon name. Material3
 * Icon draws the image tinted with the given color.
 */
@Composable fun Icon(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    emitNode("Icon", modifier, "desc" to contentDescription)

/** A node that can be clicked: [name], its modifier with the click, [content] as its children. */
@Composable internal fun clickNode(name: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) =
    emitNode(name, modifier.clickable(enabled, onClick = onClick)) { content() }

class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color) {
    fun copy(containerColor: Color = this.containerColor, contentColor: Color = this.contentColor, disabledContainerColor: Color = this.disabledContainerColor,
        disabledContentColor: Color = this.disabledContentColor) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
class ButtonElevation
object ButtonDefaults {
    val ContentPadding = PaddingValues(24.dp, 8.dp); val ButtonWithIconContentPadding = PaddingValues(16.dp, 8.dp, 24.dp, 8.dp); val TextButtonContentPadding = PaddingValues(12.dp, 8.dp)
    val IconSize = 18.dp; val IconSpacing = 8.dp
    val shape: androidx.compose.ui.graphics.Shape @Composable get() = MaterialTheme.shapes.extraLarge
    /**
     * The disabled defaults here are fixed grays. Material3 derives its disabled button colors
     * from the theme's color scheme. Shape, colors, elevation, border and padding are also ignored
     * by the Button composables below.
     */
    @Composable fun buttonColors(containerColor: Color = MaterialTheme.colorScheme.primary, contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor: Color = Color.Gray, disabledContentColor: Color = Color.DarkGray) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun outlinedButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.DarkGray) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun textButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.DarkGray) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @JvmStatic fun outlinedButtonColors_ro_MJ88(containerColor: Any, composer: Composer) = ButtonColors(colorOf(containerColor), Color.Unspecified, Color.Unspecified, Color.Unspecified)
}
@Composable fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = null, border: BorderStroke? = null, contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null, content: @Composable RowScope.() -> Unit) = clickNode("Button", onClick, modifier, enabled) { RowScopeInstance.content() }
@Composable fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: ButtonElevation? = null, border: BorderStroke? = null, contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null, content: @Composable RowScope.() -> Unit) = clickNode("OutlinedButton", onClick, modifier, enabled) { RowScopeInstance.content() }
@Composable fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null, border: BorderStroke? = null, contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null, content: @Composable RowScope.() -> Unit) = clickNode("TextButton", onClick, modifier, enabled) { RowScopeInstance.content() }
class IconButtonColors
@Composable fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: IconButtonColors = IconButtonColors(),
    interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit) = clickNode("IconButton", onClick, modifier, enabled, content)
@Composable fun IconToggleButton(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    colors: IconButtonColors = IconButtonColors(), interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit) =
    emitNode("IconToggleButton", modifier.toggleable(checked, enabled, onValueChange = onCheckedChange), "checked" to checked) { content() }

class CardColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)
class CardElevation
object CardDefaults {
    val shape: Shape @Composable get() = MaterialTheme.shapes.medium
    @Composable fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = contentColorFor(containerColor), disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified) = CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun elevatedCardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = CardColors(containerColor, contentColor, containerColor, contentColor)
    @Composable fun outlinedCardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = CardColors(containerColor, contentColor, containerColor, contentColor)
    /**
     * Always returns a 1.dp gray stroke and ignores enabled. Material3 takes the border color from
     * the color scheme and changes it when the card is disabled.
     */
    @Composable fun outlinedCardBorder(enabled: Boolean = true) = BorderStroke(1.dp, Color.Gray)
}
@Composable fun Card(modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.cardColors(), elevation: CardElevation = CardElevation(),
    border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) = emitNode("Card", modifier) { ColumnScopeInstance.content() }
@Composable fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardElevation(), border: BorderStroke? = null, interactionSource: MutableInteractionSource? = null, content: @Composable ColumnScope.() -> Unit) =
    clickNode("Card", onClick, modifier, enabled) { ColumnScopeInstance.content() }
@Composable fun ElevatedCard(modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.elevatedCardColors(),
    elevation: CardElevation = CardElevation(), content: @Composable ColumnScope.() -> Unit) = emitNode("ElevatedCard", modifier) { ColumnScopeInstance.content() }
@Composable fun ElevatedCard(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.elevatedCardColors(),
    elevation: CardElevation = CardElevation(), interactionSource: MutableInteractionSource? = null, content: @Composable ColumnScope.() -> Unit) =
    clickNode("ElevatedCard", onClick, modifier, enabled) { ColumnScopeInstance.content() }
@Composable fun OutlinedCard(modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.outlinedCardColors(),
    elevation: CardElevation = CardElevation(), border: BorderStroke = CardDefaults.outlinedCardBorder(), content: @Composable ColumnScope.() -> Unit) =
    emitNode("OutlinedCard", modifier) { ColumnScopeInstance.content() }
@Composable fun OutlinedCard(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = CardDefaults.shape, colors: CardColors = CardDefaults.outlinedCardColors(),
    elevation: CardElevation = CardElevation(), border: BorderStroke = CardDefaults.outlinedCardBorder(), interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit) = clickNode("OutlinedCard", onClick, modifier, enabled) { ColumnScopeInstance.content() }

@Composable fun Surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = MaterialTheme.colorScheme.surface, contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp, border: BorderStroke? = null, content: @Composable () -> Unit) =
    emitNode("Surface", modifier) { CompositionLocalProvider(LocalContentColor provides contentColor, content = content) }
/**
 * Unlike the plain Surface above and Material3's clickable Surface, this overload and the
 * selectable one below do not provide LocalContentColor to their content. Text and icons inside
 * them therefore keep the outer content color.
 */
@Composable fun Surface(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape, color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color), tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp, border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit) = clickNode("Surface", onClick, modifier, enabled, content)
@Composable fun Surface(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface, contentColor: Color = contentColorFor(color), tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null, interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit) =
    emitNode("Surface", modifier.selectable(selected, enabled, onClick = onClick)) { content() }

class ListItemColors
@Composable fun ListItem(headlineContent: @Composable () -> Unit, modifier: Modifier = Modifier, overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null, leadingContent: (@Composable () -> Unit)? = null, trailingContent: (@Composable () -> Unit)? = null,
    colors: ListItemColors = ListItemColors(), tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp) = emitNode("ListItem", modifier) {
    leadingContent?.invoke(); overlineContent?.invoke(); headlineContent(); supportingContent?.invoke(); trailingContent?.invoke() }

@Composable fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) = emitNode("Divider", modifier)
@Composable fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) = emitNode("Divider", modifier)

@Composable fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp, trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Square) = emitNode("Progress", modifier)
@Composable fun CircularProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp,
    trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Butt, gapSize: Dp = 4.dp) = emitNode("Progress", modifier, "progress" to progress())
@Composable fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Butt, gapSize: Dp = 4.dp) = emitNode("Progress", modifier)
@Composable fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Butt, gapSize: Dp = 4.dp, drawStopIndicator: DrawScopeBlock = {}) = emitNode("Progress", modifier, "progress" to progress())
typealias DrawScopeBlock = androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit

class ChipColors
class ChipElevation
class SelectableChipColors
@Composable fun AssistChip(onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null, shape: Shape = MaterialTheme.shapes.small, colors: ChipColors = ChipColors(), elevation: ChipElevation? = null,
    border: BorderStroke? = null, interactionSource: MutableInteractionSource? = null) = clickNode("Chip", onClick, modifier, enabled) { leadingIcon?.invoke(); label(); trailingIcon?.invoke() }
@Composable fun FilterChip(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, shape: Shape = MaterialTheme.shapes.small,
    colors: SelectableChipColors = SelectableChipColors(), elevation: ChipElevation? = null, border: BorderStroke? = null, interactionSource: MutableInteractionSource? = null) =
    emitNode("FilterChip", modifier.selectable(selected, enabled, onClick = onClick)) { leadingIcon?.invoke(); label(); trailingIcon?.invoke() }

class SwitchColors
class CheckboxColors
/**
 * thumbContent is never composed in this stub, while Material3 draws it inside the thumb.
 */
@Composable fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true, colors: SwitchColors = SwitchColors(), interactionSource: MutableInteractionSource? = null) =
    emitNode("Switch", if (onCheckedChange != null) modifier.toggleable(checked, enabled, onValueChange = onCheckedChange) else modifier, "checked" to checked)
@Composable fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: CheckboxColors = CheckboxColors(),
    interactionSource: MutableInteractionSource? = null) =
    emitNode("Checkbox", if (onCheckedChange != null) modifier.toggleable(checked, enabled, onValueChange = onCheckedChange) else modifier, "checked" to checked)
@Composable fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: MutableInteractionSource? = null) =
    emitNode("RadioButton", if (onClick != null) modifier.selectable(selected, enabled, onClick = onClick) else modifier, "selected" to selected)

class SliderColors(val thumbColor: Color = Color.Unspecified, val activeTrackColor: Color = Color.Unspecified, val activeTickColor: Color = Color.Unspecified,
    val inactiveTrackColor: Color = Color.Unspecified, val inactiveTickColor: Color = Color.Unspecified)
object SliderDefaults { @Composable fun colors(thumbColor: Color = MaterialTheme.colorScheme.primary, activeTrackColor: Color = MaterialTheme.colorScheme.primary,
    inactiveTrackColor: Color = MaterialTheme.colorScheme.surfaceVariant) = SliderColors(thumbColor, activeTrackColor, inactiveTrackColor = inactiveTrackColor) }
class SliderState(value: Float = 0f, val steps: Int = 0, var onValueChangeFinished: (() -> Unit)? = null, val valueRange: ClosedFloatingPointRange<Float> = 0f..1f) {
    private val held = mutableFloatStateOf(value)
    var onValueChange: ((Float) -> Unit)? = null
    /**
     * The setter only clamps the value to valueRange. Material3 SliderState also snaps the value
     * to the nearest step when steps is above zero.
     */
    var value: Float get() = held.floatValue; set(v) { held.floatValue = v.coerceIn(valueRange.start, valueRange.endInclusive) }
    /** Where the thumb sits between the range's ends, from 0 to 1. */
    val fraction get() = if (valueRange.endInclusive == valueRange.start) 0f else (value - valueRange.start) / (valueRange.endInclusive - valueRange.start)
    /** Moves the thumb to [v], as a drag that ends there does. */
    fun drag(v: Float) { onValueChange?.invoke(v) ?: run { value = v }; onValueChangeFinished?.invoke() }
}
/**
 * A string that does not parse as a float is dropped. A parsed value goes to onValueChange as it
 * is, with no clamping to valueRange or snapping to steps, whereas Material3 Slider reports values
 * already clamped and snapped.
 */
@Composable fun Slider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0, onValueChangeFinished: (() -> Unit)? = null, colors: SliderColors = SliderColors(), interactionSource: MutableInteractionSource? = null) =
    emitNode("Slider", modifier, "value" to value, "input" to if (enabled) { s: String -> s.toFloatOrNull()?.let(onValueChange); onValueChangeFinished?.invoke() } else null)
/**
 * The thumb and track slots are never composed here; Material3 composes them to draw the slider.
 */
@Composable fun Slider(state: SliderState, modifier: Modifier = Modifier, enabled: Boolean = true, colors: SliderColors = SliderColors(), interactionSource: MutableInteractionSource? = null,
    thumb: @Composable (SliderState) -> Unit = {}, track: @Composable (SliderState) -> Unit = {}) =
    emitNode("Slider", modifier, "value" to state.value, "input" to if (enabled) { s: String -> s.toFloatOrNull()?.let(state::drag) } else null)

class TextFieldColors
/**
 * The prefix, suffix, textStyle, singleLine and line-limit arguments of the text fields never
 * reach this node, so they have no effect in this stub.
 */
@Composable internal fun fieldNode(name: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
    label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?, leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?, isError: Boolean, visualTransformation: VisualTransformation, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions) =
    textFieldNode(name, visualTransformation.filter(AnnotatedString(value)).text.text, onValueChange, modifier, enabled, readOnly, keyboardOptions, keyboardActions,
        "error" to if (isError) true else null) { leadingIcon?.invoke(); label?.invoke(); if (value.isEmpty()) placeholder?.invoke(); trailingIcon?.invoke(); supportingText?.invoke() }
@Composable fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, prefix: (@Composable () -> Unit)? = null, suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = RectangleShape,
    colors: TextFieldColors = TextFieldColors()) = fieldNode("TextField", value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon,
    supportingText, isError, visualTransformation, keyboardOptions, keyboardActions)
@Composable fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, prefix: (@Composable () -> Unit)? = null, suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape = RectangleShape,
    colors: TextFieldColors = TextFieldColors()) = fieldNode("OutlinedTextField", value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon,
    supportingText, isError, visualTransformation, keyboardOptions, keyboardActions)
@Composable fun OutlinedTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current, label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1) =
    fieldNode("OutlinedTextField", value.text, { onValueChange(TextFieldValue(it)) }, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon,
        supportingText, isError, visualTransformation, keyboardOptions, keyboardActions)

class MenuItemColors
@Composable fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: androidx.compose.foundation.ScrollState = androidx.compose.foundation.rememberScrollState(), properties: PopupProperties = PopupProperties(),
    shape: Shape = MaterialTheme.shapes.extraSmall, containerColor: Color = Color.Unspecified, tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) { if (expanded) emitNode("DropdownMenu", modifier, "dismiss" to onDismissRequest) { ColumnScopeInstance.content() } }
@Composable fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null, enabled: Boolean = true, colors: MenuItemColors = MenuItemColors(), contentPadding: PaddingValues = PaddingValues(12.dp, 0.dp),
    interactionSource: MutableInteractionSource? = null) = clickNode("MenuItem", onClick, modifier, enabled) { leadingIcon?.invoke(); text(); trailingIcon?.invoke() }
@JvmInline value class ExposedDropdownMenuAnchorType(val name: String) { companion object { val PrimaryNotEditable = ExposedDropdownMenuAnchorType("PrimaryNotEditable")
    val PrimaryEditable = ExposedDropdownMenuAnchorType("PrimaryEditable"); val SecondaryEditable = ExposedDropdownMenuAnchorType("SecondaryEditable") } }
class ExposedDropdownMenuBoxScope internal constructor(private val expanded: Boolean, private val onExpandedChange: (Boolean) -> Unit) {
    fun Modifier.menuAnchor(type: ExposedDropdownMenuAnchorType = ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled: Boolean = true) =
        clickable(enabled) { onExpandedChange(!expanded) }
    fun Modifier.menuAnchor() = menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
    @Composable fun ExposedDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, scrollState: androidx.compose.foundation.ScrollState =
        androidx.compose.foundation.rememberScrollState(), matchTextFieldWidth: Boolean = true, shape: Shape = MaterialTheme.shapes.extraSmall, containerColor: Color = Color.Unspecified,
        tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp, border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) =
        DropdownMenu(expanded, onDismissRequest, modifier, content = content)
}
@Composable fun ExposedDropdownMenuBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, content: @Composable ExposedDropdownMenuBoxScope.() -> Unit) =
    emitNode("ExposedDropdownMenuBox", modifier, "expanded" to expanded) { ExposedDropdownMenuBoxScope(expanded, onExpandedChange).content() }

/**
 * The returned Indication draws nothing. Material3's ripple shows a pressed-state ripple.
 */
@Composable fun ripple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): Indication = object : Indication {}
/**
 * Returns the modifier unchanged. Material3 enforces a minimum 48.dp touch target here.
 */
fun Modifier.minimumInteractiveComponentSize() = this
