/*
 * Replays one of three composable calls chosen by variant, using one boolean flag and a target
 * whose type depends on the branch: a Boolean callback for AnimatedLeadingIcon, a
 * PullToRefreshState for the indicator, or a String for ProductThumbnail.
 */
package com.app.tortanex.ui.search

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.updateChangedFlags
import com.app.tortanex.ui.player.material3.ProductThumbnail

// variant 0: AnimatedLeadingIcon, 1: PullToRefreshIndicator, anything else: ProductThumbnail
@Suppress("UNCHECKED_CAST")
class SearchRouteComposableLambda(private val flag: Boolean, private val target: Any, private val changed: Int, private val variant: Int) : Function2<Any, Any, Any> {
    /**
     * Only the pull-to-refresh case has its own constructor. Other variants go through the primary
     * constructor, whose caller must pair the variant with a matching target type.
     */
    constructor(state: PullToRefreshState, enabled: Boolean, changed: Int) : this(flag = enabled, target = state, changed = changed, variant = 1)

    override fun invoke(p1: Any, p2: Any): Any = when (variant) {
        0 -> {
            val composer = p1 as ComposerImpl
            AnimatedLeadingIcon(flag, target as (Boolean) -> Unit)
            Unit
        }

        1 -> {
            val composer = p1 as ComposerImpl
            PullToRefreshIndicator(target as PullToRefreshState, flag)
            Unit
        }

        else -> {
            val composer = p1 as ComposerImpl
            // ProductThumbnail is a BoxScope extension, so it is called on the shared
            // BoxScopeInstance receiver.
            BoxScopeInstance.ProductThumbnail(flag, target as String)
            Unit
        }
    }
}
