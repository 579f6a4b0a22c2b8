/*
 * Builds the search result list inside a BoxWithConstraints scope. It first picks a horizontal
 * alignment from the available width and the screen density, caching that choice in the composer.
 * It then lays out a full-size LazyColumn. Row content comes from a VideoPlayerLambda2 built from
 * the placeholder flag, the paging items, the error flag, the retry handler and the product click
 * handler.
 */
package com.app.tortanex.ui.search

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.paging.compose.LazyPagingItems

import com.app.tortanex.ui.discover.`PagingStateKt$$ExternalSyntheticLambda0`
import com.app.tortanex.ui.discover.ITEM_WIDTH
import com.app.tortanex.ui.player.VideoPlayerLambda2

import kotlin.jvm.functions.Function3
import androidx.compose.foundation.lazy.LazyDslKt


class `SearchRouteKt$ResultList$1`(
    private val showPlaceholders: Boolean,
    private val list: LazyPagingItems<*>,
    private val showError: Boolean,
    private val onRetryClick: `PagingStateKt$$ExternalSyntheticLambda0`,
    private val onProductClick: (Any?) -> Unit,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val scope = p1 as BoxWithConstraintsScopeImpl
        val composer = p2 as ComposerImpl
        val changedFlags = (p3 as Number).toInt()
        // When the scope's change bits are unset, it asks the composer: 4 means the scope changed,
        // 2 means it did not.
        val flags = if ((changedFlags and 0xe) == 0) {
            changedFlags or (if (composer.changed(scope)) 4 else 2)
        } else {
            changedFlags
        }
        // Skips when flags masked with 0x5b equal 18. Example: flags 18 skip while the composer is
        // skipping. Flags 2, from unset bits and an unchanged scope, give 2, so the list is
        // composed.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
            val itemWidth = ITEM_WIDTH.value
            composer.startReplaceGroup(-1624731789)
            val constraints = scope.constraints
            val maxWidth = Constraints.getMaxWidth_impl(constraints)
            composer.startReplaceGroup(1331247781)
            // Both changed checks run on every pass, because densityChanged is computed first and
            // Kotlin's Boolean or does not short-circuit. This keeps the number of slots the
            // composer reads the same each time.
            val densityChanged = composer.changed(density)
            val invalid = composer.changed(maxWidth) or densityChanged
            var remembered = composer.rememberedValue()
            // Takes the bounded max width in pixels and compares it with 1.25 item widths
            // converted by density. Example: with a 160 dp item width at density 2, the threshold
            // is 400 px, so 1080 px gives Start and 300 px gives centered. Unbounded width is
            // always centered.
            if (invalid || remembered === Composer.Empty) {
                // Start-aligned when wider than 1.25 item widths, centered otherwise.
                remembered = if (Constraints.getHasBoundedWidth_impl(constraints) && Constraints.getMaxWidth_impl(
                        constraints,
                    ) > density.toPx_0680j_4(itemWidth * 1.25f)
                ) Alignment.Start else Alignment.CenterHorizontally
                composer.updateRememberedValue(remembered)
            }
            val horizontal = remembered as Alignment.Horizontal
            composer.end(false)
            composer.end(false)
            // Passes 72 as top padding and 16 as bottom padding, leaving room above and below the
            // list.
            val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 72f, 0.0f, 16f, 5)
            val element = SizeKt.FillWholeMaxSize
            // The cached alignment positions the rows horizontally. Items come from
            // VideoPlayerLambda2, which receives all five captured values.
            LazyDslKt.LazyColumn(
                element,
                null,
                contentPadding,
                false,
                null,
                horizontal,
                null,
                false,
                VideoPlayerLambda2(
                    showPlaceholders,
                    list,
                    showError,
                    onRetryClick,
                    onProductClick,
                ),
                composer,
                390,
                218,
            )
        }
        return Unit
    }
}
