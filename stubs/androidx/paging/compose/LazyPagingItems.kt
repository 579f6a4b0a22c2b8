// Stand-in for androidx.paging:paging-compose on the real paging runtime: a PagingDataPresenter whose snapshot and load state are composition state.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>, context: CoroutineContext) {
    private val presenter = object : PagingDataPresenter<T>(if (context == EmptyCoroutineContext) Dispatchers.Unconfined else context) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) { itemSnapshotList = snapshot() }
    }
    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot()); private set
    val itemCount: Int get() = itemSnapshotList.size
    private val notLoading = LoadState.NotLoading(false)
    var loadState: CombinedLoadStates by mutableStateOf(presenter.loadStateFlow.value
        ?: CombinedLoadStates(notLoading, notLoading, notLoading, LoadStates(notLoading, notLoading, notLoading))); private set
    /** The item at [index]; reading it lets paging load around it, as the real one does. */
    operator fun get(index: Int): T? { presenter[index]; return itemSnapshotList[index] }
    fun peek(index: Int): T? = itemSnapshotList[index]
    fun retry() = presenter.retry()
    fun refresh() = presenter.refresh()
    internal suspend fun collectLoadState() = presenter.loadStateFlow.filterNotNull().collect { loadState = it }
    internal suspend fun collectPagingData() = flow.collectLatest { presenter.collectFrom(it) }
}

@Composable fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(context: CoroutineContext = EmptyCoroutineContext): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this, context) }
    LaunchedEffect(items) { items.collectPagingData() }
    LaunchedEffect(items) { items.collectLoadState() }
    return items
}
fun <T : Any> LazyPagingItems<T>.itemKey(key: ((item: T) -> Any)? = null): (index: Int) -> Any =
    { index -> if (key == null) index else peek(index)?.let(key) ?: index }
fun <T : Any> LazyPagingItems<T>.itemContentType(contentType: ((item: T) -> Any?)? = null): (index: Int) -> Any? =
    { index -> if (contentType == null) null else peek(index)?.let(contentType) }
