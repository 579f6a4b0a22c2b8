// Stand-in for androidx.compose.ui.graphics.painter: painters that draw nothing and carry a name for the node tree.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class Painter {
    open val intrinsicSize: Size get() = Size.Unspecified
    /**
     * Draws nothing; in Compose, onDraw is abstract.
     */
    protected open fun DrawScope.onDraw() {}
    open val name: String get() = javaClass.simpleName
    override fun toString() = name
}
class NamedPainter(override val name: String) : Painter()
