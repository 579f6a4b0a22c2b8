/*
 * Holds Compose state for the main screen's shared chrome: a title, action buttons, and flags for
 * the language button and back navigation. Buttons are kept both by id in a map and in an
 * observable list, so removal by id finds the same lambda to drop from the list. Every property
 * here uses neverEqualPolicy, so each assignment notifies readers.
 */
package com.app.tortanex.ui.navigation

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logi

@Stable
class MainNavHostState {

    internal val buttonIdToButton: MutableScatterMap<String, @Composable () -> Unit> =
        MutableScatterMap()

    val actionButtons: SnapshotStateList<@Composable () -> Unit> =
        mutableStateListOf()

    fun removeActionButton(id: String) {
        logd(TAG, "removeActionButton: $id")
        // An unknown id leaves both the map and the list unchanged.
        val button = buttonIdToButton.remove(id)
        actionButtons.remove(button)
    }

    var title: String? by mutableStateOf(value = null, policy = neverEqualPolicy())
        private set

    val defaultShowLanguageButton = true

    var showLanguageButton: Boolean by mutableStateOf(
        value = defaultShowLanguageButton,
        policy = neverEqualPolicy()
    )
    var showBackNavigation: Boolean by mutableStateOf(value = false, policy = neverEqualPolicy())

    fun updateTitle(newTitle: String?) {
        // Returning early skips both the log and the assignment, which neverEqualPolicy would
        // otherwise report as a change.
        if (newTitle == title) {
            return
        }

        val oldTitle = title

        logi(TAG, "updateTitle: \"$oldTitle\" -> \"$newTitle\"")

        title = newTitle
    }

    companion object {
        private const val TAG = "MainNavHostState"
    }
}
