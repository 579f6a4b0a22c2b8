/*
 * Restarts one of several composables with stored arguments, in Compose's Function2<Composer, Int,
 * Unit> shape. The third constructor sets classId 0 for VideoPlayer, the first always sets 2, and
 * the second takes classId from its caller. The fields first, second and function hold either the
 * player, tag and aspect ratio callback, or the rewind, play and forward click lambdas, and invoke
 * casts them back. A mismatch between classId and the stored types throws ClassCastException.
 */
package com.app.tortanex.ui.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.controls.PlaybackControlsLandscape
import com.app.tortanex.ui.player.controls.PlaybackControlsPortrait
import com.app.tortanex.ui.tablet.VideoPlayer

/**
 * Shared recompose-scope lambda; [classId] selects the composable that is restarted.
 */
class VideoPlayerLambda3 : Function2<Composer, Int, Unit> {
    val classId: Int
    val modifier: Modifier
    /**
     * Holds the player or the rewind click; second holds the tag or the play click.
     */
    val first: Any?
    val second: Any?
    val function: Function<*>?
    val firstFlag: Boolean
    val secondFlag: Boolean
    val changedFlags: Int

    constructor(
        modifier: Modifier,
        onRewindClick: () -> Unit,
        onPlayClick: () -> Unit,
        onForward: () -> Unit,
        firstFlag: Boolean,
        secondFlag: Boolean,
        changedFlags: Int
    ) {
        classId = 2
        this.modifier = modifier
        first = onRewindClick
        second = onPlayClick
        function = onForward
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.changedFlags = changedFlags
    }

    constructor(
        modifier: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        onRewindClick: () -> Unit,
        onPlayClick: () -> Unit,
        onForwardClick: () -> Unit,
        changedFlags: Int,
        classId: Int
    ) {
        // 1 selects the portrait controls, 2 selects the landscape call with callbacks first, and
        // any other value selects the landscape call with flags first.
        this.classId = classId
        this.modifier = modifier
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        first = onRewindClick
        second = onPlayClick
        function = onForwardClick
        this.changedFlags = changedFlags
    }

    constructor(
        player: VideoPlayer?,
        tag: String?,
        firstFlag: Boolean,
        onAspectRatioChanged: Function1<*, *>?,
        secondFlag: Boolean,
        modifier: Modifier,
        changedFlags: Int
    ) {
        classId = 0
        first = player
        second = tag
        this.firstFlag = firstFlag
        function = onAspectRatioChanged
        this.secondFlag = secondFlag
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Arguments are passed in the same order the third constructor received them.
            0 -> VideoPlayer(
                first as VideoPlayer?,
                second as String?,
                firstFlag,
                function as ((Float) -> Unit)?,
                secondFlag,
                modifier,
            )
            // firstFlag becomes isPlaying and secondFlag becomes isSeekable, as the named
            // arguments show.
            1 -> PlaybackControlsPortrait(
                modifier,
                onRewindClick = first as () -> Unit,
                onPlayClick = second as () -> Unit,
                onForwardClick = function as () -> Unit,
                isPlaying = firstFlag,
                isSeekable = secondFlag,
            )
            // This branch and the next pass the same values in different orders, matching the two
            // argument orders of PlaybackControlsLandscape.
            2 -> PlaybackControlsLandscape(
                modifier,
                first as () -> Unit,
                second as () -> Unit,
                function as () -> Unit,
                firstFlag,
                secondFlag,
            )
            else -> PlaybackControlsLandscape(
                modifier,
                firstFlag,
                secondFlag,
                first as () -> Unit,
                second as () -> Unit,
                function as () -> Unit,
            )
        }
    }
}
