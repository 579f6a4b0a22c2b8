/*
 * Estimated scroll range is item count times average size minus viewport height, so it goes
 * negative when content fits.
 */
package com.app.tortanex.ui.language

import androidx.compose.ui.unit.IntSize

private fun scrollbarMaxOffset(
    totalItemCount: Int,
    averageItemSize: Int,
    size: IntSize
) = (totalItemCount * averageItemSize) - size.height
