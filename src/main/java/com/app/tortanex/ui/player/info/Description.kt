/*
 * Shows product details in the player's info area by placing the shared product description inside
 * a Surface, passing the caller's maximum content width through.
 */
package com.app.tortanex.ui.player.info

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.app.tortanex.core.model.Date
import com.app.tortanex.ui.product.ProductDescription

@Composable
fun Description(
    title: String,
    date: Date?,
    quote: String?,
    description: String?,
    modifier: Modifier,
    maxContentWidth: Dp
) {
    Surface(modifier = modifier) {
        ProductDescription(title, date, quote, description, null, maxWidth = maxContentWidth)
    }
}
