/*
 * Draws the check icon used by the audio track selector, building its vector in code the first
 * time it is composed and reusing it after that.
 */
package com.app.tortanex.ui.player.info

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

internal object TrackSelectorAudioIcon {
    /**
     * Null until the first invocation fills it, and because it is an object field, every use of
     * the icon shares the same vector.
     */
    private var checkIcon: ImageVector? = null

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        var icon = checkIcon
        // The check mark vector is built once and cached.
        if (icon == null) {
            // The viewport matches the 24 dp size at one unit per dp, before the Icon below draws
            // it at 18 dp.
            val builder = ImageVector.Builder("Filled.Check", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val solidColor = SolidColor(Color.Black)
            val path = ArrayList<PathNode>(32)
            path.add(PathNode.MoveTo(9f, 16.17f))
            path.add(PathNode.LineTo(4.83f, 12f))
            // Relative nodes move from the previous point, so this one ends at 3.41, 13.41.
            path.add(PathNode.RelativeLineTo(-1.42f, 1.41f))
            path.add(PathNode.LineTo(9f, 19f))
            path.add(PathNode.LineTo(21f, 7f))
            path.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
            path.add(PathNode.Close)
            builder.addPath(
                path,
                fill = solidColor,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f
            )
            icon = builder.build()
            checkIcon = icon
        }
        Icon(icon, "Audio icon", Modifier.size(18.dp))
    }
}
