/*
 * Lists the player's option menu entries as singletons, plus two selection events that carry the
 * chosen quality or speed. Because the interface is sealed, exhaustive when expressions must cover
 * all six.
 */
package com.app.tortanex.ui.player

// Player options: playback speed and quality, sharing and casting
sealed interface OptionsItem {
    data object PlaybackSpeed : OptionsItem
    data object Share : OptionsItem
    data object PlaybackQuality : OptionsItem
    data object Cast : OptionsItem
    data class PlaybackQualitySelected(val selectedQuality: com.app.tortanex.ui.player.PlaybackQuality) : OptionsItem
    data class PlaybackSpeedSelected(val selectedSpeed: com.app.tortanex.ui.player.PlaybackSpeed) : OptionsItem
}
