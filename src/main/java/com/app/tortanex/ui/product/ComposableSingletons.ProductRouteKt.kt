/*
 * Stores two parameterless composable lambdas. The loading one fills the available space with
 * NoDataScreen. The data one stacks a ProductInfo with fixed text above a Duration inside a Column
 * aligned to the top and start.
 */
package com.app.tortanex.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.common.NoDataScreen
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@Suppress("ktlint")
object `ComposableSingletons$ProductRouteKt` {
    // region loading
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        NoDataScreen(modifier = Modifier.fillMaxSize())
    }
    // endregion

    // region has data
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and categories are literal strings, so this lambda renders the same content on
            // every call.
            ProductInfo(
                title = "The Timeless Breath",
                categories = "Who you are is much bigger than the sum of your problems.",
            )
            // 72.minutes + 21.seconds adds two kotlin.time durations, giving 1 hour 12 minutes 21
            // seconds, or 4341 seconds.
            Duration(duration = (72.minutes + 21.seconds))
        }
    }
    // endregion
}
