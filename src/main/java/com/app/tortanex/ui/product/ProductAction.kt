package com.app.tortanex.ui.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import com.app.tortanex.core.model.ActionType

/**
 * One button on the product screen: actionType identifies it, title (a string resource) and
 * optional icon label it, theme wraps its drawing, and onClick runs when tapped.
 */
data class ProductAction(
        val actionType: ActionType,
        val title: Int,
        val icon: ImageVector?,
        val theme: @Composable (@Composable () -> Unit) -> Unit,
        val onClick: () -> Unit
    )
