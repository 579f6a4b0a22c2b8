package com.app.tortanex.ui.player

import androidx.lifecycle.ViewModel

/** Scope of the screen that hosts the player: the player's effects are tied to its lifetime. */
class PlayerHostViewModel : ViewModel()
