/*
 * Writes one debug log line under the "VideoPlayer" tag with the collapsing state's enabled,
 * collapsing and threshold values and the current total height.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.common.util.logd

fun logCollapsingPlayerState(
    playerState: CollapsingPlayerState,
    totalHeightProvider: () -> Float
) {
    logd(
        "VideoPlayer", """CollapsingPlayer: 
                |isEnabled = ${playerState.enabled}, 
                |isCollapsing = ${playerState.isCollapsing},
                |threshold = ${playerState.threshold}, 
                |totalHeightProvider = ${totalHeightProvider()}
                |""".trimMargin()
    )
}
