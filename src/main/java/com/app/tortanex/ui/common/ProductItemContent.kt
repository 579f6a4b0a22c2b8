/*
 * Draws a product tile 92dp tall with the image at the top start. An optional badge is aligned to
 * the bottom-end corner, and an optional thin pill-shaped progress bar runs along the bottom. Each
 * overlay places itself through its own align modifier.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

// Thumbnail with an optional duration badge and an optional progress bar along its bottom edge.
internal class ProductItemContent(
    private val imageUrl: String,
    private val duration: Duration?,
    private val hasAudio: Boolean,
    private val hasVideo: Boolean,
    private val progress: Float?
) {
    @Composable
    operator fun invoke() {
        // height fixes the slot at 92dp, and wrapContentSize then relaxes the minimum so the
        // content may measure smaller and sit centred within it.
        Box(
            modifier = Modifier
                .height(92.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first so that the badge and bar paint over it.
            SmallImage(imageUrl)
            duration?.let {
                MediaInfoBadge(
                    duration = it,
                    hasAudio = hasAudio,
                    hasVideo = hasVideo,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomEnd)
                        .padding(4.dp),
                )
            }
            // A null progress hides the bar. Otherwise the value is raised to at least 0.02, so 0f
            // or a negative value still draws that minimum. The bar spans 94% of the width, is 5dp
            // high and is centred at the bottom.
            progress?.let {
                AnimatedProgressBar(
                    percentage = progress.coerceAtLeast(0.02f),
                    modifier = Modifier
                        .fillMaxWidth(0.94f)
                        .clip(shape = CircleShape)
                        .align(Alignment.BottomCenter)
                        .height(5.dp),
                )
            }
        }
    }
}
