// Stand-in for androidx.compose.material.icons: icons are placeholders that carry their name (shown in the tree); materialIcon builds a named vector.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object Icons {
    object Filled; object Outlined; object Rounded; object Sharp; object TwoTone
    val Default = Filled
    object AutoMirrored { object Filled; object Outlined; object Rounded; val Default = Filled }
}
/**
 * Cached per name, each placeholder is an empty 24 by 24 dp vector with no paths, whereas the
 * library's icons draw their glyphs.
 */
private val cache = HashMap<String, ImageVector>()
/** The placeholder icon named [name] (like "Filled.Close"), one instance per name. */
fun placeholderIcon(name: String): ImageVector = synchronized(cache) { cache.getOrPut(name) { ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).build() } }
inline fun materialIcon(name: String, autoMirror: Boolean = false, block: ImageVector.Builder.() -> ImageVector.Builder): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror).block().build()
inline fun ImageVector.Builder.materialPath(fillAlpha: Float = 1f, strokeAlpha: Float = 1f, pathBuilder: PathBuilder.() -> Unit) =
    path(fill = SolidColor(Color.Black), fillAlpha = fillAlpha, strokeAlpha = strokeAlpha, pathBuilder = pathBuilder)
