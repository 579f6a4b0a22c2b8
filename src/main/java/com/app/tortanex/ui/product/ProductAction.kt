package com.app.tortanex.ui.product

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.vector.ImageVector

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.StringResource

/**
 * One button on the product screen: actionType identifies it, title and optional icon label it,
 * and onClick runs when tapped.
 */
internal data class ProductAction(
        val actionType: ActionType,
        val title: StringResource,
        val icon: ImageVector?,
        val theme: ComposableLambdaImpl,
        val onClick: () -> Unit
    )
