package com.app.tortanex.ui.player

/** Where the player screen's track menus report to; the view model's [TrackSelector] is the one. */
interface TrackSelectionListener {
    /** A speed or a quality chosen in the options sheet. */
    fun onOptionsItemSelected(item: OptionsItem)
}
