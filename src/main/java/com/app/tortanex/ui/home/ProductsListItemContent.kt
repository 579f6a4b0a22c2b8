/*
 * Draws one paged product slot for the lazy containers set up by ProductsListIntervals, which
 * passes the item scope, index, composer and change flags as untyped arguments. Each call first
 * decides from the change flags whether the previous output can be kept. If not, it fetches the
 * product at the index and draws either a clickable ProductItem or a ProductPlaceholderListItem.
 * The click handler is remembered and rebuilt only when the click callback or the product changes.
 * The three [kind] branches differ only in sizing and animation.
 */
package com.app.tortanex.ui.home

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.bundles.BundleScreenClickLambda
import com.app.tortanex.ui.common.ProductPlaceholderListItem
import com.app.tortanex.ui.discover.ITEM_WIDTH
import com.app.tortanex.util.ByteStreamsKt

/**
 * Content of a single paged product: the product item when loaded, a placeholder otherwise.
 * [kind] 0 and 1 are lazy list rows, any other value is a lazy grid cell.
 */
class ProductsListItemContent(
    @JvmField val products: LazyPagingItems<*>,
    @JvmField val onProductClick: Function1<*, *>,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(itemScope: Any?, indexValue: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = itemScope as LazyItemScopeImpl
                val index = (indexValue as Number).toInt()
                val composer = composerValue as ComposerImpl
                val changed = (changedValue as Number).toInt()
                // Bits 0xe describe the item scope. When the caller left them unset, the composer
                // is asked, and 4 (changed) or 2 (unchanged) is recorded.
                val dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x70 do the same for the index, recording 32 when it changed and 16 when it
                // did not.
                val flags = if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
                // Skipping needs the scope and index marked unchanged, the further bit 128 set,
                // and a composer that is skipping. For example, changed 0 with neither value
                // changed gives 2 or 16 = 18, and 18 and 0x2db is 18, not 146, so the body runs.
                if ((flags and 0x2db) == 146 && composer.skipping) {
                    // Keeps the slot's previous output without reading the product again.
                    composer.skipToGroupEnd()
                } else {
                    // Reading through get tells paging which index is being shown so it can load
                    // nearby pages. A null result means this slot's data is not loaded yet.
                    val product = products.get(index) as Product?
                    val companion = Modifier.Companion
                    if (product != null) {
                        // Loaded and placeholder content use different group keys, so when a
                        // placeholder becomes a product its group is replaced rather than reused.
                        composer.startReplaceGroup(1991373858)
                        // Width and clip to the theme's small shape are applied first, and
                        // animateItem wraps them. The placeholder below gets the same width and
                        // clip but no placement animation.
                        val modifier = LazyItemScopeImpl.`animateItem$default`(
                            scope,
                            ClipKt.clip(
                                SizeKt.width_3ABfNKs(companion, ITEM_WIDTH.value),
                                (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                            )
                        )
                        composer.startReplaceGroup(1865363080)
                        val onClick = onProductClick
                        // Both values are checked so a click never reaches an outdated callback or
                        // product. The non-short-circuit or makes both changed calls run every
                        // time, so each composition makes the same number of them.
                        val invalid = composer.changed(onClick) or composer.changed(product)
                        var remembered = composer.rememberedValue()
                        // Empty means nothing has been stored in this slot yet, as on the first
                        // composition.
                        if (invalid || remembered == Composer.Companion.Empty) {
                            remembered = BundleScreenClickLambda(onClick, product, 3)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickAction = remembered as Function0<*>
                        // Closes the remember group before the item is drawn. Each
                        // startReplaceGroup in this method is paired with exactly one end(false).
                        composer.end(false)
                        ByteStreamsKt.ProductItem(
                            product,
                            ImageKt.`clickable_XHw0xAI$default`(modifier, false, null, null, clickAction, 7), null,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1991744897)
                        ProductPlaceholderListItem(
                            ClipKt.clip(
                                SizeKt.width_3ABfNKs(companion, ITEM_WIDTH.value),
                                (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                            )
                        )
                        composer.end(false)
                    }
                }
                return Unit
            }
            1 -> {
                val index = (indexValue as Number).toInt()
                val composer = composerValue as ComposerImpl
                val changed = (changedValue as Number).toInt()
                // The scope is not used in this branch, so only the index bits 0x70 are filled in.
                val flags = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // Mask 0x2d1 ignores the scope bits. For example, an unchanged index alone gives
                // 16, not 144, so skipping also needs the caller to set 128.
                if ((flags and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val product = products.get(index) as Product?
                    val companion = Modifier.Companion
                    if (product != null) {
                        composer.startReplaceGroup(1041117201)
                        // Fixed width with no clip and no placement animation.
                        val modifier = SizeKt.width_3ABfNKs(companion, ITEM_WIDTH.value)
                        composer.startReplaceGroup(-797692181)
                        val onClick = onProductClick
                        val invalid = composer.changed(onClick) or composer.changed(product)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Companion.Empty) {
                            remembered = BundleScreenClickLambda(onClick, product, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickAction = remembered as Function0<*>
                        composer.end(false)
                        ByteStreamsKt.ProductItem(
                            product,
                            ImageKt.`clickable_XHw0xAI$default`(modifier, false, null, null, clickAction, 7), null,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1041397565)
                        // The placeholder may be narrower than ITEM_WIDTH but never wider, while a
                        // loaded item always takes the full width.
                        ProductPlaceholderListItem(
                            SizeKt.`widthIn_VpY3zN4$default`(companion, 0.0f, ITEM_WIDTH.value, 1)
                        )
                        composer.end(false)
                    }
                }
                return Unit
            }
            else -> {
                val index = (indexValue as Number).toInt()
                val composer = composerValue as ComposerImpl
                val changed = (changedValue as Number).toInt()
                val flags = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                if ((flags and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val product = products.get(index) as Product?
                    if (product != null) {
                        composer.startReplaceGroup(1191269417)
                        val companion = Modifier.Companion
                        composer.startReplaceGroup(-654304457)
                        val onClick = onProductClick
                        val invalid = composer.changed(onClick) or composer.changed(product)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Companion.Empty) {
                            remembered = BundleScreenClickLambda(onClick, product, 4)
                            composer.updateRememberedValue(remembered)
                        }
                        val clickAction = remembered as Function0<*>
                        composer.end(false)
                        ByteStreamsKt.ProductItem(
                            product,
                            ImageKt.`clickable_XHw0xAI$default`(companion, false, null, null, clickAction, 7), null,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1191459602)
                        ProductPlaceholderListItem()
                        composer.end(false)
                    }
                }
                return Unit
            }
        }
    }
}
