package com.app.tortanex.ui.player

/**
 * Selects tracks on behalf of the given PlayerViewModel.
 */
class TrackSelector(private val viewModel: PlayerViewModel) : TrackSelectionListener
