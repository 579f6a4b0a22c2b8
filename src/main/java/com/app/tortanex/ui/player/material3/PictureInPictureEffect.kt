package com.app.tortanex.ui.player.material3

import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Pushes the picture-in-picture flag into the view model. */
fun pictureInPictureEffect(
    playerViewModel: PlayerViewModel,
    isInPictureInPicture: Boolean,
): suspend CoroutineScope.() -> Unit = {
    playerViewModel.logd("updatePictureInPictureParams: PlayerViewModel.setPictureInPicture = $isInPictureInPicture")
    playerViewModel.isInPictureInPicture.update { isInPictureInPicture }
}
