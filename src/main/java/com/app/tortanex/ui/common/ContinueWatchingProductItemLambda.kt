package com.app.tortanex.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration

// Re-runs ContinueWatchingProductItem with the captured arguments.
internal class ContinueWatchingProductItemLambda(
    private val title: String,
    private val subtitle: String?,
    private val imageUrl: String,
    private val duration: Duration?,
    private val progress: Float,
    private val hasAudio: Boolean,
    private val hasVideo: Boolean,
    private val modifier: Modifier,
) {
        /**
         * Holds no state beyond the constructor values, so every call draws the same item; a
         * changed argument needs a new instance.
         */
        @Composable
        operator fun invoke() {
            // Arguments are passed in declaration order, so keep it in step with the parameter
            // list of ContinueWatchingProductItem.
            ContinueWatchingProductItem(title, subtitle, imageUrl, duration, progress, hasAudio, hasVideo, modifier)
        }

    }
