/*
 * Draws a continue-watching tile in which the image sets the size and a column overlaid on it
 * stacks an optional MediaInfoBadge above a progress bar that is always shown. The constructor
 * holds every input and invoke() only reads them, so a caller builds an instance and then calls it
 * from inside composition.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

// Thumbnail with an optional duration badge and a progress bar stacked at its bottom end.
internal class ContinueWatchingProductItemContent(
    private val imageUrl: String,
    private val duration: Duration?,
    private val hasAudio: Boolean,
    private val hasVideo: Boolean,
    private val progress: Float,
) {
    @Composable
    operator fun invoke() {
        Box(
            contentAlignment = Alignment.BottomCenter
        ) {
            SmallImage(imageUrl)

            // matchParentSize gives the column the image's bounds without adding to the Box's
            // measured size. wrapContentHeight(Bottom) then shrinks it to its children and pins
            // them to the lower edge inside 4dp padding, and End alignment keeps the narrower
            // badge at the right.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .wrapContentHeight(align = Alignment.Bottom)
                    .padding(4.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.End
            ) {
                // A null duration drops the badge, leaving only the bar.
                duration?.let {
                    MediaInfoBadge(
                        duration = it,
                        hasAudio = hasAudio,
                        hasVideo = hasVideo,
                    )
                }
                // The bar gets progress as given, with no lower bound, so 0f is passed through as
                // 0f.
                AnimatedProgressBar(
                    percentage = progress,
                    modifier = Modifier
                        .clip(shape = MaterialTheme.shapes.extraSmall),
                )
            }
        }
    }
}
