/*
 * Holds two reusable composable lambdas for the browse-languages screen. One fills a lazy-list
 * item with a full-size NoDataScreen, and the other fills a lazy-grid item with a horizontally
 * centered circular progress indicator. Each one first checks its change flags and the composer,
 * and skips its body when the caller allows skipping.
 */
package com.app.tortanex.ui.discover.browse

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.common.NoDataScreen

object `ComposableSingletons$BrowseLanguagesRouteKt` {
    /**
     * Takes a LazyItemScope receiver, so it fits a lazy list's item slot. The receiver is not
     * used.
     */
    @JvmField
    val lambda_1 =
        composableLambdaInstance(
            -1957430460,
            false,
        ) { icon: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && (`$composer`.skipping)) {
                // Skipping keeps the content already shown, without calling NoDataScreen again.
                `$composer`.skipToGroupEnd()
            } else {
                NoDataScreen(
                    modifier = Modifier.fillMaxSize(),
                )
            }
            Unit
        }

    @JvmField
    val lambda_2 =
        composableLambdaInstance(
            379955736,
            false,
        ) { icon: LazyGridItemScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) == 16 && (`$composer`.skipping)) {
                `$composer`.skipToGroupEnd()
            } else {
                // Applying wrapContentWidth after fillMaxSize centers the indicator across the
                // full width instead of stretching it.
                CircularProgressIndicator(
                    modifier =
                        Modifier.Companion
                            .fillMaxSize()
                            .wrapContentWidth(Alignment.CenterHorizontally),
                )
            }
            Unit
        }
}
