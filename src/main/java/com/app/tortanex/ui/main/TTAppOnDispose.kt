/*
 * Releases what an app effect set up when it leaves the composition: dispose acts only for id 12,
 * where it detaches the listener from the NavController, and does nothing for any other id.
 */
package com.app.tortanex.ui.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

/**
 * What an effect of the app undoes when it leaves the composition, by [classId]: 12 stops
 * reporting the destinations of [first] (a NavController) to the listener [second]; 13 is the
 * player host's effect ([first] the host view model, [second] its key), which holds nothing to release.
 */
class TTAppOnDispose(private val classId: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (classId == 12) (first as NavController).removeOnDestinationChangedListener(second as NavController.OnDestinationChangedListener)
    }
}
