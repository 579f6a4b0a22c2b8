package com.app.tortanex.ui.navigation

/** The top-level destinations in the order the bars and the drawer show them. */
val TOP_LEVEL_DESTINATIONS: List<TopLevelDestination> = TopLevelDestination.entries
