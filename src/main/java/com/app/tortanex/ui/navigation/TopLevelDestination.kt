package com.app.tortanex.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

data class TopLevelDestination(
    val route: String, 
    val icon: ImageVector, 
    @StringRes val title: Int,
)
