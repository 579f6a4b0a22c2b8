/*
 * Wraps one call to ContinueWatchingProductItem as an object whose invoke() replays fixed
 * arguments. This lets the call be stored or handed on before it is composed.
 */
package com.app.tortanex.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.app.tortanex.util.ByteStreamsKt.Companion.ContinueWatchingProductItem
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
         * Being composable, invoke must be called during composition, and every call reuses the
         * same captured modifier.
         */
        @Composable
        operator fun invoke() {
            // The flags are named: ContinueWatchingProductItem declares hasVideo before hasAudio.
            ContinueWatchingProductItem(title, subtitle, imageUrl, duration, progress, hasAudio = hasAudio, hasVideo = hasVideo, modifier = modifier)
        }

    }
