// The groups the discover tab lists, in order, with their titles.
package com.app.tortanex.ui.discover

import androidx.annotation.StringRes
import com.app.tortanex.R

/**
 * Each label is a string resource id, resolved with stringResource when DiscoverRoute draws that
 * group's row.
 */
enum class DiscoverGroup(@StringRes val label: Int) {
    TOPICS(R.string.app_bar_topics),
    SERIES(R.string.app_bar_series),
    EVENTS(R.string.app_bar_events),
    INTERVIEWS(R.string.app_bar_interviews),
    INSPIRE(R.string.app_bar_inspire),
    BROWSE_BY_LANGUAGE(R.string.app_bar_browse_language),
    BROWSE_BY_YEAR(R.string.app_bar_browse_year),
    BROWSE_BY_COUNTRY(R.string.app_bar_browse_location),
}

/**
 * DiscoverRoute shows these groups in the list's own order.
 */
class DiscoverUiState(val groups: List<DiscoverGroup>)
