/*
 * Provides an AnimatedContent content block that shows its AnnotatedString target at 16 sp;
 * PurchaseSubscriptionScreenSingletons.lambda3 wraps it as a shared composable lambda.
 */
package com.app.tortanex.ui.store

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp

internal val PurchaseSubscriptionLambda3: @Composable AnimatedContentScope.(AnnotatedString) -> Unit =
    { text: AnnotatedString ->

        Text(
            text = text,
            fontSize = 16.sp
        )
    }
