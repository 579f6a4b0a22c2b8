/*
 * Holds one shared composable lambda that shows the localized see-all label as row-scoped content,
 * reused as the same instance each time.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.app.tortanex.R

object `ComposableSingletons$LatestKt` {
    /**
     * The RowScope receiver is not used, and the label keeps default text styling with no line or
     * overflow limit.
     */
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        661570530,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.see_all),
            )
        },
    )
}
