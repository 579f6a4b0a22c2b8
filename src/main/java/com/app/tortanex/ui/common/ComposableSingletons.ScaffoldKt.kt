/*
 * Holds empty composable lambdas that draw nothing, for places that need a composable but should
 * show nothing.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ScaffoldKt` {

    @JvmField
    val lambda_1: @Composable () -> Unit = {}

    @JvmField
    val lambda_2: @Composable () -> Unit = {}

    @JvmField
    val lambda_3: @Composable () -> Unit = {}

    /**
     * Takes the PaddingValues argument and ignores it, so no content is placed.
     */
    @JvmField
    val lambda_4: @Composable (PaddingValues) -> Unit = {}

    // Created but never referenced.
    private val lambda5: @Composable () -> Unit = {}

    @JvmField
    val lambda_6: @Composable () -> Unit = {}

    @JvmField
    val lambda_7: @Composable (PaddingValues) -> Unit = {}

}
