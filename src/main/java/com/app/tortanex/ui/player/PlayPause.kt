package com.app.tortanex.ui.player

/** The player's play state: None before anything is loaded, Ready once loaded and not started. */
enum class PlayPause { None, Ready, Play, Pause }
