// Stand-in for androidx.compose.animation: visibility and content changes take effect at once; transitions are plain values.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class TransitionData(val fade: Any? = null, val slide: Slide? = null, val changeSize: Any? = null, val scale: Any? = null, val hold: Boolean = false)
class Slide(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)
sealed class EnterTransition { abstract val data: TransitionData
    /**
     * Only fade and slide survive a sum, with the left operand winning when both are set, while
     * Compose also merges size change and scale; because expand, shrink and scale are filed under
     * fade here, fadeIn() + expandIn() keeps only the fadeIn kind.
     */
    operator fun plus(enter: EnterTransition): EnterTransitionImpl = EnterTransitionImpl(TransitionData(data.fade ?: enter.data.fade, data.slide ?: enter.data.slide))
    companion object { val None: EnterTransition get() = EnterTransitionImpl.None } }
class EnterTransitionImpl(override val data: TransitionData) : EnterTransition() { companion object { @JvmField val None = EnterTransitionImpl(TransitionData()) } }
sealed class ExitTransition { abstract val data: TransitionData
    operator fun plus(exit: ExitTransition): ExitTransitionImpl = ExitTransitionImpl(TransitionData(data.fade ?: exit.data.fade, data.slide ?: exit.data.slide))
    companion object { val None: ExitTransition get() = ExitTransitionImpl.None } }
class ExitTransitionImpl(override val data: TransitionData) : ExitTransition() { companion object { @JvmField val None = ExitTransitionImpl(TransitionData()) } }
/**
 * Expand, shrink and scale effects are stored as a kind string in fade, with their specs and
 * parameters dropped, unlike Compose, which keeps each effect in its own field.
 */
private fun enter(kind: String) = EnterTransitionImpl(TransitionData(fade = kind))
private fun exit(kind: String) = ExitTransitionImpl(TransitionData(fade = kind))
fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = spring(), initialAlpha: Float = 0f): EnterTransition = enter("fadeIn")
fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = spring(), targetAlpha: Float = 0f): ExitTransition = exit("fadeOut")
fun slideInVertically(animationSpec: FiniteAnimationSpec<IntOffset> = spring(), initialOffsetY: (fullHeight: Int) -> Int = { -it / 2 }): EnterTransition =
    EnterTransitionImpl(TransitionData(slide = Slide({ IntOffset(0, initialOffsetY(it.height)) }, animationSpec)))
fun slideOutVertically(animationSpec: FiniteAnimationSpec<IntOffset> = spring(), targetOffsetY: (fullHeight: Int) -> Int = { -it / 2 }): ExitTransition =
    ExitTransitionImpl(TransitionData(slide = Slide({ IntOffset(0, targetOffsetY(it.height)) }, animationSpec)))
fun expandVertically(animationSpec: FiniteAnimationSpec<IntSize> = spring(), expandFrom: Alignment.Vertical = Alignment.Bottom, clip: Boolean = true,
    initialHeight: (fullHeight: Int) -> Int = { 0 }): EnterTransition = enter("expandVertically")
fun shrinkVertically(animationSpec: FiniteAnimationSpec<IntSize> = spring(), shrinkTowards: Alignment.Vertical = Alignment.Bottom, clip: Boolean = true,
    targetHeight: (fullHeight: Int) -> Int = { 0 }): ExitTransition = exit("shrinkVertically")
fun expandIn(animationSpec: FiniteAnimationSpec<IntSize> = spring()): EnterTransition = enter("expandIn")
fun shrinkOut(animationSpec: FiniteAnimationSpec<IntSize> = spring()): ExitTransition = exit("shrinkOut")
fun scaleIn(animationSpec: FiniteAnimationSpec<Float> = spring(), initialScale: Float = 0f): EnterTransition = enter("scaleIn")
fun scaleOut(animationSpec: FiniteAnimationSpec<Float> = spring(), targetScale: Float = 0f): ExitTransition = exit("scaleOut")
object EnterExitTransitionKt {
    @JvmStatic fun `fadeIn$default`(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int) = fadeIn() as EnterTransitionImpl
    @JvmStatic fun `fadeOut$default`(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int) = fadeOut() as ExitTransitionImpl
    @JvmStatic fun `expandVertically$default`(animationSpec: FiniteAnimationSpec<IntSize>?, mask: Int) = expandVertically() as EnterTransitionImpl
    @JvmStatic fun `shrinkVertically$default`(animationSpec: FiniteAnimationSpec<IntSize>?, shrinkTowards: Alignment.Vertical?, mask: Int) = shrinkVertically() as ExitTransitionImpl
}

class SizeTransform(val clip: Boolean = true, val sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> = { _, _ -> spring() })
class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition, targetContentZIndex: Float = 0f, val sizeTransform: SizeTransform? = SizeTransform())
infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)
/**
 * The result always has z-index 0, whereas Compose sets the size transform on the same
 * ContentTransform and keeps its z-index.
 */
infix fun ContentTransform.using(sizeTransform: SizeTransform?) = ContentTransform(targetContentEnter, initialContentExit, 0f, sizeTransform)

interface AnimatedVisibilityScope { val transition: Any? get() = null }
interface AnimatedContentScope : AnimatedVisibilityScope
class AnimatedContentScopeImpl : AnimatedContentScope
object AnimatedVisibilityScopeImpl : AnimatedVisibilityScope
interface AnimatedContentTransitionScope<S> {
    val initialState: S; val targetState: S; val contentAlignment: Alignment get() = Alignment.TopStart
    @JvmInline value class SlideDirection(val value: Int) { companion object { val Left = SlideDirection(0); val Right = SlideDirection(1); val Up = SlideDirection(2)
        val Down = SlideDirection(3); val Start = SlideDirection(4); val End = SlideDirection(5) } }
    /**
     * The towards argument is ignored: the slide is always horizontal by initialOffset of the
     * width, whereas Compose picks the axis and sign from the direction, so Up and Down slide
     * vertically there.
     */
    fun slideIntoContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset> = spring(), initialOffset: (Int) -> Int = { it }): EnterTransition =
        EnterTransitionImpl(TransitionData(slide = Slide({ IntOffset(initialOffset(it.width), 0) }, animationSpec)))
    fun slideOutOfContainer(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset> = spring(), targetOffset: (Int) -> Int = { it }): ExitTransition =
        ExitTransitionImpl(TransitionData(slide = Slide({ IntOffset(targetOffset(it.width), 0) }, animationSpec)))
    infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)
}
class AnimatedContentTransitionScopeImpl<S>(override val initialState: S, override val targetState: S) : AnimatedContentTransitionScope<S> {
    /**
     * Start counts as left and End as right whatever the layout direction; Compose swaps them in
     * right-to-left layouts.
     */
    fun isLeft_gWo6LJ4(towards: Int) = towards == 0 || towards == 4
    fun isRight_gWo6LJ4(towards: Int) = towards == 1 || towards == 5
}

/** Shows [content] while [visible]; nothing animates. */
@Composable fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn() + expandIn(), exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) { if (visible) emitNode("AnimatedVisibility", modifier) { AnimatedVisibilityScopeImpl.content() } }
/**
 * Content leaves the tree as soon as visible turns false, whereas Compose keeps it composed until
 * the exit transition ends.
 */
@Composable fun RowScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn() + expandIn(), exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) = androidx.compose.animation.AnimatedVisibility(visible, modifier, enter, exit, label, content)
@Composable fun ColumnScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn() + expandIn(), exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) = androidx.compose.animation.AnimatedVisibility(visible, modifier, enter, exit, label, content)
/** Shows [content] for [targetState] at once, in a group keyed by its content key. */
@Composable fun <S> AnimatedContent(targetState: S, modifier: Modifier = Modifier, transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentAlignment: Alignment = Alignment.TopStart, label: String = "AnimatedContent", contentKey: (targetState: S) -> Any? = { it },
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit) {
    val c = currentComposer
    // The transitionSpec is never called, so nothing enters or exits on a target change, unlike
    // Compose.
    emitNode("AnimatedContent", modifier) { c.startGroup(contentKey(targetState)); try { AnimatedContentScopeImpl().content(targetState) } finally { c.endGroup() } }
}
@Composable fun <T> Crossfade(targetState: T, modifier: Modifier = Modifier, animationSpec: FiniteAnimationSpec<Float> = spring(), label: String = "Crossfade",
    content: @Composable (T) -> Unit) = AnimatedContent(targetState, modifier, label = label) { content(it) }
fun Modifier.animateContentSize(animationSpec: FiniteAnimationSpec<IntSize> = spring(), finishedListener: ((IntSize, IntSize) -> Unit)? = null) = this
/**
 * The state holds the target at once and finishedListener is never called, whereas Compose
 * animates toward the target and calls the listener at the end.
 */
@Composable fun animateColorAsState(targetValue: Color, animationSpec: AnimationSpec<Color>? = null, label: String = "ColorAnimation", finishedListener: ((Color) -> Unit)? = null): State<Color> =
    remember { mutableStateOf(targetValue) }.apply { value = targetValue }

/** R8 merged animation entry points here; these are those the code calls, in compiled form. */
object CrossfadeKt {
    @JvmStatic fun equals_impl0(a: Int, b: Int) = a == b
    @JvmStatic fun AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        androidx.compose.animation.AnimatedVisibility(visible, modifier ?: Modifier) { androidx.compose.runtime.invokeComposable(content, this) }
    @JvmStatic fun AnimatedVisibility(scope: Any?, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int) = AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, 0)
    @JvmStatic fun <S> AnimatedContent(targetState: S, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Alignment?, label: String?, contentKey: Any?, content: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        androidx.compose.animation.AnimatedContent(targetState, modifier ?: Modifier) { androidx.compose.runtime.invokeComposable(content, this, it) }
}

/** R8 merged small lambdas of slideIntoContainer/slideOutOfContainer into these classes; the kind picks the body. */
class `CrossfadeKt$Crossfade$3` private constructor() : (Int) -> Int {
    override fun invoke(size: Int) = size
    companion object { @JvmField val `INSTANCE$3` = `CrossfadeKt$Crossfade$3`(); @JvmField val `INSTANCE$4` = `CrossfadeKt$Crossfade$3`() }
}
/** The container offset for a slide in (kinds 0-3: left, right, up, down) or out (kinds 4-7). */
class `AnimatedContentTransitionScopeImpl$slideIntoContainer$1` private constructor(val offset: (Int) -> Int, val kind: Int) : (Int) -> Int {
    constructor(initialOffset: (Int) -> Int, scope: AnimatedContentTransitionScopeImpl<*>, kind: Int) : this(initialOffset, kind)
    constructor(scope: AnimatedContentTransitionScopeImpl<*>, targetOffset: (Int) -> Int, kind: Int) : this(targetOffset, kind)
    override fun invoke(size: Int) = if (kind % 2 == 0) offset(size) else -offset(size)
}
