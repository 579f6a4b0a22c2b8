/*
 * Exposes a Player's available-command changes as a Flow, registering one listener per collector.
 */
package com.app.tortanex.ui.player

import androidx.media3.common.Player
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun Player.availableCommandsFlow(): Flow<Player.Commands> {
    return callbackFlow {
        val listener = object : Player.Listener {
            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                // Only changes are emitted, never the current commands.
                trySend(availableCommands)
            }
        }
        addListener(listener)
        // Removes the listener once collection stops.
        awaitClose { removeListener(listener) }
    }
}
