/*
 * Holds reusable composable lambdas for the news section. These are a lazy-list item that shows an
 * animated section placeholder, an arrow icon tinted with the theme's supportLink colour, and two
 * private fixed-size placeholders. Only lambda_1 and lambda_2 are exposed as @JvmField.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowCircleRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.app.tortanex.ui.theme.material3.supportLink

object `ComposableSingletons$NewsKt` {
    /**
     * This follows the animateItem pattern used for lazy items, with NewsSectionPlaceholder as the
     * item. The modifier must be built inside with(scope) because animateItem needs LazyItemScope.
     */
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        1149140392,
        false,
        @Composable { scope: LazyItemScope ->
            NewsSectionPlaceholder(
                modifier = with(scope) { Modifier.animateItem() },
            )
        },
    )

    @JvmField
    val lambda_2: ComposableLambda = composableLambdaInstance(
        -2110220992,
        false,
        @Composable {
            // fillMaxSize makes the icon take whatever size its container gives it. Because
            // contentDescription is null, accessibility services treat the icon as decorative.
            Icon(
                imageVector = Icons.Outlined.ArrowCircleRight,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = MaterialTheme.colorScheme.supportLink,
            )
        },
    )

    private val lambda_3: ComposableLambda = composableLambdaInstance(
        -1299202103,
        false,
        @Composable {
            // The 8 dp padding comes before the size, so the card content is 320 by 80 dp and the
            // whole element takes 336 by 96 dp.
            NewsCardPlaceholder(
                Modifier.padding(8.dp).size(320.dp, 80.dp),
            )
        },
    )

    private val lambda_4: ComposableLambda = composableLambdaInstance(
        -76455670,
        false,
        @Composable {
            // padding(0.dp, 16.dp) means 0 dp horizontal and 16 dp vertical padding. The width is
            // fixed at 400 dp, while the height wraps the content.
            NewsSectionPlaceholder(
                Modifier.padding(0.dp, 16.dp).width(400.dp).wrapContentHeight(),
            )
        },
    )
}
