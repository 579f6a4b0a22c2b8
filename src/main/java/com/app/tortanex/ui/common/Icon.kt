/*
 * An icon can be given either as a painter or as a vector image.
 */
package com.app.tortanex.ui.common

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

sealed interface Icon {
    data class Drawable(val painter: Painter) : Icon
    data class Vector(val icon: ImageVector) : Icon
}
