// Stand-in for landscapist-glide: nothing is loaded; the image shows in the tree as a node with its model (the URL).
package com.skydoves.landscapist.glide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImagePluginComponent

enum class GlideRequestType { DRAWABLE, BITMAP, GIF }
sealed class GlideImageState {
    object None : GlideImageState()
    object Loading : GlideImageState()
    data class Success(val data: Any?, val dataSource: com.skydoves.landscapist.DataSource? = null) : GlideImageState()
    data class Failure(val errorDrawable: Any?, val reason: Throwable?) : GlideImageState()
}
/**
 * Starts no load: glideRequestType, onImageStateChanged and the loading, success and failure slots
 * go unused, unlike landscapist-glide, which loads the model and reports each state.
 */
@Composable fun GlideImage(imageModel: () -> Any?, modifier: Modifier = Modifier, component: ImagePluginComponent = ImagePluginComponent(),
    glideRequestType: GlideRequestType = GlideRequestType.DRAWABLE, imageOptions: ImageOptions = ImageOptions(), onImageStateChanged: (GlideImageState) -> Unit = {},
    previewPlaceholder: Any? = null, loading: Any? = null, success: Any? = null, failure: Any? = null) =
    emitNode("Image", modifier, "image" to imageModel()?.toString(), "desc" to imageOptions.contentDescription)
/** A load state in Glide's terms. */
fun com.skydoves.landscapist.ImageLoadState.toGlideImageState(glideRequestType: GlideRequestType): GlideImageState = when (this) {
    com.skydoves.landscapist.ImageLoadState.None -> GlideImageState.None; com.skydoves.landscapist.ImageLoadState.Loading -> GlideImageState.Loading
    is com.skydoves.landscapist.ImageLoadState.Success -> GlideImageState.Success(data, dataSource)
    is com.skydoves.landscapist.ImageLoadState.Failure -> GlideImageState.Failure(data, reason) }
