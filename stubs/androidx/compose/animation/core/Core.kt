// Stand-in for androidx.compose.animation.core: animations end at once (there are no frames): values jump to their targets.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

interface AnimationSpec<T>
interface FiniteAnimationSpec<T> : AnimationSpec<T>
class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing = FastOutSlowInEasing) : FiniteAnimationSpec<T>
class SpringSpec<T>(val dampingRatio: Float = 1f, val stiffness: Float = 1500f, val visibilityThreshold: T? = null) : FiniteAnimationSpec<T>
class FloatSpringSpec(val dampingRatio: Float = 1f, val stiffness: Float = 1500f, val visibilityThreshold: Float = .01f) : FloatAnimationSpec
interface FloatAnimationSpec : AnimationSpec<Float>
class InfiniteRepeatableSpec<T>(val animation: AnimationSpec<T>, val repeatMode: RepeatMode = RepeatMode.Restart) : AnimationSpec<T>
enum class RepeatMode { Restart, Reverse }
fun interface Easing { fun transform(fraction: Float): Float }
val LinearEasing = Easing { it }
/**
 * Returns the fraction unchanged, so transform(0.5f) gives 0.5f, while Compose's
 * FastOutSlowInEasing is a cubic Bézier curve that bends the fraction.
 */
val FastOutSlowInEasing = Easing { it }
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing) = TweenSpec<T>(durationMillis, delayMillis, easing)
fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null) = SpringSpec(dampingRatio, stiffness, visibilityThreshold)
fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart) = InfiniteRepeatableSpec(animation, repeatMode)
/** The visibility thresholds animations use, by value type. */
val visibilityThresholdMap: Map<Any, Float> = mapOf(Int::class to 1f, Float::class to .01f, Dp::class to .1f, IntOffset::class to 1f, IntSize::class to 1f)

abstract class AnimationVector { abstract val size: Int; abstract operator fun get(index: Int): Float }
class AnimationVector1D(var value: Float) : AnimationVector() { override val size get() = 1; override fun get(index: Int) = value }
class TwoWayConverter<T, V : AnimationVector>(val convertToVector: (T) -> V, val convertFromVector: (V) -> T)
val Float.Companion.VectorConverter get() = TwoWayConverter<Float, AnimationVector1D>({ AnimationVector1D(it) }, { it.value })
enum class AnimationEndReason { BoundReached, Finished }
class AnimationResult<T, V : AnimationVector>(val endState: Any?, val endReason: AnimationEndReason)

/** Holds a value that animations move; here each animation sets the target at once. */
class Animatable<T, V : AnimationVector>(initialValue: T, val typeConverter: TwoWayConverter<T, V>? = null, val visibilityThreshold: T? = null, val label: String = "Animatable") {
    private val held = mutableStateOf(initialValue)
    val value: T get() = held.value
    var targetValue: T = initialValue; private set
    val isRunning get() = false
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null, initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null): AnimationResult<T, V> {
        // Jumps to the target, runs block once and returns a null end state, whereas Compose steps
        // through frames, calls block on each one and reports the end state.
        snapTo(targetValue); block?.invoke(this); return AnimationResult(null, AnimationEndReason.Finished)
    }
    suspend fun snapTo(targetValue: T) { this.targetValue = targetValue; held.value = targetValue }
    /**
     * Does nothing here; Compose cancels a running animation.
     */
    suspend fun stop() {}
}
fun Animatable(initialValue: Float, visibilityThreshold: Float = .01f) = Animatable<Float, AnimationVector1D>(initialValue, Float.VectorConverter, visibilityThreshold)

@Composable fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>? = null, visibilityThreshold: Float = .01f, label: String = "FloatAnimation",
    finishedListener: ((Float) -> Unit)? = null): State<Float> = remember { mutableStateOf(targetValue) }.apply { value = targetValue }
object AnimateAsStateKt {
    @JvmStatic fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>?, finishedListener: Any?, composer: Composer, changed: Int, default: Int) =
        androidx.compose.animation.core.animateFloatAsState(targetValue)
}


/** R8 merged small lambdas here: a horizontal slide's offset from a size (kinds 1, 2). */
class `SuspendAnimationKt$animate$3`(val kind: Int, val offset: (Int) -> Int) : (IntSize) -> IntOffset { override fun invoke(size: IntSize) = IntOffset(offset(size.width), 0) }
/** R8 merged compose internals here; the code implements the animation specs by dimension. */
interface Animations { operator fun get(index: Int): FloatAnimationSpec }
