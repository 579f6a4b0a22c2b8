// Stand-in for androidx.compose.ui.graphics.layer: a graphics layer that records nothing.
package androidx.compose.ui.graphics.layer

import androidx.compose.ui.graphics.drawscope.DrawScope

@JvmInline value class CompositingStrategy(val value: Int) { companion object { val Auto = CompositingStrategy(0); val Offscreen = CompositingStrategy(1); val ModulateAlpha = CompositingStrategy(2) } }
class GraphicsLayer {
    var alpha = 1f; var compositingStrategy = CompositingStrategy.Auto
    /**
     * Drops the block, which Compose records into the layer.
     */
    fun record(block: DrawScope.() -> Unit) {}
}
fun DrawScope.drawLayer(graphicsLayer: GraphicsLayer) {}
