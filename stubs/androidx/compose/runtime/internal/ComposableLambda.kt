// Stand-in for androidx.compose.runtime.internal: composable lambdas that take either call form.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

interface ComposableLambda : Function0<Unit>, Function1<Any?, Unit>, Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit>, Function5<Any?, Any?, Any?, Any?, Any?, Unit>

/**
 * Wraps a lambda body of either form. Called with as many arguments as the body takes, it hands them on;
 * called in compiled form (two more: composer and flags) on a clean body, it drops them; called in clean
 * form on a compiled body, it adds them.
 */
class ComposableLambdaImpl(val key: Int, var block: Any?, val tracked: Boolean) : ComposableLambda {
    constructor(key: Int, tracked: Boolean, block: Any?) : this(key, block, tracked)
    /**
     * Only swaps the body. When the body changes, Compose's update also invalidates the scopes
     * that called this lambda, if tracking is on. Nothing in this stub reads tracked.
     */
    fun update(block: Any?) { this.block = block }
    fun call(vararg args: Any?): Unit {
        val b = block; if (b is ComposableLambdaImpl) return b.call(*args)
        val c = currentComposer; c.startGroup(key)
        try {
            val n = arity(block); val a = args.toMutableList()
            if (n == a.size + 2) { a.add(c); a.add(0) } else while (a.size > n) a.removeAt(a.size - 1)
            callN(block!!, a)
        } finally { c.endGroup() }
    }
    override fun invoke() = call()
    override fun invoke(p1: Any?) = call(p1)
    override fun invoke(p1: Any?, p2: Any?) = if (p1 is Composer && arity(block) != 2) call() else call(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = if (p2 is Composer) call(p1) else call(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = if (p3 is Composer) call(p1, p2) else call(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) = if (p4 is Composer) call(p1, p2, p3) else call(p1, p2, p3, p4, p5)

    companion object {
        fun arity(f: Any?): Int = when (f) {
            is Function0<*> -> 0; is Function1<*, *> -> 1; is Function2<*, *, *> -> 2; is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4; is Function5<*, *, *, *, *, *> -> 5; is Function6<*, *, *, *, *, *, *> -> 6; else -> 7
        }
        @Suppress("UNCHECKED_CAST")
        fun callN(f: Any, a: List<Any?>): Any? = when (a.size) {
            0 -> (f as Function0<Any?>)()
            1 -> (f as Function1<Any?, Any?>)(a[0])
            2 -> (f as Function2<Any?, Any?, Any?>)(a[0], a[1])
            3 -> (f as Function3<Any?, Any?, Any?, Any?>)(a[0], a[1], a[2])
            4 -> (f as Function4<Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3])
            5 -> (f as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4])
            else -> (f as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3], a[4], a[5])
        }
    }
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambdaImpl = ComposableLambdaImpl(key, block, tracked)
fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambdaImpl = rememberComposableLambda(key, tracked, block, composer)
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambdaImpl {
    composer.startGroup(key)
    var l = composer.rememberedValue() as? ComposableLambdaImpl
    if (l == null) { l = ComposableLambdaImpl(key, block, tracked); composer.updateRememberedValue(l) } else l.update(block)
    composer.endGroup(); return l
}
fun rememberComposableLambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, true, block, composer)

/** R8 merged the lambda helpers into the thread-map file class; these are its members the code calls. */
object ThreadMap_jvmKt {
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, true, block, composer)
    @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer) =
        androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block, composer)
    @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int) =
        androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block, composer)
}
