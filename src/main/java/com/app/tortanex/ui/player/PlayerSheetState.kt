package com.app.tortanex.ui.player

/** Where the player sheet rests: the anchors of the player's draggable sheet. */
enum class PlayerSheetState { Expanded, Collapsed, Closed }
