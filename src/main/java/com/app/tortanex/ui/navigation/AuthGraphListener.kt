package com.app.tortanex.ui.navigation

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.app.tortanex.ui.main.TTAppFunctionReference

/**
 * Hides the language button while the destination lies in the auth graph or in a graph nested
 * directly inside it, and resets it once the destination leaves that graph.
 *
 * @property setShowLanguageButton receives `false` inside the auth graph and `null` after leaving it.
 */
class AuthGraphListener (
    val setShowLanguageButton: TTAppFunctionReference
) : NavController.OnDestinationChangedListener {

    /**
     * True after an auth destination was seen, so null is sent only once on leaving auth and not
     * on every later destination.
     */
    var listenerEnabled = false

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val parent = destination.parent

        // Matches direct children of the auth graph and destinations nested one level deeper;
        // deeper nesting is not matched.
        if (parent?.route == NavRoutes.Auth.AUTH_GRAPH.route
            || (parent != null && parent.parent?.route == NavRoutes.Auth.AUTH_GRAPH.route)
        ) {
            // Sent on every auth destination change, even when the flag is already set.
            setShowLanguageButton(false)
            listenerEnabled = true
        } else if (listenerEnabled) {
            setShowLanguageButton(null)
            listenerEnabled = false
        }
    }
}
