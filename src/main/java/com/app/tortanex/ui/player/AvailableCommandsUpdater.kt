/*
 * Reacts to a change in the player's available commands in two steps. First it writes the names of
 * the commands that are present to the debug log. Then it sets the view model's isSeekable flag to
 * whether seeking back or forward is allowed. Only the seek flag is kept as state; the name map is
 * rebuilt on each call and used only for logging.
 */
package com.app.tortanex.ui.player

import androidx.media3.common.Player
import com.app.tortanex.common.util.logd

/**
 * Walks the map in insertion order and keeps each name whose constant availableCommands contains,
 * then joins the names with a newline and tab after a leading newline. For example, with only
 * PLAY_PAUSE and SEEK_BACK available, the message is "availableCommands = ", a newline,
 * PLAY_PAUSE, a newline, a tab and SEEK_BACK. An empty command set still logs the leading newline.
 */
internal suspend fun PlayerViewModel.updateAvailableCommands(availableCommands: Player.Commands) {
    // <editor-fold desc="Commands map">
    val commandsMap = mapOf(
        Player.COMMAND_INVALID to "INVALID",
        Player.COMMAND_PLAY_PAUSE to "PLAY_PAUSE",
        Player.COMMAND_PREPARE to "PREPARE",
        Player.COMMAND_STOP to "STOP",
        Player.COMMAND_SEEK_TO_DEFAULT_POSITION to "SEEK_TO_DEFAULT_POSITION",
        Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM to "SEEK_IN_CURRENT_MEDIA_ITEM",
        Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM to "SEEK_TO_PREVIOUS_MEDIA_ITEM",
        Player.COMMAND_SEEK_TO_PREVIOUS to "SEEK_TO_PREVIOUS",
        Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM to "SEEK_TO_NEXT_MEDIA_ITEM",
        Player.COMMAND_SEEK_TO_NEXT to "SEEK_TO_NEXT",
        Player.COMMAND_SEEK_TO_MEDIA_ITEM to "SEEK_TO_MEDIA_ITEM",
        Player.COMMAND_SEEK_BACK to "SEEK_BACK",
        Player.COMMAND_SEEK_FORWARD to "SEEK_FORWARD",
        Player.COMMAND_SET_SPEED_AND_PITCH to "SET_SPEED_AND_PITCH",
        Player.COMMAND_SET_SHUFFLE_MODE to "SET_SHUFFLE_MODE",
        Player.COMMAND_SET_REPEAT_MODE to "SET_REPEAT_MODE",
        Player.COMMAND_GET_CURRENT_MEDIA_ITEM to "GET_CURRENT_MEDIA_ITEM",
        Player.COMMAND_GET_TIMELINE to "GET_TIMELINE",
        Player.COMMAND_GET_METADATA to "GET_MEDIA_ITEMS_METADATA",
        Player.COMMAND_GET_METADATA to "GET_METADATA",
        Player.COMMAND_SET_MEDIA_ITEMS_METADATA to "SET_MEDIA_ITEMS_METADATA",
        Player.COMMAND_SET_PLAYLIST_METADATA to "SET_PLAYLIST_METADATA",
        Player.COMMAND_SET_MEDIA_ITEM to "SET_MEDIA_ITEM",
        Player.COMMAND_CHANGE_MEDIA_ITEMS to "CHANGE_MEDIA_ITEMS",
        Player.COMMAND_GET_AUDIO_ATTRIBUTES to "GET_AUDIO_ATTRIBUTES",
        Player.COMMAND_GET_VOLUME to "GET_VOLUME",
        Player.COMMAND_GET_DEVICE_VOLUME to "GET_DEVICE_VOLUME",
        Player.COMMAND_SET_VOLUME to "SET_VOLUME",
        Player.COMMAND_SET_DEVICE_VOLUME to "SET_DEVICE_VOLUME",
        Player.COMMAND_SET_DEVICE_VOLUME_WITH_FLAGS to "SET_DEVICE_VOLUME_WITH_FLAGS",
        Player.COMMAND_ADJUST_DEVICE_VOLUME to "ADJUST_DEVICE_VOLUME",
        Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS to "ADJUST_DEVICE_VOLUME_WITH_FLAGS",
        Player.COMMAND_SET_AUDIO_ATTRIBUTES to "SET_AUDIO_ATTRIBUTES",
        Player.COMMAND_SET_VIDEO_SURFACE to "SET_VIDEO_SURFACE",
        Player.COMMAND_GET_TEXT to "GET_TEXT",
        Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS to "SET_TRACK_SELECTION_PARAMETERS",
        Player.COMMAND_GET_TRACKS to "GET_TRACKS",
        Player.COMMAND_RELEASE to "RELEASE",
    )
    // </editor-fold>
    logd(
        "PlayerViewModel",
        "availableCommands = ${
            commandsMap.mapNotNull { (idx, cmdName) ->
                cmdName.takeIf { availableCommands.contains(idx) }
            }.joinToString("\n\t", prefix = "\n")
        }",
    )
    // Atomically replace the seekable flag with the current seek back/forward availability
    do {
        // If another writer changes isSeekable between this read and compareAndSet, the swap fails
        // and the loop reads again. The written value never depends on current, so a set holding
        // only SEEK_FORWARD always ends with true.
        val current = isSeekable.value
    } while (!isSeekable.compareAndSet(
        current,
        availableCommands.containsAny(
            Player.COMMAND_SEEK_BACK,
            Player.COMMAND_SEEK_FORWARD,
        ),
    ))
}
