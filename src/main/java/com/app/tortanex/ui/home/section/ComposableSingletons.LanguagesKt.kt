/*
 * Supplies one lazy-list item lambda that draws a LoadingExtraSmallCardSection placeholder while
 * the list content is not yet available.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.app.tortanex.ui.home.LoadingExtraSmallCardSection

object `ComposableSingletons$LanguagesKt` {
    /**
     * animateItem exists only on LazyItemScope, so the item's scope is brought in through
     * with(scope). This lets the placeholder animate when it enters, leaves or moves in the list.
     */
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        -275981682,
        false,
        @Composable { scope: LazyItemScope ->
            LoadingExtraSmallCardSection(
                modifier = with(scope) { Modifier.animateItem() },
            )
        },
    )
}
