/*
 * Holds eight fixed composable lambdas. Each takes a content slot and renders it inside an action
 * theme: lambda_1 uses YellowActionTheme, and lambda_2 through lambda_8 use RedActionTheme.
 */
package com.app.tortanex.ui.product

import androidx.compose.runtime.Composable

import com.app.tortanex.ui.theme.material3.RedActionTheme
import com.app.tortanex.ui.theme.material3.YellowActionTheme

/**
 * Theme wrappers that place the given content inside an action theme.
 */
@Suppress("ktlint")
object `ComposableSingletons$ProductDetailsViewModelKt` {
    @JvmField
    val lambda_1: @Composable (@Composable () -> Unit) -> Unit = {
        YellowActionTheme(it)
    }

    /**
     * lambda_2 through lambda_8 have identical bodies, but each is a separate lambda instance, so
     * they compare unequal by identity.
     */
    @JvmField
    val lambda_2: @Composable (@Composable () -> Unit) -> Unit = {
        RedActionTheme(it)
    }

    @JvmField
    val lambda_3: @Composable (@Composable () -> Unit) -> Unit = {
        RedActionTheme(it)
    }

    @JvmField
    val lambda_4: @Composable (@Composable () -> Unit) -> Unit = {
        RedActionTheme(it)
    }

    @JvmField
    val lambda_5: @Composable (@Composable () -> Unit) -> Unit = {
        RedActionTheme(it)
    }

    @JvmField
    val lambda_6: @Composable (@Composable () -> Unit) -> Unit = {
        RedActionTheme(it)
    }

    @JvmField
    val lambda_7: @Composable (@Composable () -> Unit) -> Unit = {
        RedActionTheme(it)
    }

    @JvmField
    val lambda_8: @Composable (@Composable () -> Unit) -> Unit = {
        RedActionTheme(it)
    }
}
