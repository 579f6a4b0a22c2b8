/*
 * Holds two reusable composable lambdas for the topics screen. The first is grid item content that
 * records whether its index changed in the change flags. It then draws a TopicPlaceholder whose
 * color comes from cycling through topicColors. The second takes a ColumnScope and draws nothing.
 */
package com.app.tortanex.ui.discover.topic

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$TopicsRouteKt` {
    @JvmField
    val lambda_1 =
        composableLambdaInstance(
            -1275928562,
            false,
        ) { icon: LazyGridItemScope, index: Int, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x70) == 0) {
                // When the caller gave no flags for index, the composer is asked directly, and
                // 0x20 (changed) or 0x10 (unchanged) is set.
                `$changed` or (if ((`$composer`.changed(index))) 0x20 else 0x10)
            } else {
                `$changed`
            }.let { `tmp1_iftmp` ->
                if ((`tmp1_iftmp` and 0x2d1) == 0x90 && (`$composer`.skipping)) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The modulo wraps the index, so with five colors, index 7 uses
                    // topicColors[2].
                    topicColors[index % topicColors.size]
                        .let { color ->
                            TopicPlaceholder(
                                color,
                            )
                        }
                }
            }
            Unit
        }

    /**
     * Neither branch emits any UI, so this lambda renders empty column content.
     */
    @JvmField
    val lambda_2 =
        composableLambdaInstance(
            -1517326474,
            false,
        ) { icon: ColumnScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && (`$composer`.skipping)) {
                `$composer`.skipToGroupEnd()
            }
            Unit
        }
}
