package com.app.tortanex.ui.player

/** The orientation the screen is in, as the configuration reports it. */
enum class ScreenOrientation { Portrait, Landscape }
