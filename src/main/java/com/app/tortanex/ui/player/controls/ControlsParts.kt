/*
 * Small building blocks of the player controls. Slider hands Material's slider custom thumb and
 * track slots that share one remembered thumb size and one set of default colours, so both parts
 * read the same values. DeboundInteractions sits between a clickable element and its ripple and
 * thins out what readers of its interactions see. The arrow icons are built on first read and
 * reused after that.
 */
package com.app.tortanex.ui.player.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.app.tortanex.util.OffsetSizeModifier
import kotlin.math.roundToInt
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

/** Shows or hides the content with a plain fade. */
@Composable
fun FadeVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut(), content = content)

/** Moves the content by an offset worked out from its own measured size (given as an offset: width, height). */
fun Modifier.offsetRelatively(offset: (Offset) -> Offset): Modifier = then(OffsetSizeModifier { size ->
    offset(Offset(size.width.toFloat(), size.height.toFloat())).let { IntOffset(it.x.roundToInt(), it.y.roundToInt()) }
})

/** An interaction source whose readers (the ripple) see interactions only once they settle, so a double tap shows once. */
class DeboundInteractions : MutableInteractionSource {
    // Emissions with no subscribers are dropped at once. With subscribers, up to 16 interactions
    // wait here for slow collectors; past that, tryEmit returns false and the interaction is lost.
    private val source = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    // An interaction reaches readers only if no newer one follows within 100 ms, and then it
    // arrives 100 ms late. For example, with two taps 60 ms apart, only the last interaction of
    // the second tap gets through.
    @OptIn(FlowPreview::class)
    override val interactions: Flow<Interaction> = source.debounce(100)
    override suspend fun emit(interaction: Interaction) = source.emit(interaction)
    override fun tryEmit(interaction: Interaction) = source.tryEmit(interaction)
}

/** The player's own icons: one arrow of the seek animations, drawn edge to edge. */
object MaterialIcons {
    /**
     * The base edge is at x 0 and the tip at x 8.5, so this arrow points right; lazy builds it
     * once, on first access.
     */
    val SingleFastForwardNoPadding: ImageVector by lazy { arrow("SingleFastForwardNoPadding", 0f, 8.5f) }
    /**
     * The mirror case: the base is at x 8.5 and the tip at x 0, so this arrow points left.
     */
    val SingleFastRewindNoPadding: ImageVector by lazy { arrow("SingleFastRewindNoPadding", 8.5f, 0f) }

    private fun arrow(name: String, baseX: Float, tipX: Float): ImageVector {
        // A filled triangle runs from the base's top corner to the tip at mid-height and down to
        // the base's bottom corner, so its corners touch all four edges of the 8.5 by 12 box.
        val path = PathBuilder().apply { moveTo(baseX, 0f); lineTo(tipX, 6f); lineTo(baseX, 12f); close() }
        // The viewport equals the dp size, so one path unit is one dp. An Icon's tint replaces the
        // black fill.
        return ImageVector.Builder(name, 8.5.dp, 12.dp, 8.5f, 12f).apply { addPath(path.nodes, fill = SolidColor(Color.Black)) }.build()
    }
}

/** The seek slider's track: the played part up to the thumb over the rest. */
@Composable
fun Track(state: SliderState, colors: SliderColors, size: Dp, modifier: Modifier?) =
    Canvas((modifier ?: Modifier).fillMaxWidth().height(size), SliderTrackDrawer(state, size, colors))

/** The seek slider's thumb: a dot of [thumbState]'s size centred in a box of [thumbSize]. */
@Composable
fun Thumb(thumbSize: State<Dp>, thumbState: State<Dp>, colors: SliderColors, modifier: Modifier?) =
    Box((modifier ?: Modifier).size(thumbSize.value), contentAlignment = Alignment.Center) {
        // The dot follows thumbState while the box stays at thumbSize. For example, a 6 dp dot
        // sits centred in a 12 dp box, and the layout does not move.
        Canvas(Modifier.size(thumbState.value)) { drawCircle(colors.thumbColor) }
    }

/** The player's seek bar: a slider drawn with the player's own thumb and track. */
@Composable
fun Slider(state: SliderState, modifier: Modifier, enabled: Boolean) {
    val colors = SliderDefaults.colors()
    // Remembered once and handed to both slots, so the thumb and the track read the same size; it
    // starts at 12 dp.
    val thumbSize = remember { mutableStateOf(12.dp) }
    // Each slot gets its own SliderPartLambda, told apart by 0 for the thumb and 1 for the track;
    // a new instance is built each time a slot recomposes.
    androidx.compose.material3.Slider(state, modifier, enabled, colors,
        thumb = { SliderPartLambda(0, thumbSize, colors).invoke(it) }, track = { SliderPartLambda(1, thumbSize, colors).invoke(it) })
}
