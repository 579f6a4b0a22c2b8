/*
 * Implements Function2 over Composer and Int so that one class can stand for nine composables,
 * each taking a String and a Modifier. The id fixed at construction picks the target: ids 0 to 7
 * map to specific composables, and any other id falls through to BenefitItem. Text and modifier
 * are passed through unchanged.
 */
package com.app.tortanex.ui.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.ui.common.BenefitItem
import com.app.tortanex.ui.common.WebViewScreen
import com.app.tortanex.ui.discover.DiscoverItemList
import com.app.tortanex.ui.livestream.StreamingLanguage
import com.app.tortanex.ui.search.EmptySearchResultBody
import com.app.tortanex.util.ByteStreamsKt.Companion.SupportInfo

/**
 * Re-invokes the composable selected by [id] with the captured text, modifier and change flags.
 */
class FootnotesLambda(
    private val text: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val id: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
       // Sets the lowest bit of the captured changed mask before calling updateChangedFlags; for
       // example, changed 6 becomes 7.
       val updatedFlags = updateChangedFlags(changed or 1)
       when(id) {
           0 -> FootnoteAccess(text, modifier)
           1 -> WebViewScreen(text, modifier)
           2 -> DiscoverItemList(text, modifier)
           3 -> SupportInfo(text, modifier)
           // Only this branch wraps the text, as LocaleCode(text), instead of passing the string
           // directly.
           4 -> StreamingLanguage(LocaleCode(text), modifier)
           5 -> ProductImage(text, modifier)
           6 -> ProductQuote(text, modifier)
           7 -> EmptySearchResultBody(text, modifier)
           else -> BenefitItem(text, modifier)
       }
    }
}
