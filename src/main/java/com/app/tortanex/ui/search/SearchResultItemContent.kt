/*
 * Draws one of eleven kinds of Compose content from a single four-argument callable, picked by
 * classId. The kinds are paged product cells for lists and grids, continue-watching cells, string,
 * location and language rows, the phone sign-in steps and four navigation destinations. Every call
 * passes a scope, an index or value, the Composer and a change-bit integer, and each branch casts
 * them to the types it expects, so a wrong classId or argument type fails with a
 * ClassCastException while drawing. The constructor slots list and onProductClick hold different
 * objects per branch, and item branches check the change bits to decide whether to skip, while
 * route branches read a typed route from the back stack entry, set a title through LaunchedEffect
 * and hand off to a screen.
 */
package com.app.tortanex.ui.search

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.navigate
import androidx.navigation.toRoute
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.StringResource
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.auth.ui.EnterPhoneAuthRoute
import com.app.tortanex.ui.auth.ui.EnterSmsCodeRoute
import com.app.tortanex.ui.auth.ui.PhoneAuthScreen
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.common.ProductPlaceholderListItem
import com.app.tortanex.ui.discover.BrowseCountryRoute
import com.app.tortanex.ui.discover.DiscoverItemList
import com.app.tortanex.ui.discover.ITEM_WIDTH
import com.app.tortanex.ui.discover.LanguageItem
import com.app.tortanex.ui.discover.SimpleCountItem
import com.app.tortanex.ui.discover.SubcategoryRoute
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.navigation.SubcategoryInfo
import com.app.tortanex.util.ByteStreamsKt.Companion.ContinueWatchingProductItem
import com.app.tortanex.util.ByteStreamsKt.Companion.ProductItem
import com.app.tortanex.util.CursorUtil.BrowseLanguageRoute
import kotlin.jvm.functions.Function4

/**
 * Shared item and screen content lambda; [classId] selects which content is drawn.
 */
class SearchResultItemContent(
    val classId: Int,
    val list: Any?,
    val onProductClick: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * invoke is the only entry point. Branches 0 and 2 to 7 get a lazy item index in p2, branch 1
     * gets a PhoneAuthScreen, and the rest get a NavBackStackEntry. Any classId other than 0 to 10
     * falls to the tag route, including negative values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Despite their names, the two slots vary by branch. In branch 1, list is a
        // PhoneAuthViewModel and onProductClick a ComponentActivity. In branches 8 to 10, list is
        // a String title callback. In the last branch, list is MainNavHostState and onProductClick
        // a NavHostController.
        when (classId) {
            // Horizontal paged product row: LazyPagingItems of Product with a Product click
            // handler.
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skip when the index is unchanged and the composer allows skipping
                (if ((changed and 0x70) == 0) {
                        // When the caller left bits 0x70 empty, the index is compared here: 0x20
                        // marks it changed, 0x10 unchanged. Otherwise the caller's bits are used
                        // as given.
                        changed or (if (composer.changed(index)) 0x20 else 0x10)
                } else {
                    changed
                }).let {
                    // Skipping needs the masked bits to equal exactly 0x90 while the composer is
                    // skipping. With incoming 0x80 and the same index, 0x80|0x10 = 0x90 and the
                    // row is skipped. If the index changed, 0x80|0x20 masked by 0x2d1 gives 0x80,
                    // so it redraws. With incoming 0 the result is 0x10 or 0x20, never 0x90, so
                    // the row always draws.
                    if ((it and 0x2d1) != 0x90 || !composer.skipping) {
                        // LazyPagingItems.get returns null for an item not loaded yet, and reading
                        // it lets paging fetch pages near this index.
                        val product = (list as LazyPagingItems<*>)[index] as Product?
                        if (product != null) {
                            // Product and placeholder each open a replace group with its own key,
                            // so the slots of one shape are not reused for the other when an item
                            // finishes loading. The single endReplaceGroup below closes whichever
                            // group was opened.
                            composer.startReplaceGroup(632973531)
                            val onClick = onProductClick as (Product) -> Unit
                            // Width is capped at ITEM_WIDTH but may be narrower, and the click
                            // hands over the loaded product.
                            ProductItem(
                                product = product,
                                modifier = Modifier
                                    .clickable { onClick(product) }
                                    .widthIn(max = ITEM_WIDTH),
                                null
                            )
                        } else {
                            composer.startReplaceGroup(633219299)
                            // The placeholder uses the same maximum width, so a row keeps its size
                            // bound while loading.
                            ProductPlaceholderListItem(
                                modifier = Modifier.widthIn(max = ITEM_WIDTH)
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        // skipToGroupEnd keeps this row's previous output unchanged.
                        composer.skipToGroupEnd()
                    }
                }
            }

            // Phone sign-in steps, switched by the PhoneAuthScreen value the animated content
            // passes in.
            1 -> {
                val scope = p1 as AnimatedContentScope
                val phoneAuthScreen = p2 as PhoneAuthScreen?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                when (phoneAuthScreen) {
                    // EnterSms and Finished both show the code entry screen. Any other value, null
                    // included, shows the phone entry screen.
                    PhoneAuthScreen.EnterSms, PhoneAuthScreen.Finished -> {
                        composer.startReplaceGroup(1519580694)
                        EnterSmsCodeRoute(
                            list as PhoneAuthViewModel,
                            onProductClick as ComponentActivity,
                            Modifier.fillMaxSize()
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(1519759750)
                        val phoneAuthViewModel = list as PhoneAuthViewModel
                        val activity = onProductClick as ComponentActivity
                        // sendSmsCode binds the activity, so the phone screen only supplies the
                        // number string.
                        val sendSmsCode =
                            { phone: String -> phoneAuthViewModel.sendSmsCode(phone, activity) }
                        EnterPhoneAuthRoute(
                            phoneAuthViewModel,
                            sendSmsCode,
                            Modifier.fillMaxSize()
                        )
                        composer.endReplaceGroup()
                    }
                }
            }

            // Grid product cell using the same skip rule as branch 0. No width cap is applied, and
            // the placeholder gets its default modifier.
            2 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                (if ((changed and 0x70) == 0) {
                        changed or (if (composer.changed(index)) 0x20 else 0x10)
                } else {
                    changed
                }).let {
                    if ((it and 0x2d1) != 0x90 || !composer.skipping) {
                        val product = (list as LazyPagingItems<*>)[index] as Product?
                        if (product != null) {
                            composer.startReplaceGroup(-282104437)
                            val onClick = onProductClick as (Product) -> Unit
                            ProductItem(
                                product = product,
                                modifier = Modifier.clickable { onClick(product) },
                                null
                            )
                        } else {
                            composer.startReplaceGroup(-281966611)
                            ProductPlaceholderListItem()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }

            // Continue-watching grid cell: list holds ContinueWatchingProduct items, and an
            // unloaded index shows a placeholder.
            3 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                (if ((changed and 0x70) == 0) {
                        changed or (if (composer.changed(index)) 0x20 else 0x10)
                } else {
                    changed
                }).let {
                    if ((it and 0x2d1) != 0x90 || !composer.skipping) {
                        val product = (list as LazyPagingItems<*>)[index] as ContinueWatchingProduct?
                        if (product != null) {
                            composer.startReplaceGroup(1435905033)
                            val onClick = onProductClick as (ContinueWatchingProduct) -> Unit
                            ContinueWatchingProductItem(
                                product = product,
                                modifier = Modifier.clickable {
                                    onClick(product)
                                }
                            )
                        } else {
                            composer.startReplaceGroup(1436120452)
                            ProductPlaceholderListItem()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }

            // String resource rows. The click handler gets the row index, not the item, so the
            // caller maps the index back to its own data.
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                (if ((changed and 0x70) == 0) {
                        changed or (if (composer.changed(index)) 0x20 else 0x10)
                } else {
                    changed
                }).let {
                    if ((it and 0x2d1) != 0x90 || !composer.skipping) {
                        @Suppress("NAME_SHADOWING")
                        val list = list as List<StringResource>
                        // stringResource resolves the id during composition, so the text follows
                        // the current configuration's language.
                        val value = stringResource(list[index].id)
                        val onClick = onProductClick as (Int) -> Unit
                        DiscoverItemList(
                            value = value,
                            modifier = Modifier.clickable { onClick(index) },
                        )
                        // Dividers go only between rows. For three items, index 0 and 1 get a
                        // divider and index 2 does not.
                        if (index < list.lastIndex) {
                            HorizontalDivider()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }

            // Location rows show location.name, and a click passes the whole Location.
            5 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                (if ((changed and 0x70) == 0) {
                        changed or (if (composer.changed(index)) 0x20 else 0x10)
                } else {
                    changed
                }).let {
                    if ((it and 0x2d1) != 0x90 || !composer.skipping) {
                        @Suppress("NAME_SHADOWING")
                        val list = list as List<Location>
                        val location = list[index]
                        val onClick = onProductClick as (Location) -> Unit
                        SimpleCountItem(
                            value = location.name,
                            modifier = Modifier.clickable {
                                onClick(location)
                            }
                        )
                        if (index < list.lastIndex) {
                            HorizontalDivider()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }

            // Language rows follow the same pattern as the location rows, with the Language passed
            // on click.
            6 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                (if ((changed and 0x70) == 0) {
                        changed or (if (composer.changed(index)) 0x20 else 0x10)
                } else {
                    changed
                }).let {
                    if ((it and 0x2d1) != 0x90 || !composer.skipping) {
                        @Suppress("NAME_SHADOWING")
                        val list = list as List<Language>
                        val language = list[index]
                        val onClick = onProductClick as (Language) -> Unit
                        LanguageItem(
                            language = language,
                            modifier = Modifier.clickable {
                                onClick(language)
                            }
                        )
                        if (index < list.lastIndex) {
                            HorizontalDivider()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }

            // Horizontal continue-watching row that also tracks whether the item scope changed.
            7 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // Bits 0xe describe the scope: 0x4 when it changed, 0x2 when not. They are filled
                // only when the caller left them empty.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 0x4 else 0x2
                }
                (if ((changed and 0x70) == 0) {
                        changed or (if (composer.changed(index)) 0x20 else 0x10)
                } else {
                    changed
                }).let {
                    // Mask 0x2db adds the scope bits to 0x2d1, so skipping also needs an unchanged
                    // scope. 0x80 plus an unchanged index (0x10) and an unchanged scope (0x2)
                    // gives 0x92.
                    if ((it and 0x2db) != 0x92 || !composer.skipping) {
                        val product = (list as LazyPagingItems<*>)[index] as ContinueWatchingProduct?
                        if (product != null) {
                            // Unlike branches 0, 2 and 3, each branch here closes its own group.
                            composer.startReplaceGroup(-1061720099)
                            val onClick = onProductClick as (ContinueWatchingProduct) -> Unit
                            ContinueWatchingProductItem(
                                product = product,
                                modifier = with(scope) {
                                    Modifier
                                        .width(ITEM_WIDTH)
                                        .clip(MaterialTheme.shapes.small)
                                        .animateItem()
                                }.clickable(enabled = true) {
                                    onClick(product)
                                }
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1061193378)
                            // The placeholder gets the same width and clip but no animateItem.
                            ProductPlaceholderListItem(
                                modifier = Modifier
                                    .width(ITEM_WIDTH)
                                    .clip(MaterialTheme.shapes.small)
                            )
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }

            // Language browsing destination.
            8 -> {
                val scope = p1 as AnimatedContentScope
                val navEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // toRoute reads this entry's route arguments into a Language.
                val language = navEntry.toRoute<Language>()
                val onTitleChange = list as (String) -> Unit
                // Keyed on the localized name, the effect sets the title once per distinct name,
                // not on every recomposition.
                LaunchedEffect(language.localizedName) {
                    onTitleChange(language.localizedName)
                }
                // Binds the language so the screen receives a callback that takes only a Product.
                val onLanguageClick =
                    { product: Product -> (onProductClick as (Language, Product) -> Unit)(language, product) }
                BrowseLanguageRoute(
                    language.locale.locale,
                    onTitleChange,
                    Modifier,
                    onLanguageClick
                )
            }

            9 -> {
                val scope = p1 as AnimatedContentScope
                val navEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Country destination: the id goes to the screen and the name to the title.
                val location = navEntry.toRoute<Location>()
                val name = location.name
                val onTitleChange = list as (String) -> Unit
                LaunchedEffect(name) {
                    onTitleChange(name)
                }
                BrowseCountryRoute(
                    location.id,
                    Modifier,
                    onProductClick as (Product) -> Unit
                )
            }

            10 -> {
                val scope = p1 as AnimatedContentScope
                val navEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Subcategory destination built from the SubcategoryInfo route arguments.
                val subcategoryInfo = navEntry.toRoute<SubcategoryInfo>()
                val id = subcategoryInfo.subcategoryId
                val onTitleChange = list as (String) -> Unit
                val title = subcategoryInfo.title
                // A null or blank title sets nothing here, while onTitleChange is still passed to
                // SubcategoryRoute.
                if (!title.isNullOrBlank()) {
                    LaunchedEffect(title) {
                        onTitleChange(title)
                    }
                }
                SubcategoryRoute(
                    id,
                    Modifier,
                    onTitleChange,
                    onProductClick as (Product) -> Unit
                )
            }

            else -> {
                // Tag destination, used for every classId not matched above.
                val scope = p1 as AnimatedContentScope
                val navEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val tag = navEntry.toRoute<Tag>()
                val state = list as MainNavHostState
                // The title here goes through MainNavHostState.updateTitle rather than a callback.
                LaunchedEffect(tag.name) {
                    state.updateTitle(tag.name)
                }
                // Whatever route TagRoute emits is passed straight to navController.navigate.
                val navController = onProductClick as NavHostController
                TagRoute(
                    tag,
                    { navController.navigate(it) },
                    null
                )
            }
        }
    }
}
