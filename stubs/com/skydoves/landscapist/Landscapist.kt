// Stand-in for landscapist's core: image options, load states and the stable holder.
package com.skydoves.landscapist

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

@Immutable data class ImageOptions(val alignment: Alignment = Alignment.Center, val contentDescription: String? = null, val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: ColorFilter? = null, val alpha: Float = 1f, val requestSize: IntSize = IntSize(-1, -1), val tag: String = "")
@Stable class StableHolder<T>(val value: T)
@Stable sealed class ImageLoadState {
    object None : ImageLoadState()
    object Loading : ImageLoadState()
    data class Success(val data: Any?, val dataSource: DataSource) : ImageLoadState()
    data class Failure(val data: Any?, val reason: Throwable?) : ImageLoadState()
}
enum class DataSource { MEMORY, DISK, NETWORK, UNKNOWN }

/** Shows a loaded painter with the image options: an Image node carrying the painter's name and the description. */
@androidx.compose.runtime.Composable fun LandscapistImage(imageOptions: ImageOptions, modifier: androidx.compose.ui.Modifier, painter: androidx.compose.ui.graphics.painter.Painter) =
    androidx.compose.foundation.Image(painter, imageOptions.contentDescription, modifier, imageOptions.alignment, imageOptions.contentScale, imageOptions.alpha, imageOptions.colorFilter)
