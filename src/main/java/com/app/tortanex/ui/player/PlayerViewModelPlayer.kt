package com.app.tortanex.ui.player

import androidx.media3.common.Player

/** The player service's player as the view model hands it to the screen. */
open class PlayerViewModelPlayer(player: Player) : Player by player
