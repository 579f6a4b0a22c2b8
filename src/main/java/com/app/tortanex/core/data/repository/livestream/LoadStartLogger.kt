/*
 * Logs one info line whenever a new document list and locale pair arrives, before loading starts,
 * ignoring the pair.
 */
package com.app.tortanex.core.data.repository.livestream

import com.app.tortanex.common.util.logi
import com.app.tortanex.core.data.model.LivestreamInfo
import com.app.tortanex.core.model.LocaleCode

class LoadStartLogger : suspend (Pair<List<LivestreamInfo>, LocaleCode>) -> Unit {
    override suspend fun invoke(pair: Pair<List<LivestreamInfo>, LocaleCode>) {
        logi(tag = "Livestream", message = "Load start")
    }
}
