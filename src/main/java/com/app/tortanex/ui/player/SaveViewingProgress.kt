package com.app.tortanex.ui.player

import com.app.tortanex.common.util.logi
import kotlin.time.Duration

internal suspend fun PlayerViewModel.saveViewingProgress(progress: Pair<Duration, Duration>) {
    val (current, total) = progress
    logi("PlayerVM", "Saving viewing progress: $current of $total")
    // Ratio of two Durations as a fraction, e.g. 30 min of 120 min gives 0.25; a product without a
    // media id has no progress to keep.
    updatePlaybackProgress(product.mediaId ?: return, (current / total).toFloat())
}
