/*
 * Supplies list keys, content types and a text crossfade for the player lists through one class
 * chosen by n.
 */
package com.app.tortanex.ui.player

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import com.app.tortanex.core.model.Product

/** Lambdas R8 merged into one class: a list item's key (7, 9), its content type (8, 10), a text crossfade (16). */
class ItemKeyLambda(private val n: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (n) {
        // Keys by product id, so items keep their Compose state when the list changes order.
        7, 9 -> (p1 as Product).id
        // Any n not listed above gets the content type "product".
        16 -> fadeIn() togetherWith fadeOut()
        else -> "product"
    }
}
