// Stand-in for androidx.compose.foundation.gestures: anchored dragging as state that snaps and animates to anchors at once; pointer gestures are never delivered.
package androidx.compose.foundation.gestures

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.mod

enum class Orientation { Vertical, Horizontal }

interface DraggableAnchors<T> {
    fun positionOf(value: T): Float
    fun hasAnchorFor(value: T): Boolean
    fun closestAnchor(position: Float): T?
    fun closestAnchor(position: Float, searchUpwards: Boolean): T?
    fun minAnchor(): Float
    fun maxAnchor(): Float
    val size: Int
}
class MapDraggableAnchors<T>(private val anchors: Map<T, Float>) : DraggableAnchors<T> {
    override fun positionOf(value: T) = anchors[value] ?: Float.NaN
    override fun hasAnchorFor(value: T) = anchors.containsKey(value)
    override fun closestAnchor(position: Float) = anchors.minByOrNull { kotlin.math.abs(it.value - position) }?.key
    override fun closestAnchor(position: Float, searchUpwards: Boolean) =
        anchors.filter { if (searchUpwards) it.value >= position else it.value <= position }.minByOrNull { kotlin.math.abs(it.value - position) }?.key ?: closestAnchor(position)
    override fun minAnchor() = anchors.values.minOrNull() ?: Float.NaN
    override fun maxAnchor() = anchors.values.maxOrNull() ?: Float.NaN
    override val size get() = anchors.size
    override fun equals(other: Any?) = other is MapDraggableAnchors<*> && other.anchors == anchors
    override fun hashCode() = anchors.hashCode()
}
class DraggableAnchorsConfig<T> { internal val anchors = LinkedHashMap<T, Float>(); infix fun T.at(position: Float) { anchors[this] = position } }
fun <T : Any> DraggableAnchors(builder: DraggableAnchorsConfig<T>.() -> Unit): DraggableAnchors<T> = MapDraggableAnchors(DraggableAnchorsConfig<T>().apply(builder).anchors)


/** The sheet state: its value and offset change at once on snap, animate or drag (there are no frames to animate over). */
class AnchoredDraggableState<T>(initialValue: T, val positionalThreshold: (Float) -> Float = { it / 2 }, val velocityThreshold: () -> Float = { 0f },
    val snapAnimationSpec: Any? = null, val decayAnimationSpec: Any? = null, val confirmValueChange: (T) -> Boolean = { true }) {
    constructor(initialValue: T, anchors: DraggableAnchors<T>, positionalThreshold: (Float) -> Float = { it / 2 }, velocityThreshold: () -> Float = { 0f },
        snapAnimationSpec: Any? = null, decayAnimationSpec: Any? = null, confirmValueChange: (T) -> Boolean = { true }) :
        this(initialValue, positionalThreshold, velocityThreshold, snapAnimationSpec, decayAnimationSpec, confirmValueChange) { updateAnchors(anchors) }
    private val current = mutableStateOf(initialValue)
    private val target = mutableStateOf(initialValue)
    private val position = mutableFloatStateOf(Float.NaN)
    var anchors: DraggableAnchors<T> = MapDraggableAnchors(emptyMap()); private set
    val currentValue: T get() = current.value
    val targetValue: T get() = target.value
    val settledValue: T get() = current.value
    val offset: Float get() = position.floatValue
    // Fixed at 1 here, while Compose reports the fraction of the way from the settled value to the
    // target.
    val progress: Float get() = 1f
    fun progress(from: T, to: T): Float {
        val a = anchors.positionOf(from); val b = anchors.positionOf(to)
        return if (a == b || offset.isNaN()) 1f else ((offset - a) / (b - a)).coerceIn(0f, 1f)
    }
    fun requireOffset(): Float { check(!offset.isNaN()) { "The offset was read before being initialized." }; return offset }
    fun updateAnchors(newAnchors: DraggableAnchors<T>, newTarget: T = targetValue) {
        anchors = newAnchors
        if (newAnchors.hasAnchorFor(newTarget)) settle(newTarget)
    }
    internal fun settle(value: T) { current.value = value; target.value = value; anchors.positionOf(value).let { if (!it.isNaN()) position.floatValue = it } }
    fun dispatchRawDelta(delta: Float): Float {
        val old = if (offset.isNaN()) 0f else offset
        position.floatValue = (old + delta).coerceIn(anchors.minAnchor(), anchors.maxAnchor())
        anchors.closestAnchor(offset)?.let { current.value = it; target.value = it }
        return offset - old
    }
    // Ignores the velocity, both thresholds and confirmValueChange, and snaps to the nearest
    // anchor; Compose weighs the thresholds and velocity and consults confirmValueChange.
    suspend fun settle(velocity: Float): Float { anchors.closestAnchor(offset)?.let { settle(it) }; return 0f }
    suspend fun snapTo(targetValue: T) { if (confirmValueChange(targetValue)) settle(targetValue) }
    suspend fun animateTo(targetValue: T, animationSpec: Any? = null) = snapTo(targetValue)
}
@Suppress("EXTENSION_SHADOWED_BY_MEMBER") suspend fun <T> AnchoredDraggableState<T>.snapTo(targetValue: T) = snapTo(targetValue)
@Suppress("EXTENSION_SHADOWED_BY_MEMBER") suspend fun <T> AnchoredDraggableState<T>.animateTo(targetValue: T, animationSpec: Any? = null) = animateTo(targetValue, animationSpec)
fun <T> Modifier.anchoredDraggable(state: AnchoredDraggableState<T>, orientation: Orientation, enabled: Boolean = true, reverseDirection: Boolean = false,
    interactionSource: MutableInteractionSource? = null, overscrollEffect: Any? = null, startDragImmediately: Boolean = false, flingBehavior: Any? = null) = mod("anchoredDraggable", state)

/**
 * Has no scroll function, which Compose's ScrollableState requires, so state here moves only
 * through dispatchRawDelta.
 */
interface ScrollableState {
    fun dispatchRawDelta(delta: Float): Float
    val isScrollInProgress: Boolean
    val canScrollForward: Boolean get() = true
    val canScrollBackward: Boolean get() = true
}
interface DraggableState { fun dispatchRawDelta(delta: Float) }
fun DraggableState(onDelta: (Float) -> Unit): DraggableState = object : DraggableState { override fun dispatchRawDelta(delta: Float) = onDelta(delta) }
/**
 * Returns the modifier unchanged, so no drag handling is attached, where Compose adds a
 * drag-gesture node.
 */
fun Modifier.draggable(state: DraggableState, orientation: Orientation, enabled: Boolean = true, interactionSource: MutableInteractionSource? = null,
    startDragImmediately: Boolean = false, onDragStarted: suspend Any.(Offset) -> Unit = {}, onDragStopped: suspend Any.(Float) -> Unit = {}, reverseDirection: Boolean = false) = this

interface PressGestureScope
/**
 * Hands onTap and onLongPress to the scope and returns at once, ignoring onDoubleTap and onPress;
 * Compose's version suspends while it detects the gestures itself.
 */
suspend fun PointerInputScope.detectTapGestures(onDoubleTap: ((Offset) -> Unit)? = null, onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend PressGestureScope.(Offset) -> Unit = {}, onTap: ((Offset) -> Unit)? = null) { tap = onTap; longPress = onLongPress }
