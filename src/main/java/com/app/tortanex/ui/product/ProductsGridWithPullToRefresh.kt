/*
 * Composes a full-size Surface hosting a paging product grid with pull-to-refresh, deriving
 * refresh and paging state from the same LazyPagingItems. Change flags for products, the selection
 * callback and the modifier are folded into dirty, which decides whether the body is skipped, and
 * the restart scope then gets a block rebuilt from the original arguments.
 */
package com.app.tortanex.ui.product

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.ui.discover.rememberPagingState

import com.app.tortanex.ui.auth.ui.PhoneAuthScreenAction

public val gridColumnWidth: Float = 390f

fun ProductsGridWithPullToRefresh(
    products: LazyPagingItems<*>,
    onProductSelected: Function1<*, *>,
    modifier: Modifier?,
    composer: ComposerImpl,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-313725868)
    // Products are compared only when changed carries none of its bits for that argument;
    // otherwise changed is used as given.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.changed(products)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onProductSelected)) 32 else 16)
    }
    val modifierDefaulted = defaults and 4
    var currentModifier = modifier
    // When defaults has bit 4 set, the modifier is not compared and is replaced by Modifier before
    // use.
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // Skip when none of the inputs changed
    if ((dirty and 0x2db) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        val pullToRefreshState = CursorUtil.rememberPagingPullToRefreshState(products)
        val pagingState = rememberPagingState(products)
        // Precondition: modifier must be non-null unless it is defaulted, or the !! throws.
        SurfaceKt.Surface_T9BRK9s(
            currentModifier!!.then(SizeKt.FillWholeMaxSize), null, 0L, 0L, 0f, 0f, null,
            ThreadMap_jvmKt.rememberComposableLambda(
                887748185,
                ProductsGridContent(products, pullToRefreshState, pagingState, onProductSelected),
                composer
            ),
            composer, 12582912, 126
        )
    }
    // Re-runs this function when the scope is recomposed
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // A skipped call with a defaulted modifier still has currentModifier null, hence the
        // fallback to Modifier.
        scope.block = PhoneAuthScreenAction(products, onProductSelected, currentModifier ?: Modifier, changed, defaults, 11)
    }
}
