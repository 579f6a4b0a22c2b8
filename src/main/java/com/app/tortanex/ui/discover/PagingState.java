package com.app.tortanex.ui.discover;

/**
 * A simple data class that captures the paging state.
 *
 * @param hasNoData Indicates whether the data source has no items.
 * @param error Captures any errors that might occur during paging.
 */
public final class PagingState {
    /**
     * True when the source reported no items; a screen can show an empty state separately from an
     * error.
     */
    public final boolean hasNoData;
    /**
     * Null when paging has not failed.
     */
    public final Throwable error;

    public PagingState(boolean hasNoData, Throwable error) {
        this.hasNoData = hasNoData;
        this.error = error;
    }
}
