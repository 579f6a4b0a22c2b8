// Images loaded from the network, cropped to their bounds; errorImage shows while loading and on failure.
package com.app.tortanex.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.theme.material3.greyScale_800Primary
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage

/** The cleaned name of the shared image lambda. */
typealias ImageLambda = `ImageKt$Image$2`

/**
 * Glide loads whatever [model] holds, passed as a lambda that returns it; ContentScale.Crop scales
 * the picture to cover the modifier's bounds and cuts off what overflows, so a 1.6:1 box is
 * covered edge to edge rather than letterboxed.
 */
@Composable
fun NetworkImage(model: Any?, modifier: Modifier = Modifier, errorImage: Painter? = null, contentDescription: String? = null) {
    // The composer is captured here, in the composable body, so the component builder below can
    // hand it to the lambda it invokes.
    val composer = currentComposer
    // Inside the builder, ImageKt$Image$2 is made with errorImage and kind 0, then invoked with
    // the component, this composer and changed flags 0; a null errorImage is passed on as it is.
    GlideImage(
        imageModel = { model },
        modifier = modifier,
        component = rememberImageComponent { `ImageKt$Image$2`(errorImage, 0)(this, composer, 0) },
        imageOptions = ImageOptions(contentDescription = contentDescription, contentScale = ContentScale.Crop),
    )
}

/** A list thumbnail: 92 dp high at 1.6:1. */
@Composable
fun SmallImage(url: String, modifier: Modifier = Modifier) =
    NetworkImage(url, modifier.height(92.dp).aspectRatio(1.6f).clip(MaterialTheme.shapes.small))

/** A featured image: 280 dp wide at 1.6:1. */
@Composable
fun LargeImage(url: String, contentDescription: String?, modifier: Modifier = Modifier) =
    NetworkImage(url, modifier.width(280.dp).aspectRatio(1.6f), contentDescription = contentDescription)

/** A topic card's face: its name centred on the card colour. */
@Composable
fun ImageContent(content: SubcategoryInfo, imageHeight: Dp) =
    Box(Modifier.fillMaxWidth().height(imageHeight).padding(12.dp), contentAlignment = Alignment.Center) {
        // The box's 12 dp padding leaves imageHeight minus 24 dp for the text, e.g. 76 dp on a 100
        // dp card, and a name needing more than two lines is cut with an ellipsis.
        Text(content.name, color = greyScale_800Primary, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2,
            style = MaterialTheme.typography.titleLarge)
    }
