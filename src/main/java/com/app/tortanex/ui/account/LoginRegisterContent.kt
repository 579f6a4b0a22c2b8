/*
 * Supplies the body of one of three items, chosen by classId. classId 0 draws the login list item
 * from two shared content lambdas. 1 draws a featured loading placeholder, and any other value
 * draws a medium card loading section. The two loading branches cast the scope to
 * LazyItemScopeImpl and pass the captured modifier through animateItem.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.home.*

/**
 * Content lambda shared by the login card (classId 0, column scope) and two loading list items
 * (other classIds, lazy item scope).
 */
final class LoginRegisterContent(
    private val modifier: Modifier?,
    private val classId: Int,
) : Function3<Any, ComposerImpl, Int, Unit> {
    override fun invoke(scope: Any, composer: ComposerImpl, flags: Int) {
        when (classId) {
            0 -> {
                // Same skip test as the other column content lambdas: flags 16 may skip when the
                // composer is skipping, and 17 never does.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headlineContent = `ComposableSingletons$AccountRouteKt`.lambda_3
                    val leadingContent = `ComposableSingletons$AccountRouteKt`.lambda_4
                    ListItemKt.ListItem_HXNGIdc(
                        headlineContent,
                        modifier,
                        null,
                        null,
                        leadingContent,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        24582,
                        492)
                }
            }
            1 -> {
                val itemScope = scope as LazyItemScopeImpl
                // When the low flag bits are unset, the scope's change is folded in first: 4 if it
                // changed, 2 if not. For example, flags 16 with the same scope give 18, which
                // matches and may skip. With a new scope they give 20, masked to 16, which
                // recomposes.
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(itemScope)) 4 else 2) else flags) and 0x5b) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // animateItem wraps the captured modifier. A scope of any other type fails the
                    // cast above.
                    LoadingFeatured(
                        0,
                        0,
                        composer,
                        LazyItemScopeImpl.`animateItem$default`(itemScope, modifier))
                }
            }
            else -> {
                val itemScope = scope as LazyItemScopeImpl
                if (((if ((flags and 0xe) == 0) flags or (if (composer.changed(itemScope)) 4 else 2) else flags) and 0x5b) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    LoadingMediumCardSection(
                        LazyItemScopeImpl.`animateItem$default`(itemScope, modifier))
                }
            }
        }
    }
}
