package com.app.tortanex.ui.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.livestream.StreamingLanguage_hIjcqJ8

/**
 * Re-invokes the composable selected by [id] with the captured text, modifier and change flags.
 */
class FootnotesLambda(
    private val text: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val id: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; only the captured changed value is used.
     */
    override fun invoke(composer: Composer, flags: Int) {
       // Setting bit 0 forces recomposition of the target instead of letting it be skipped as
       // unchanged.
       val updatedFlags = updateChangedFlags(changed or 1)
       // Any id outside 0 to 7, negative ones included, falls through to BenefitItem.
       when(id) {
           0 -> FootnoteAccess(text, modifier, composer, updatedFlags)
           1 -> WebViewScreen(text, modifier, composer, updatedFlags)
           2 -> DiscoverItemList(text, modifier, composer, updatedFlags)
           3 -> SupportInfo(text, modifier, composer, updatedFlags)
           4 -> StreamingLanguage_hIjcqJ8(text, modifier, composer, updatedFlags)
           5 -> ProductImage(text, modifier, composer, updatedFlags)
           6 -> ProductQuote(text, modifier, composer, updatedFlags)
           7 -> EmptySearchResultBody(text, modifier, composer, updatedFlags)
           else -> BenefitItem(text, modifier, composer, updatedFlags)
       }
    }
}
