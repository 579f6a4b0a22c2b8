// Stand-in for androidx.compose.runtime state and effects: values held for real, writes mark compositions for recomposing.
package androidx.compose.runtime

import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

interface SnapshotMutationPolicy<T> { fun equivalent(a: T, b: T): Boolean }
/** R8 merged the runtime's small singletons (policies, the empty slot marker) into this class; the kind tells them apart. */
class NeverEqualPolicy(private val kind: Int) : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = when (kind) { 1 -> a == b; 2 -> a === b; else -> false }
    override fun toString() = if (kind < 0) "Empty" else "NeverEqualPolicy"
    companion object {
        @JvmField val INSTANCE = NeverEqualPolicy(0)
        @JvmField val `INSTANCE$3` = INSTANCE
    }
}
private val structural = NeverEqualPolicy(1)
@Suppress("UNCHECKED_CAST") fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = structural as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST") fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy.INSTANCE as SnapshotMutationPolicy<T>

/** Every state write lands here: it bumps [version] (for snapshotFlow) and marks the compositions dirty. */
object StateWrites {
    val version = MutableStateFlow(0L)
    /** A write always bumps [version] (snapshotFlow); it recomposes only when composition has read the state. */
    fun written(read: Boolean = true) { version.update { it + 1 }; if (read) StandInComposition.invalidateAll() }
}

@Stable interface State<out T> { val value: T }
@Stable interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}
interface IntState : State<Int> { val intValue: Int; override val value get() = intValue }
interface MutableIntState : IntState, MutableState<Int> { override var intValue: Int; override var value get() = intValue; set(v) { intValue = v } }
interface FloatState : State<Float> { val floatValue: Float; override val value get() = floatValue }
interface MutableFloatState : FloatState, MutableState<Float> { override var floatValue: Float; override var value get() = floatValue; set(v) { floatValue = v } }

open class ParcelableSnapshotMutableState<T>(initial: T, val policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()) : MutableState<T>, android.os.Parcelable {
    @Volatile private var held = initial
    @Volatile private var read = false
    override fun describeContents() = 0
    /**
     * Writes only the value, and there is no CREATOR to read it back. Compose also writes which of
     * its standard policies the state uses and restores it from the parcel.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeValue(held)
    /**
     * There is no snapshot isolation here: a write is seen at once on every thread. A write
     * invalidates compositions only once some composition has read this state, and the read flag
     * stays set from then on. Compose records writes in the current snapshot and applies them
     * together.
     */
    override var value: T
        get() { if (StandInComposition.composingNow > 0) read = true; return held }
        set(v) { if (!policy.equivalent(held, v)) { held = v; StateWrites.written(read) } }
    override fun toString() = "MutableState(value=$held)"
}
class ParcelableSnapshotMutableIntState(v: Int) : MutableIntState {
    private val s = ParcelableSnapshotMutableState(v); override var intValue by s::value
}
class ParcelableSnapshotMutableFloatState(v: Float) : MutableFloatState {
    private val s = ParcelableSnapshotMutableState(v); override var floatValue by s::value
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> = ParcelableSnapshotMutableState(value, policy)
fun mutableIntStateOf(value: Int): MutableIntState = ParcelableSnapshotMutableIntState(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = ParcelableSnapshotMutableFloatState(value)
/**
 * Recomputes on every read and caches nothing. Compose keeps the result until a state it read
 * changes.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> { override val value get() = calculation() }
/**
 * The policy is dropped. Compose uses it to decide whether a recomputed result counts as a change.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(calculation)
fun <T> mutableStateListOf(vararg elements: T) = androidx.compose.runtime.snapshots.SnapshotStateList<T>().apply { addAll(elements) }
fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>) = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>().apply { putAll(pairs) }

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) { intValue = value }
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) { floatValue = value }
fun State<Int>.asIntState(): IntState = this as? IntState ?: object : IntState { override val intValue get() = this@asIntState.value }
fun State<Float>.asFloatState(): FloatState = this as? FloatState ?: object : FloatState { override val floatValue get() = this@asFloatState.value }

/** Emits [block]'s result now and again whenever a state write changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = StateWrites.version.map { block() }.distinctUntilChanged()

// Effects
private class LaunchedEffectImpl(val scope: CoroutineScope, val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    var job: Job? = null
    override fun onRemembered() { job = scope.launch(block = block) }
    override fun onForgotten() { job?.cancel() }
}
internal fun hostScope(context: CoroutineContext = EmptyCoroutineContext): CoroutineScope {
    val base = Composer.current?.composition?.scope ?: StandInComposition.defaultScope
    return CoroutineScope(base.coroutineContext + context)
}
private class RememberedScope(val scope: CoroutineScope) : RememberObserver { override fun onForgotten() { scope.cancel() } }

@Composable fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer; c.startGroup("LaunchedEffect")
    var invalid = false
    // Compose compares keys with equals. Here changed also treats two lambdas of one class with
    // equal captured fields as the same key, so a fresh lambda with unchanged captures does not
    // restart the effect.
    for (k in keys) invalid = c.changed(k) or invalid
    val old = c.rememberedValue(); if (invalid || old === Composer.Empty) c.updateRememberedValue(LaunchedEffectImpl(hostScope(), block))
    c.endGroup()
}
@Composable fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1), block = block)
@Composable fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1, key2), block = block)
@Composable fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1, key2, key3), block = block)

class DisposableEffectScope { inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult { override fun dispose() = onDisposeEffect() } }
interface DisposableEffectResult { fun dispose() }
private class DisposableEffectImpl(val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
}
@Composable fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val c = currentComposer; c.startGroup("DisposableEffect")
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    val old = c.rememberedValue(); if (invalid || old === Composer.Empty) c.updateRememberedValue(DisposableEffectImpl(effect))
    c.endGroup()
}
@Composable fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(*arrayOf(key1), effect = effect)
@Composable fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(*arrayOf(key1, key2), effect = effect)
@Composable fun SideEffect(effect: () -> Unit) { currentComposer.afterPass.add(effect) }

/** As in Compose, a launch on a composition's own scope is dispatched after composition (on Main, not Main.immediate, where the host runs on it). */
private fun compositionScope(context: CoroutineContext) = hostScope(context + SupervisorJob()).let { s -> if (s.coroutineContext[ContinuationInterceptor] is MainCoroutineDispatcher) s + Dispatchers.Main else s }
@Composable fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope =
    remember { RememberedScope(compositionScope(getContext())) }.scope
@Composable fun <T> rememberUpdatedState(newValue: T): State<T> = remember { mutableStateOf(newValue) }.apply { value = newValue }

@Composable fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> = collectAsState(value, context)
@Composable fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember(this) { mutableStateOf(if (this is StateFlow<*>) @Suppress("UNCHECKED_CAST") (value as R) else initial) }
    LaunchedEffect(this, context) { if (context == EmptyCoroutineContext) collect { state.value = it } else withContext(context) { collect { state.value = it } } }
    return state
}

/** R8 merged several runtime top-level functions into this class; these are those the code calls. */
object AnchoredGroupPath {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
    @JvmStatic fun <V> set_impl(composer: Composer, value: V, block: Any?) = composer.apply(value, block)
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>?): MutableState<T> =
        @Suppress("UNCHECKED_CAST") androidx.compose.runtime.mutableStateOf(value, (policy ?: structuralEqualityPolicy<T>()) as SnapshotMutationPolicy<T>)
    @JvmStatic fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
    @JvmStatic fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)
    @JvmStatic fun LaunchedEffect(composer: Composer, key1: Any?, block: Any?) = lfx(composer) { LaunchedEffect(key1, block = suspending(block)) }
    @JvmStatic fun LaunchedEffect(composer: Composer, key1: Any?, block: suspend CoroutineScope.() -> Unit) = lfx(composer) { LaunchedEffect(key1, block = block) }
    @JvmStatic fun LaunchedEffect(composer: Composer, key1: Any?, key2: Any?, block: Any?) = lfx(composer) { LaunchedEffect(key1, key2, block = suspending(block)) }
    @JvmStatic fun LaunchedEffect(key1: Any?, block: Any?, composer: Composer, changed: Int) = lfx(composer) { LaunchedEffect(key1, block = suspending(block)) }
    @JvmStatic fun LaunchedEffect(key1: Any?, key2: Any?, block: Any?, composer: Composer, changed: Int) = lfx(composer) { LaunchedEffect(key1, key2, block = suspending(block)) }
    @JvmStatic fun createCompositionCoroutineScope(composer: Composer): CoroutineScope = compositionScope(EmptyCoroutineContext)
    @JvmStatic fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any?, composer: Composer, changed: Int) =
        androidx.compose.runtime.CompositionLocalProvider(value) { invokeComposable(content) }
    @JvmStatic fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Any?, composer: Composer, changed: Int) =
        androidx.compose.runtime.CompositionLocalProvider(*values) { invokeComposable(content) }
    private inline fun lfx(composer: Composer, f: () -> Unit) = f()
}
fun updateChangedFlags(flags: Int) = AnchoredGroupPath.updateChangedFlags(flags)

/** A suspend lambda of the compiled form (a Function2 of scope and continuation) as a plain suspend block. */
@Suppress("UNCHECKED_CAST")
fun suspending(block: Any?): suspend CoroutineScope.() -> Unit = block as? (suspend CoroutineScope.() -> Unit)
    ?: (block as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>).let { f -> { kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> f(this, c as kotlin.coroutines.Continuation<Unit>) } } }

/**
 * Invokes a composable lambda of either form: clean (a FunctionN of the scope arguments) or compiled
 * (a FunctionN of the scope arguments, the composer and the changed flags).
 */
fun invokeComposable(f: Any?, vararg args: Any?): Any? = when (f) {
    null -> null
    is ComposableLambdaImpl -> f.call(*args)
    else -> { val a = args.toMutableList(); if (ComposableLambdaImpl.arity(f) == a.size + 2) { a.add(currentComposer); a.add(0) }; ComposableLambdaImpl.callN(f, a) }
}

/** A remembered coroutine scope that is cancelled when it leaves the composition. */
class CompositionScopedCoroutineScopeCanceller(val coroutineScope: CoroutineScope) : RememberObserver {
    override fun onForgotten() = coroutineScope.cancel()
    override fun onAbandoned() = coroutineScope.cancel()
}
