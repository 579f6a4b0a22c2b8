/*
 * Logs one info line after each livestream list is built, ignoring the list itself.
 */
package com.app.tortanex.core.data.repository.livestream

import com.app.tortanex.common.util.logi
import com.app.tortanex.core.model.Livestream

class LoadFinishLogger : suspend (List<Livestream>) -> Unit {
    override suspend fun invoke(livestreams: List<Livestream>) {
        logi(tag = "Livestream", message = "Load finish")
    }
}
