// Stand-in for accompanist-drawablepainter: a painter over an Android drawable (nothing is drawn), named by the drawable's class.
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter

class DrawablePainter(val drawable: Drawable) : Painter() {
    override val intrinsicSize get() = Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    override val name get() = drawable.javaClass.simpleName
}
private object EmptyPainter : Painter()
/**
 * Every non-null drawable gets a DrawablePainter; the library gives bitmap and color drawables a
 * BitmapPainter or ColorPainter.
 */
@Composable fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) { drawable?.let { DrawablePainter(it) } ?: EmptyPainter }
/** The compiled form (the code reaches it under another class's name). */
object DrawablePainterKt { @JvmStatic fun rememberDrawablePainter(drawable: Drawable?, composer: Composer, changed: Int): Painter = com.google.accompanist.drawablepainter.rememberDrawablePainter(drawable) }
