package com.app.tortanex.ui.player

/** Which page the player's options sheet shows: the main list, or the speed or quality choices. */
enum class OptionsMenu { Main, PlaybackSpeed, PlaybackQuality }
