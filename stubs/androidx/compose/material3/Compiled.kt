// Stand-in for androidx.compose.material3 in the compiled form the code calls: mangled names, composer and flag arguments, $default masks; each hands on to the clean form.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.colorOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.node.emitNode

/** A composable lambda of the compiled form as a clean slot (null stays null). */
internal fun slot(f: Any?): (@androidx.compose.runtime.Composable () -> Unit)? = f?.let { { invokeComposable(it) } }
internal fun <S> scoped(f: Any?): @androidx.compose.runtime.Composable S.() -> Unit = { invokeComposable(f, this) }
private fun on(mask: Int, bit: Int, v: Boolean, def: Boolean) = if (mask and (1 shl bit) != 0) def else v
@Suppress("UNCHECKED_CAST") private fun click(f: Any?) = (f ?: {}) as () -> Unit

object TextKt {
    @JvmField val LocalTextStyle = androidx.compose.material3.LocalTextStyle
    /**
     * Font size, style, letter spacing, alignment, line height, wrapping, line limits and
     * onTextLayout are ignored here. An AnnotatedString also loses its font family, decoration and
     * overflow.
     */
    @JvmStatic fun Text__4IGK_g(text: Any?, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int) =
        if (text is AnnotatedString) Text(text, modifier ?: Modifier, colorOf(color), fontWeight = fontWeight, style = style ?: LocalTextStyle.current)
        else Text(text.toString(), modifier ?: Modifier, colorOf(color), fontWeight = fontWeight, fontFamily = fontFamily, textDecoration = textDecoration,
            overflow = TextOverflow(if (overflow == 0) 1 else overflow), style = style ?: LocalTextStyle.current)
}
fun Text__4IGK_g(text: Any?, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any,
    textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int) = TextKt.Text__4IGK_g(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

object IconKt {
    @JvmStatic fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
        Icon(imageVector, contentDescription, modifier ?: Modifier, colorOf(tint))
    @JvmStatic fun Icon_ww6aTOc_2(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
        Icon(painter, contentDescription, modifier ?: Modifier, colorOf(tint))
}
fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
    IconKt.Icon_ww6aTOc(imageVector, contentDescription, modifier, tint, composer, changed, default)

object SurfaceKt {
    // Content color, both elevations and the border are dropped here, unlike in the library.
    @JvmStatic fun Surface_T9BRK9s(modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?,
        content: Any?, composer: Composer, changed: Int, default: Int) = Surface(modifier ?: Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape,
        if (default and 4 != 0) MaterialTheme.colorScheme.surface else colorOf(color), content = slot(content)!!)
}
object ListItemKt {
    @JvmStatic fun ListItem_HXNGIdc(headlineContent: Any?, modifier: Modifier?, overlineContent: Any?, supportingContent: Any?, leadingContent: Any?, trailingContent: Any?,
        colors: ListItemColors?, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int) =
        ListItem(slot(headlineContent)!!, modifier ?: Modifier, slot(overlineContent), slot(supportingContent), slot(leadingContent), slot(trailingContent))
}
object CardKt {
    /**
     * Shape, colors, elevation, border, padding and interaction source are ignored by these button
     * stubs.
     */
    @JvmStatic fun TextButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?,
        contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any?, composer: Composer, changed: Int, default: Int) =
        TextButton(click(onClick), modifier ?: Modifier, on(default, 2, enabled, true), content = scoped(content))
    @JvmStatic fun OutlinedButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?,
        contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any?, composer: Composer, changed: Int, default: Int) =
        OutlinedButton(click(onClick), modifier ?: Modifier, on(default, 2, enabled, true), content = scoped(content))
    @JvmStatic fun IconButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?, content: Any?,
        composer: Composer, changed: Int, default: Int) = IconButton(click(onClick), modifier ?: Modifier, on(default, 2, enabled, true), content = slot(content)!!)
}
object ChipKt {
    /**
     * The chip is always enabled whatever enabled says, and shape, colors, elevation and border
     * are dropped.
     */
    @JvmStatic fun FilterChip(selected: Boolean, onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?, shape: Shape?,
        colors: SelectableChipColors?, elevation: ChipElevation?, border: BorderStroke?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, changed1: Int) =
        FilterChip(selected, click(onClick), slot(label)!!, modifier ?: Modifier, true, slot(leadingIcon), slot(trailingIcon))
}
object ProgressIndicatorKt {
    /**
     * Color, stroke width, track color and stroke cap are ignored here.
     */
    @JvmStatic fun CircularProgressIndicator_LxG7B9w(modifier: Modifier?, color: Any, strokeWidth: Float, trackColor: Any, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        CircularProgressIndicator(modifier ?: Modifier)
    @JvmStatic fun LinearProgressIndicator_GJbTh5U(progress: Function0<*>, modifier: Modifier?, color: Any, trackColor: Any, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?,
        composer: Composer, changed: Int, default: Int) = LinearProgressIndicator({ (progress() as Number).toFloat() }, modifier ?: Modifier)
}
object ScaffoldKt {
    /** The compiled scaffold: bars and hosts as slots, the scoped slots and the content with no padding. */
    @JvmStatic fun Scaffold_e6lDHHw(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, scopedSlot: Any?, fab: Any?, slot5: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, scopedSlot2: Any?, content: Any?, composer: Composer, changed: Int, changedHigh: Int, default: Int) =
        emitNode("Scaffold", modifier ?: Modifier) { val p = PaddingValues(0.dp); listOf(topBar, bottomBar, slot5, fab, snackbarHost).forEach { invokeComposable(it) }
            // Every padding-taking slot gets zero padding here, whereas the library passes padding
            // that clears the bars. Fab position and colors are ignored.
            invokeComposable(scopedSlot, p); invokeComposable(scopedSlot2, p); invokeComposable(content, p) }
}
object AppBarKt {
    @JvmStatic fun CenterAlignedTopAppBar_GHTll3U(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?, colors: TopAppBarColors?,
        scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, default: Int) =
        CenterAlignedTopAppBar(slot(title)!!, modifier ?: Modifier, slot(navigationIcon) ?: {}, scoped(actions), scrollBehavior = scrollBehavior)
    /** Settles the bar at the nearer of its collapsed and expanded heights, at once. */
    @JvmStatic suspend fun `_access$settleAppBar`(state: TopAppBarState, velocity: Float, flingAnimationSpec: Any?, snapAnimationSpec: Any?): androidx.compose.ui.unit.Velocity {
        // The specs are ignored and the bar jumps to its end height with no animation, returning
        // the whole velocity unconsumed, while the library flings and snaps.
        if (state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) state.heightOffset = if (state.collapsedFraction < .5f) 0f else state.heightOffsetLimit
        return androidx.compose.ui.unit.Velocity(0f, velocity)
    }
}
object NavigationDrawerKt {
    @JvmStatic fun NavigationDrawerItem(label: Any?, selected: Boolean, onClick: Any?, modifier: Modifier?, icon: Any?, badge: Any?, shape: Shape?, colors: NavigationDrawerItemColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int) =
        NavigationDrawerItem(slot(label)!!, selected, click(onClick), modifier ?: Modifier, slot(icon), slot(badge), colors = colors ?: DefaultDrawerItemsColor())
}
object OutlinedTextFieldKt {
    /**
     * Only the first of trailingIcon, prefix and suffix that is present is shown, unlike the
     * library, which shows each. Shape, colors and text style are ignored.
     */
    @JvmStatic fun OutlinedTextField(value: String, onValueChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?,
        shape: Shape?, colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int) =
        @Suppress("UNCHECKED_CAST") fieldNode("OutlinedTextField", value, (onValueChange ?: {}) as (String) -> Unit, modifier ?: Modifier, on(default, 3, enabled, true),
            on(default, 4, readOnly, false), slot(label), slot(placeholder), slot(leadingIcon), slot(trailingIcon) ?: slot(prefix) ?: slot(suffix), slot(supportingText), isError,
            visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default)
}
object AndroidMenu_androidKt {
    @JvmStatic fun DropdownMenuItem(text: Any?, onClick: Any?, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: MenuItemColors?,
        contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int) =
        DropdownMenuItem(slot(text)!!, click(onClick), modifier ?: Modifier, slot(leadingIcon), slot(trailingIcon))
}
object ColorSchemeKt {
    @JvmField val LocalColorScheme = androidx.compose.material3.LocalColorScheme
    @JvmStatic fun getValue(key: Int, composer: Composer): Color = LocalColorScheme.current.byKey(key)
    @JvmStatic fun contentColorFor_ek8zF_U(color: Any, composer: Composer): Color = contentColorFor(colorOf(color))
}
object ShapesKt { @JvmField val LocalShapes = androidx.compose.material3.LocalShapes }
object TypographyKt { @JvmField val LocalTypography = androidx.compose.material3.LocalTypography }
