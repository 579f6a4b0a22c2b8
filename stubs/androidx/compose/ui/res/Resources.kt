// Stand-in for androidx.compose.ui.res: strings, plurals, dimensions and colors from the app's resources; painters named by their resource entry.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.NamedPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

@Composable fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)
@Composable fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)
@Composable fun pluralStringResource(id: Int, count: Int): String = LocalContext.current.resources.getQuantityString(id, count)
@Composable fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getQuantityString(id, count, *formatArgs)
/** A painter for a drawable: nothing is loaded, the painter carries the drawable's entry name. */
@Composable fun painterResource(id: Int): Painter = NamedPainter(runCatching { LocalContext.current.resources.getResourceEntryName(id) }.getOrDefault("#$id"))

/** The compiled form of the string functions. */
object StringResources_androidKt {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = androidx.compose.ui.res.stringResource(id)
    @JvmStatic fun stringResource(id: Int, composer: Composer, changed: Int): String = androidx.compose.ui.res.stringResource(id)
    @JvmStatic fun stringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer): String = LocalContext.current.resources.getString(id, *formatArgs)
    @JvmStatic fun stringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer, changed: Int): String = stringResource(id, formatArgs, composer)
}
object PainterResources_androidKt { @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = androidx.compose.ui.res.painterResource(id) }

/** A vector from the app's drawables, named by its resource entry. */
@Composable fun ImageVector.Companion.vectorResource(id: Int): ImageVector {
    // A missing id gives a name like #id instead of Compose's exception.
    val name = runCatching { LocalContext.current.resources.getResourceEntryName(id) }.getOrDefault("#$id")
    // Always an empty 24 by 24 vector; Compose parses the drawable's XML for its real size and
    // paths.
    return ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).build()
}
