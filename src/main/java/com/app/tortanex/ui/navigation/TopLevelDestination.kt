package com.app.tortanex.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Subscriptions
import androidx.compose.ui.graphics.vector.ImageVector
import com.app.tortanex.R

/** The tabs of the bottom bar, rail and drawer, in that order; each opens its route (a graph opens at its start). */
enum class TopLevelDestination(
    val route: String, 
    val icon: ImageVector, 
    @StringRes val title: Int,
) {
    HOME(NavRoutes.Auth.HOME.route, Icons.Filled.Home, R.string.app_bar_home),
    DISCOVER(NavRoutes.Auth.DISCOVER_GRAPH.route, Icons.Filled.List, R.string.app_bar_discover),
    SEARCH(NavRoutes.Auth.SEARCH.route, Icons.Filled.Search, R.string.app_bar_search),
    STORE(NavRoutes.Store.STORE_GRAPH.route, Icons.Filled.Subscriptions, R.string.top_level_store),
    ACCOUNT(NavRoutes.Auth.ACCOUNT_GRAPH.route, Icons.Filled.AccountCircle, R.string.top_level_account),
}
