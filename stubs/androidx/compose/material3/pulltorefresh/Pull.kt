// Stand-in for androidx.compose.material3.pulltorefresh: the pull gesture is never delivered; the modifier keeps onRefresh (shown as [pullToRefresh]).
package androidx.compose.material3.pulltorefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.mod
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface PullToRefreshState {
    val distanceFraction: Float
    val isAnimating: Boolean get() = false
    suspend fun animateToThreshold() {}
    suspend fun animateToHidden() {}
    suspend fun snapTo(targetValue: Float) {}
}
/**
 * distanceFraction stays 0 and the animate calls do nothing in this stub, unlike the library's
 * state, which follows the pull.
 */
@Composable fun rememberPullToRefreshState(): PullToRefreshState = remember { object : PullToRefreshState { override val distanceFraction = 0f } }
fun Modifier.pullToRefresh(isRefreshing: Boolean, state: PullToRefreshState, enabled: Boolean = true, threshold: Dp = 80.dp, onRefresh: () -> Unit) =
    mod("pullToRefresh", isRefreshing, onRefresh, enabled)
object PullToRefreshDefaults {
    @Composable fun Indicator(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier = Modifier) { if (isRefreshing) emitNode("Progress", modifier) }
}
object PullToRefreshKt {
    @JvmStatic fun `pullToRefresh_Z4HSEVQ$default`(m: Modifier, isRefreshing: Boolean, state: PullToRefreshState, enabled: Boolean, onRefresh: Function0<*>, mask: Int) =
        @Suppress("UNCHECKED_CAST") m.pullToRefresh(isRefreshing, state, mask and 4 != 0 || enabled, onRefresh = onRefresh as () -> Unit)
}
