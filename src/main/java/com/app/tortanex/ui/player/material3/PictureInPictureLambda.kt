/*
 * Captures the arguments of one PictureInPictureVideoPlayer call, so invoking it with a Composer
 * reissues that call.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.tablet.VideoPlayer

/** Restart block that calls [PictureInPictureVideoPlayer] again with the same arguments on recomposition. */
internal class PictureInPictureLambda(
    private val player: VideoPlayer,
    private val title: String,
    private val booleanA: Boolean,
    private val booleanB: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val mask: Int,
) : (Composer, Int) -> Unit {
    /**
     * booleanA and booleanB are passed positionally as the third and fourth parameters, so
     * swapping the fields would swap their meaning.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PictureInPictureVideoPlayer(player, title, booleanA, booleanB, modifier)
    }
}
