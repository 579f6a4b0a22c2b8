// Stand-in for the R8 outline helpers named after runtime's Anchor class: a path builder's first move, and a string-builder tail.
@file:Suppress("ClassName")
package androidx.compose.runtime

import androidx.compose.ui.graphics.vector.PathBuilder

object `Anchor$$ExternalSyntheticOutline0` {
    @JvmStatic fun m(x: Float, y: Float): PathBuilder = PathBuilder().apply { moveTo(x, y) }
    @JvmStatic fun m(builder: StringBuilder, value: Float, tail: String): String = builder.append(value).append(tail).toString()
    @JvmStatic fun m(builder: StringBuilder, value: Int, tail: String): String = builder.append(value).append(tail).toString()
}
