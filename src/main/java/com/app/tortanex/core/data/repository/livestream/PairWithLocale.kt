package com.app.tortanex.core.data.repository.livestream

import com.app.tortanex.core.data.model.LivestreamInfo
import com.app.tortanex.core.model.LocaleCode

/**
 * Zips the livestream info list (as Pair.first) with the 'lang' param (Pair.second)
 */
internal object PairWithLocale : suspend (List<LivestreamInfo>, LocaleCode) -> Pair<List<LivestreamInfo>, LocaleCode> {

    /**
     * Rebuilds the locale from its string, so the second element is always a new LocaleCode.
     */
    override suspend fun invoke(infos: List<LivestreamInfo>, lang: LocaleCode): Pair<List<LivestreamInfo>, LocaleCode> {
        return infos to LocaleCode(lang.locale)
    }

}
