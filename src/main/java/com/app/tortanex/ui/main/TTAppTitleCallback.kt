package com.app.tortanex.ui.main

/**
 * Callback for updating the app title in the top bar.
 */
public typealias TTAppTitleCallback = (String) -> Unit
