/*
 * Lists what the home livestream item can ask for; for now, only opening its details.
 */
package com.app.tortanex.ui.home.section

/** What the home screen's livestream item asks for. */
sealed interface LivestreamAction {
    data object OpenDetails : LivestreamAction
}
