/*
 * Holds a DiscoverUiState created once per view model from the entries DiscoverGroup.getEntries
 * returns.
 */
package com.app.tortanex.ui.discover;

import androidx.lifecycle.ViewModel;

public final class DiscoverViewModel extends ViewModel {
    public final DiscoverUiState uiState;

    public DiscoverViewModel() {
        this.uiState = new DiscoverUiState(DiscoverGroup.getEntries());
    }
}
