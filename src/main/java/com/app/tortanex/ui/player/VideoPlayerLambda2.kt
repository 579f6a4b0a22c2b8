/*
 * The two constructors set classId to 0 or 1 and store their arguments in the same generic fields.
 * Each mode casts those fields back to the types its constructor stored, and passing invoke an
 * argument of the other mode's type throws ClassCastException. The view mode sets screen-on,
 * attaches or detaches the player, toggles subtitles and forwards aspect ratio changes. The list
 * mode adds paged items and an optional error row.
 */
package com.app.tortanex.ui.player

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.media3.ui.PlayerView
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.common.ImageLambda
import com.app.tortanex.ui.discover.PagingStateLambda
import com.app.tortanex.ui.home.section.NewsListItemContent
import com.app.tortanex.ui.search.SearchResultItemContent
import com.app.tortanex.ui.tablet.VideoPlayer
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

/**
 * Shared one-argument lambda: [classId] 0 updates a [PlayerView],
 * any other value fills a lazy list with paged items.
 */
class VideoPlayerLambda2 : Function1<Any?, Unit> {
    val classId: Int
    /**
     * Sets keepScreenOn for the view. In list mode, true shows every paged item and false shows
     * only the loaded snapshot.
     */
    val firstFlag: Boolean
    /**
     * Holds the VideoPlayer or the LazyPagingItems. Likewise, secondFlag means subtitle visibility
     * in one mode and whether the error row is added in the other.
     */
    val subject: Any?
    val secondFlag: Boolean
    /**
     * Holds the tag used in log messages, or the retry callback.
     */
    val argument: Any?
    val callback: Function1<*, *>?

    constructor(
        firstFlag: Boolean,
        lazyPagingItems: LazyPagingItems<*>,
        secondFlag: Boolean,
        onRetry: PagingStateLambda,
        onItemClick: (Any?) -> Unit
    ) {
        classId = 1
        this.firstFlag = firstFlag
        subject = lazyPagingItems
        this.secondFlag = secondFlag
        argument = onRetry
        callback = onItemClick
    }

    constructor(
        firstFlag: Boolean,
        player: VideoPlayer?,
        tag: String?,
        secondFlag: Boolean,
        onAspectRatioChanged: Function1<*, *>?
    ) {
        classId = 0
        this.firstFlag = firstFlag
        subject = player
        argument = tag
        this.secondFlag = secondFlag
        callback = onAspectRatioChanged
    }

    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> updatePlayerView(obj as PlayerView)
            else -> addItems(obj as LazyListScope)
        }
    }

    private fun updatePlayerView(playerView: PlayerView) {
        playerView.keepScreenOn = firstFlag
        val player = subject as VideoPlayer?
        val tag = argument as String?
        player?.also { exoPlayer ->
            logd("VideoPlayer", "Use ExoPlayer for $tag")
            // A null player clears the view's player instead of keeping the previous one.
            playerView.player = exoPlayer
        } ?: run {
            logd("VideoPlayer", "playerView[$tag].player = null")
            playerView.player = null
        }
        // Skipped when the view has no subtitle view.
        playerView.subtitleView?.also { view ->
            view.visibility = if (secondFlag) View.VISIBLE else View.GONE
        }
        // Only set when a callback was given. The listener passes on the ratio and ignores the
        // other two arguments.
        callback?.also { onAspectRatioChanged ->
            playerView.setAspectRatioListener { ratio, _, _ -> (onAspectRatioChanged as (Float) -> Unit)(ratio) }
        }
    }

    private fun addItems(lazyListScope: LazyListScope) {
        val lazyPagingItems = subject as LazyPagingItems<Any>
        val onRetry = argument as PagingStateLambda
        val onItemClick = callback as (Any?) -> Unit
        // Uses the full itemCount, with keys and content types looked up through the paging items,
        // and the item content receives the paging items themselves.
        if (firstFlag) {
            val itemCount = lazyPagingItems.itemCount
            val keyLambda = ItemKeyLambda(7)
            val key = lazyPagingItems.itemKey(keyLambda)
            val contentTypeLambda = ItemKeyLambda(8)
            val contentType = lazyPagingItems.itemContentType(contentTypeLambda)
            val itemContent = SearchResultItemContent(0, lazyPagingItems, onItemClick)
            lazyListScope.items(
                itemCount,
                key,
                contentType,
                ComposableLambdaImpl(1390597606, itemContent, true)
            )
        } else {
            // Only the items that are already loaded
            val list = lazyPagingItems.itemSnapshotList.filterNotNull()
            // Keys and content types come from the filtered list, so indexes refer to it rather
            // than to paging positions. A snapshot [a, null, b] becomes [a, b], and index 1 is b.
            val keyLambda = ItemKeyLambda(9)
            val contentTypeLambda = ItemKeyLambda(10)
            val size = list.size
            val key = { index: Int -> keyLambda(list[index]) }
            val contentType = { index: Int -> contentTypeLambda(list[index]) }
            val itemContent = NewsListItemContent(list, onItemClick, 4)
            lazyListScope.items(
                size,
                key,
                contentType,
                ComposableLambdaImpl(-632812321, { scope: Any, index: Int -> itemContent(scope, index) }, true)
            )
        }
        // The error row uses the fixed key "error", so a list holds at most one, and its content
        // receives onRetry.
        if (secondFlag) {
            lazyListScope.item(
                "error", "error",
                ComposableLambdaImpl(
                    353024792,
                    ImageLambda(onRetry, 8),
                    true
                )
            )
        }
    }
}
