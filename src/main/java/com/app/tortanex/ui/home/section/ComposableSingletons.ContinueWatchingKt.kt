/*
 * Holds one shared composable lambda that shows the localized see-all label as row-scoped content.
 * Because the instance is stored in a singleton, callers reuse the same lambda each time instead
 * of building a new one.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.app.tortanex.R

object `ComposableSingletons$ContinueWatchingKt` {
    /**
     * The RowScope receiver is ignored, and the text uses default styling with no line limit.
     */
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        -32609538,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.see_all),
            )
        },
    )
}
