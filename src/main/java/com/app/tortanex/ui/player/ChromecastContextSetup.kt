/*
 * Logs the given cast state and stores it in the model's castState flow, replacing the previous
 * value.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.common.util.logi
import com.app.tortanex.ui.player.cast.CastState

import kotlinx.coroutines.flow.update

private class ChromecastContextSetup(private val model: PlayerViewModel)  {
    suspend operator fun invoke(castState: CastState) {
        logi("Chromecast", "setupChromecastContext = $castState")
        model.castState.update { castState }
    }
}
