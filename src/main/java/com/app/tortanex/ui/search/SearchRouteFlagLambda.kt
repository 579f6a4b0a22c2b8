/*
 * Provides single-argument behaviours keyed by variant and driven by one boolean: building an
 * animated content transition, drawing a coloured dot, or marking a semantics node as a selected
 * or unselected radio button. The argument is ignored by the transition branch and is cast to a
 * receiver type by the others.
 */
package com.app.tortanex.ui.search

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.using
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

// variant 0: content transition, 1: indicator dot, anything else: radio-button semantics
class SearchRouteFlagLambda(private val flag: Boolean, private val variant: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (variant) {
        // With SizeTransform(clip = false), content can draw outside the container bounds while
        // the size animates.
        0 -> {
            (if (flag) {
                // With flag true, new content enters from below (offset +height) while old content
                // leaves upward; for example, a 40px row starts 40px down.
                ContentTransform(
                    targetContentEnter = slideInVertically { height: Int -> height } + fadeIn(),
                    initialContentExit = slideOutVertically { height: Int -> -height } + fadeOut()
                )
            } else {
                // Flag false reverses both directions, so new content comes from above.
                ContentTransform(
                    targetContentEnter = slideInVertically { height: Int -> -height } + fadeIn(),
                    initialContentExit = slideOutVertically { height: Int -> height } + fadeOut()
                )
            }) using SizeTransform(clip = false)
        }

        1 -> {
            val drawScope = p1 as DrawScope
            // With its default radius and center, the circle fills the largest circle that fits
            // the draw area.
            drawScope.drawCircle(color = if (flag) {
                Color.Red
            } else {
                Color.Gray
            })
        }

        // Variant 2 and the else branch behave identically.
        2 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            val indicatorValue = flag
            semantics.role = Role.RadioButton
            semantics.selected = indicatorValue
            Unit
        }

        else -> {
            val semantics = p1 as SemanticsPropertyReceiver
            val indicatorValue = flag
            semantics.role = Role.RadioButton
            semantics.selected = indicatorValue
            Unit
        }
    }
}
