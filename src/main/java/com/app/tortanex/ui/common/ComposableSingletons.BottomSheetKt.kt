/*
 * Holds one shared empty composable lambda that draws nothing.
 */
package com.app.tortanex.ui.common

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$BottomSheetKt` {

    @JvmField
    val lambda_1: @Composable () -> Unit = {}

}
