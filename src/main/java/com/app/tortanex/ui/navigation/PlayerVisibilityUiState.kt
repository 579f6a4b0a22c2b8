package com.app.tortanex.ui.navigation

import com.app.tortanex.ui.player.PlayPause

/** Whether and how the player shows over the main screen. */
data class PlayerVisibilityUiState(
    val productAction: ProductAction?,
    val isQueueVisible: Boolean,
    val isFullscreen: Boolean,
    val current: PlayPause,
    val isInPictureInPicture: Boolean,
    val isCastingMiniPlayerVisible: Boolean,
) {
    /** Something to play, with the player panel open. */
    val isVisible: Boolean get() = productAction != null && isQueueVisible
}
