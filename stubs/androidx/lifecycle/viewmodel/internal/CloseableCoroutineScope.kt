// Stand-in for lifecycle-viewmodel 2.8's CloseableCoroutineScope (androidx.lifecycle.viewmodel.internal),
// absent from the 2.6.2 on the class path: a coroutine scope that closing cancels.
package androidx.lifecycle.viewmodel.internal

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
