/*
 * Sets the main navigation host state's title to the given tag's name each time it is invoked.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.core.model.Tag

import kotlinx.coroutines.CoroutineScope

private class ProductTagTitleUpdater(
    private val state: MainNavHostState,
    private val tag: Tag
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.updateTitle(tag.name)
    }
}
