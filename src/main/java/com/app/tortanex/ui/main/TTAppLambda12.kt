/*
 * Bundles many small callbacks into one class: classId picks a branch, arg0 and arg1 are the
 * captured values, and p1 is the callback argument. The branches fill lists and grids of paged and
 * plain products, languages, countries and topics, and they handle IME and text input for names,
 * passwords, email and search. Others navigate on product and continue-watching clicks, draw a
 * scrollbar over list content, and run the update check. Branch 26 reads remote config and picks
 * an update type. When an update may apply, it asks Play for update info and chains into a new
 * instance with branch 27, which writes the view model's update state.
 */
package com.app.tortanex.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.app.tortanex.R
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.common.ProductPlaceholderListItem
import com.app.tortanex.ui.discover.DiscoverItemList
import com.app.tortanex.ui.discover.LanguageItem
import com.app.tortanex.ui.discover.SimpleCountItem
import com.app.tortanex.ui.discover.topic.Topic
import com.app.tortanex.ui.navigation.navigateToProduct
import com.app.tortanex.ui.account.EditNameDialogState
import com.app.tortanex.ui.account.SetPasswordDialogState
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.discover.simpleCountItemPlaceholderList
import com.app.tortanex.ui.discover.subcategoriesList
import com.app.tortanex.ui.discover.topic.TopicPlaceholder
import com.app.tortanex.ui.discover.topic.topicColors
import com.app.tortanex.ui.home.circularProgressRow
import com.app.tortanex.util.ByteStreamsKt.Companion.ProductItem
import com.app.tortanex.ui.home.HomeScreenNavigateUriLambda
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.language.ScrollbarState
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.navigation.UpdateState
import com.app.tortanex.ui.player.PlayerHostViewModel
import com.app.tortanex.ui.player.controls.TopControlItem
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

/**
 * Instances are immutable. Because one class serves many call sites, arg0 and arg1 mean something
 * different for each classId and are cast inside each branch.
 */
class TTAppLambda12(
    val classId: Int,
    val arg0: Any?,
    val arg1: Any?,
) : (Any?) -> Any? {

    /**
     * The captured values are typed Any?, so every branch casts them unchecked, and a classId
     * paired with the wrong arguments fails with ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Branches 0, 22 and 26 ignore p1 and read only the captured values.
        when (classId) {
            0 -> {
                val hostViewModel = arg0 as PlayerHostViewModel
                val key = arg1 as Pair<*, *>
                // This returns a disposable built from the host view model and the key pair, with
                // selector 13. Unlike most branches, the caller receives this object rather than
                // Unit.
                return TTAppOnDispose(13, hostViewModel, key)
            }

            // The dialog state is read when Done fires, so the check uses the latest typed name.
            // For example, a name edited to spaces only counts as changed but is blank, so it is
            // not submitted.
            1 -> {
                val args = p1 as KeyboardActionScope
                val uiState = arg0 as EditNameDialogState
                val onSubmitNameChange = arg1 as (String) -> Unit

                // The name is submitted only when it has changed and is not blank. Either way, the
                // Done action still runs so the keyboard behaves normally.
                if (uiState.nameHasChanged && !uiState.name.isBlank()) {
                    onSubmitNameChange(uiState.name)
                }
                args.defaultKeyboardAction(ImeAction.Done)
            }

            2 -> {
                val newName = p1 as String
                val onEmailEnter = arg0 as (String) -> Unit
                val isLoading = arg1 as MutableState<Boolean>
                onEmailEnter(newName)
                // The loading flag is cleared right after the callback returns. This assumes
                // onEmailEnter does its work synchronously or tracks its own progress.
                isLoading.value = false
            }

            // Same steps as branch 2: the text goes to onEmailEnter, then the loading flag is
            // cleared.
            3 -> {
                val it = p1 as String
                val onEmailEnter = arg0 as (String) -> Unit
                val isLoading = arg1 as MutableState<Boolean>
                onEmailEnter(it)
                isLoading.value = false
            }

            4 -> {
                val imeAction = p1 as ImeAction
                val uiState = arg0 as SetPasswordDialogState
                val onSubmitPassword = arg1 as (String) -> Unit
                // The password is submitted only on the Done action and only when both fields pass
                // validation. Other IME actions are ignored.
                if (uiState.isPasswordValid &&
                    uiState.isRepasswordValid &&
                    imeAction == ImeAction.Done
                ) {
                    onSubmitPassword(uiState.password)
                }
            }

            5 -> {
                // One grid cell per paged slot. Cells are keyed by product id, so they keep their
                // identity as pages load, and itemKey gives the not-yet-loaded slots keys of their
                // own.
                val args = p1 as LazyGridScope
                val historyItems = arg0 as LazyPagingItems<Product>
                val onProductSelected = arg1 as (Product) -> Unit

                args.items(
                    count = historyItems.itemCount,
                    key = historyItems.itemKey { it.id },
                    itemContent = @Composable { index ->
                        val item = historyItems[index]
                        // The paged list returns null for positions whose page is not loaded yet.
                        // Those slots show a placeholder until the item arrives.
                        if (item != null) {
                            ProductItem(
                                product = item,
                                progress = null,
                                modifier = Modifier.clickable {
                                    onProductSelected(item)
                                }
                            )
                        } else {
                            ProductPlaceholderListItem()
                        }
                    })

                // The spinner row is added after the items, so it shows below the last loaded
                // entry, and only while the next page is loading.
                if (historyItems.loadState.append == LoadState.Loading) {
                    args.circularProgressRow()
                }
            }

            // Same as branch 5, except that the placeholder has a fixed width of 210 dp. The
            // lambda parameter named product is the slot index.
            6 -> {
                val args = p1 as LazyGridScope
                val historyItems = arg0 as LazyPagingItems<Product>
                val onProductSelected = arg1 as (Product) -> Unit

                args.items(
                    count = historyItems.itemCount,
                    key = historyItems.itemKey { it.id },
                    itemContent = { product ->
                        val item = historyItems[product]
                        if (item != null) {
                            ProductItem(
                                modifier = Modifier.clickable { onProductSelected(item) },
                                product = item,
                                progress = null,
                            )
                        } else {
                            ProductPlaceholderListItem(
                                modifier = Modifier
                                    .width(210.dp)
                            )
                        }
                    })

                // This is the same trailing spinner as the portrait grid, shown only while
                // appending.
                if (historyItems.loadState.append == LoadState.Loading) {
                    args.circularProgressRow()
                }
            }

            7 -> {
                val text = p1 as String
                val submit = arg0 as () -> Unit
                val emailState = arg1 as MutableState<String>

                // The state is updated before submit runs, so submit reads the new email text.
                emailState.value = text
                submit()
            }

            8 -> {
                val args = p1 as KeyboardActionScope
                val onSearch = arg0 as (String) -> Unit
                val searchQueryState = arg1 as State<String>
                // The query is read at the moment the action fires, so the latest typed text is
                // sent.
                onSearch(searchQueryState.value)
                // After the search call, the field's default behavior for the Send action still
                // runs.
                args.defaultKeyboardAction(ImeAction.Send)
            }

            9 -> {
                val args = p1 as LazyListScope
                val list = arg0 as List<String>
                val onCategorySelected = arg1 as (String) -> Unit
                // The header is the first row, and it is followed by one row per category.
                args.item { BrowseLanguagesHeader() }
                // The rows have no keys, so they are matched by position, and each click passes
                // the entry at that row's index.
                args.items(
                    count = list.size,
                    itemContent = @Composable { index ->
                        DiscoverItemList(list[index], Modifier.clickable {
                            onCategorySelected(list[index])
                        })
                    }
                )
            }

            10 -> {
                val index = p1 as Int
                val onItemClicked = arg0 as (Any?) -> Unit
                val groups = arg1 as List<Any>
                // The index must lie within groups, or this call throws.
                onItemClicked(groups[index])
            }

            // With subcategories, the rows come from subcategoriesList, which gets the click
            // handler. With none, the placeholder rows get no handler.
            11 -> {
                val args = p1 as LazyListScope
                val subcategories = arg0 as List<Any>
                val onItemClicked = arg1 as (Any?) -> Unit

                // An empty subcategory list shows placeholder rows in its place.
                if (subcategories.isNotEmpty()) {
                    args.subcategoriesList(subcategories, onItemClicked)
                } else {
                    args.simpleCountItemPlaceholderList()
                }
            }

            12 -> {
                val args = p1 as LazyListScope
                // Only a UiState.Success passes this cast, and each entry must be a Location,
                // since its name is read for the row.
                val countriesUiState = arg0 as UiState.Success<List<Any>>
                val onCountrySelected = arg1 as (Any?) -> Unit
                val countries = countriesUiState.data

                args.items(
                    count = countries.size,
                    itemContent = @Composable { index ->
                        SimpleCountItem(
                            (countries[index] as Location).name,
                            Modifier.clickable { onCountrySelected(countries[index]) })
                    }
                )
            }

            13 -> {
                val args = p1 as LazyListScope
                // As in branch 12, only a loaded state passes the cast, and each entry must be a
                // Language.
                val languages = arg0 as UiState.Success<List<Any>>
                val onListItemClicked = arg1 as (Any?) -> Unit
                val productsList = languages.data
                // An empty language list still renders a single placeholder item instead of
                // leaving the list blank.
                if (productsList.isNotEmpty()) {
                    args.items(
                        count = productsList.size,
                        itemContent = @Composable { index ->
                            LanguageItem(
                                productsList[index] as Language,
                                Modifier.clickable {
                                onListItemClicked(productsList[index])
                            })
                        }
                    )
                } else {
                    args.simpleCountItemPlaceholderList()
                }
            }

            14 -> {
                val args = p1 as LazyGridScope
                val uiState = arg0 as UiState
                val onListItemClicked = arg1 as (Any?) -> Unit
                // Topic colors repeat in a cycle. For example, with a list of 6 colors,
                // placeholder 7 and the eighth topic both use color index 1.
                when (uiState) {
                    is UiState.Loading -> {
                        // Fourteen placeholder cells fill the grid while loading. Their keys are
                        // prefixed with "placeholder" so they stay apart from the keys of real
                        // topics.
                        args.items(
                            count = 14,
                            key = { i -> "placeholder$i" },
                            itemContent = { i ->
                                TopicPlaceholder(topicColors[i % topicColors.size])
                            })
                    }

                    is UiState.Success<*> -> {
                        val topicsList = uiState.data as List<Any>
                        // Each topic is its own key, so two equal topics in the list would
                        // collide. Any other UiState adds nothing to the grid.
                        args.items(
                            topicsList,
                            key = { topic -> topic },
                            itemContent = { topic ->
                                Topic(
                                    topicColors[topicsList.indexOf(topic) % topicColors.size], topic as SubcategoryInfo, Modifier,
                                    onClick = { onListItemClicked(topic) })
                            })
                    }

                    else -> Unit
                }
            }

            15 -> {
                val continueWatchingProduct = p1 as ContinueWatchingProduct
                val onSelectProduct = arg0 as (Product) -> Unit
                val onPreviewProduct = arg1 as (ProductAction) -> Unit
                // The stored watch progress is wrapped in FloatProgress, so the preview can resume
                // from it.
                val progress = continueWatchingProduct.info.progress
                val product = continueWatchingProduct.product
                // The product is selected first, and then the preview receives the product along
                // with its saved watch progress.
                val action = ProductAction(product, progress = FloatProgress(progress))
                onSelectProduct(product)
                onPreviewProduct(action)
            }

            16 -> {
                // Unlike branches 5 and 6, these rows carry a content type but no key, so they are
                // matched by position.
                val args = p1 as LazyListScope
                val products = arg0 as LazyPagingItems<Product>
                val onProductSelected = arg1 as (Product) -> Unit
                args.items(
                    count = products.itemCount,
                    contentType = products.itemContentType(),
                    itemContent = @Composable { index ->
                        val product = products[index]
                        // A null entry is a not-yet-loaded page slot, so a padded placeholder
                        // keeps the row height steady while it loads.
                        if (product != null) {
                            ProductItem(
                                product = product,
                                modifier = Modifier.clickable { onProductSelected(product) })
                        } else {
                            ProductPlaceholderListItem(
                                modifier = Modifier.padding(
                                    horizontal = 16.dp,
                                    vertical = 8.dp
                                )
                            )
                        }
                    })
            }

            17 -> {
                val args = p1 as LazyListScope
                // The rows are keyed by product id, and Compose rejects duplicate keys, so every
                // id in the list has to be distinct.
                val products = arg0 as List<Product>
                val onProductSelected = arg1 as (Product) -> Unit

                args.items(
                    products,
                    key = { product -> product.id },
                    itemContent = { product ->
                        ProductItem(
                            product = product,
                            modifier = Modifier.clickable { onProductSelected(product) })
                    }
                )
            }

            18 -> {
                val args = p1 as LazyListScope
                val news = arg0 as List<Product>
                val onNewsSelected = arg1 as (Product) -> Unit
                // The news rows have no keys and are matched by position.
                args.items(
                    news,
                    itemContent = { item ->
                        ProductItem(
                            product = item,
                            modifier = Modifier.clickable { onNewsSelected(item) })
                    }
                )
            }

            19 -> {
                val args = p1 as ContentDrawScope
                val animProgress = arg0 as Animatable<Float, AnimationVector1D>
                val scrollbarState = arg1 as State<ScrollbarState>
                // The list content is drawn first, so the scrollbar is painted over it rather than
                // hidden beneath it.
                args.drawContent()
                val scrollbarState1 = scrollbarState.value
                val alpha = animProgress.value

                with(args) {
                    // size is the drawn node's size, so the scrollbar spans the full height of the
                    // list. For example, a height of 1000 px with itemsCount 4 gives a 250 px
                    // slider, and at progress 0.5 the slider starts at (1000 − 250) × 0.5 = 375
                    // px.
                    val width = size.width
                    val height = size.height
                    // Height of the slider of the scrollbar
                    val thisBarHeight = height / scrollbarState1.itemsCount
                    // The slider's height is subtracted so that it doesn't overflow downwards
                    val thisBarY = (height - thisBarHeight) * scrollbarState1.progress
                    // For example, at alpha 0.5 the slider's left edge sits half a bar width in
                    // from the right edge. As the animation runs, the slider slides in from the
                    // right.
                    val scrollBarWidth = 5.dp.toPx()
                    // backgroundColor and barColor hold packed color values, and toULong turns
                    // each back into a Color. alpha fades the background but both fades and slides
                    // the slider.
                    val barBackgroundCornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())

                    // Background for the scrollbar
                    drawRoundRect(
                        color = Color(scrollbarState1.backgroundColor.toULong()),
                        topLeft = Offset(width - scrollBarWidth, 0f),
                        size = Size(scrollBarWidth, height),
                        cornerRadius = barBackgroundCornerRadius,
                        alpha = alpha,
                    )
                    // Scroll bar itself
                    drawRoundRect(
                        color = Color(scrollbarState1.barColor.toULong()),
                        topLeft = Offset(
                            x = width - alpha * scrollBarWidth,
                            y = thisBarY
                        ),
                        size = Size(scrollBarWidth, thisBarHeight),
                        cornerRadius = barBackgroundCornerRadius,
                        alpha = alpha
                    )
                }
            }

            20 -> {
                val selectedLanguage = p1 as Language
                val viewModel = arg0 as LanguagesViewModel
                val onLanguageSelected = arg1 as () -> Unit
                // The language is selected in the view model before the caller is told, so the
                // caller sees the updated choice.
                viewModel.selectLanguage(selectedLanguage)
                onLanguageSelected()
            }

            21 -> {
                val selectedLanguage = p1 as Language
                val viewModel = arg0 as LanguagesViewModel
                val onCloseDialog = arg1 as (Language) -> Unit

                // The language is selected before the dialog callback runs, and the same language
                // is passed on to it.
                viewModel.selectLanguage(selectedLanguage)
                onCloseDialog(selectedLanguage)
            }

            22 -> {
                val navController = arg0 as NavHostController
                val analytics = arg1 as Analytics

                // A new listener is made each time the effect runs, so every registration has its
                // own instance to remove.
                val listener = ComposeAnalyticsDestinationListener(analytics)

                // The listener stays registered for as long as the returned disposable lives. The
                // navController and the listener are passed on together so the same listener can
                // be detached later.
                navController.addOnDestinationChangedListener(listener)

                return TTAppOnDispose(
                    12, navController, listener
                )
            }

            23 -> {
                val continueWatchingProduct = p1 as ContinueWatchingProduct
                val navController = arg0 as NavHostController
                val onSelectProduct = arg1 as (ProductAction) -> Unit

                val product: Product = continueWatchingProduct.product
                // The screen navigates with no language code, and afterwards the saved progress is
                // reported through the callback.
                navController.navigateToProduct(product, null)

                // The progress is read after navigating, and then it goes to the callback together
                // with the product.
                val progress = continueWatchingProduct.info.progress
                onSelectProduct(
                    ProductAction(
                        product = product,
                        progress = FloatProgress(progress)
                    )
                )
            }

            24 -> {
                val it = p1 as String
                val viewModel = arg0 as EmailAuthViewModel
                val navHostController = arg1 as NavHostController
                viewModel.email = it
                // The email is stored on the view model before navigating, so the auth screen can
                // read it. launchSingleTop prevents a second copy of the auth screen if it is
                // already on top.
                navHostController.navigate(NavRoutes.Auth.AUTH_EMAIL_METHOD.route) {
                    launchSingleTop = true
                }
            }

            25 -> {
                // A locale with no hyphen, for example "en", is used whole, because
                // substringBefore returns the whole string when the hyphen is missing.
                val product = p1 as Product
                val homeScreenContent = arg0 as HomeScreenNavigateUriLambda
                val selectedLanguage = arg1 as Language
                // Only the language part of the locale, e.g. "en" of "en-US"
                val languageCode = LanguageCode(selectedLanguage.locale.locale.substringBefore("-"))
                // The product screen opens for the chosen language code rather than the full
                // locale.
                homeScreenContent.navController.navigateToProduct(product, languageCode)
            }

            26 -> {
                val remoteConfig = arg0 as FirebaseRemoteConfig
                val viewModel = arg1 as MainScreenViewModel
                // The "android_update" value must be a JSON object holding integer
                // "min_supported_version" and "latest_version" keys. Otherwise the JSONObject
                // constructor or getInt throws here.
                val updateInfo = JSONObject(remoteConfig.getValue("android_update").asString())

                // Version code of this build
                val versionCode = 171

                val minRequiredVersion =
                    updateInfo.getInt("min_supported_version")
                val latestVersion = updateInfo.getInt("latest_version")

                // IMMEDIATE wins over FLEXIBLE: a build below the minimum supported version is
                // forced to update even when it is also below the latest version. For example,
                // with min 160 and latest 175, build 171 gets FLEXIBLE, while with min 172 it gets
                // IMMEDIATE. A build at or above the latest version gets no update type at all.
                val updateType =
                    if (versionCode < minRequiredVersion) AppUpdateType.IMMEDIATE
                    else if (versionCode < latestVersion) AppUpdateType.FLEXIBLE
                    else null

                if (updateType != null) {
                    // The chosen update type and the view model are handed to branch 27, which
                    // runs once Play returns the update info. The state is left unchanged until
                    // that listener fires.
                    val onUpdateInfo = TTAppLambda12(27, updateType, viewModel)
                    // appUpdateInfo is a Play task, and only its success is handled here, so if
                    // the task fails the update state keeps whatever value it held before.
                    viewModel.appUpdateManager.appUpdateInfo
                        .addOnSuccessListener { info -> onUpdateInfo(info) }
                } else {
                    // This is reached only when the remote config puts this build at or above the
                    // latest version, so Play is never asked in that case.
                    viewModel._updateState.value = UpdateState.UpToDate
                }
            }

            27 -> {
                val args = p1 as AppUpdateInfo
                // For example, a FLEXIBLE type with UPDATE_AVAILABLE that Play allows becomes
                // UpdateAvailable, while UPDATE_NOT_AVAILABLE becomes UpToDate.
                val updateType = arg0 as Int
                val viewModel = arg1 as MainScreenViewModel
                // Both conditions must hold. Play has to report an available update, and it has to
                // accept the type chosen in branch 26. A forced update that Play does not allow
                // falls through to the checks below.
                if (args.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    args.isUpdateTypeAllowed(updateType)
                ) {
                    viewModel._updateState.value = UpdateState.UpdateAvailable(args, updateType)
                    return Unit
                }
                // An update that was already started is still offered
                viewModel._updateState.value =
                    if (args.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        UpdateState.UpdateAvailable(args, updateType)
                    } else {
                        UpdateState.UpToDate
                    }
            }

            28 -> {
                val args = p1 as TopControlItem
                val onPreviousCastDevice = arg0 as () -> Unit
                // The callbacks are called directly and their results are dropped, so this branch
                // returns Unit like the others.
                val onNewTopControlSelected = arg1 as (TopControlItem) -> Unit
                // Collapse is routed to the previous-cast-device callback, and every other item
                // goes to the generic selection handler.
                when (args) {
                    TopControlItem.Collapse -> onPreviousCastDevice()
                    else -> onNewTopControlSelected(args)
                }
            }

            else -> {
                // Any selector not matched above is handled the same way as 28.
                val args = p1 as TopControlItem
                val onPreviousCastDevice = arg0 as () -> Unit
                val onNewTopControlSelected = arg1 as (TopControlItem) -> Unit
                when (args) {
                    TopControlItem.Collapse -> onPreviousCastDevice()
                    else -> onNewTopControlSelected(args)
                }
            }
        }
        // Branches that produce no value return Unit. Only branches 0 and 22 return a disposable.
        return Unit
    }
}

/** The title row above the browse list. */
@Composable
private fun BrowseLanguagesHeader() =
    Text(stringResource(R.string.app_bar_browse_language), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
