/*
 * Records a picture-in-picture change on the fullscreen handler.
 */
package com.app.tortanex.ui.player.material3

import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.player.FullscreenHandler
import kotlinx.coroutines.flow.update

fun setPictureInPictureMode(handler: FullscreenHandler, inPictureInPicture: Boolean) {
    handler.logd("onPictureInPictureModeChanged = $inPictureInPicture")
    // The previous value is ignored, and the state flow skips emitting if the mode is unchanged.
    handler._pictureInPictureMode.update { inPictureInPicture }
}
