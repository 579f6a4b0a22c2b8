/*
 * Builds four Compose screen bodies: search, account, subscription store and a fullscreen video
 * player. The first three are classes that implement `@Composable () -> Unit`, and the player is a
 * class plus a private function. The caller builds each object with its state and callbacks, then
 * invokes it as a composable. The search screen writes the caller's query text and active flag
 * directly, reports every change through callbacks, and picks its body from the search result
 * state and, once results exist, from the paging refresh state. The store keeps its chosen tier
 * and its per-tier chosen plan in local Compose state. `PlayerContent` derives a collapsing flag
 * from the drag state and hands everything else to `FullScreenPlayerContent`.
 */
package com.app.tortanex.ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import com.app.tortanex.R
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.model.StringResource
import com.app.tortanex.ui.account.AccountInformation
import com.app.tortanex.ui.account.AccountUiState
import com.app.tortanex.ui.account.LoginRegister
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.discover.ITEM_WIDTH
import com.app.tortanex.ui.store.BuyButton
import com.app.tortanex.ui.store.ClassicSubscription
import com.app.tortanex.ui.store.PremierSubscription
import com.app.tortanex.ui.store.SubscriptionBenefits
import com.app.tortanex.ui.store.SubscriptionOfferPicker
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.SubscriptionProduct
import com.app.tortanex.ui.store.Subscriptions
import com.app.tortanex.ui.store.TiersRadioGroup
import com.app.tortanex.ui.store.ColorsKt.shadesBlue
import com.app.tortanex.ui.store.ColorsKt.shadesRed
import com.app.tortanex.ui.store.ColorsKt.subBlue
import com.app.tortanex.ui.store.ColorsKt.subRed
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.material3.ControlsState
import com.app.tortanex.ui.player.material3.CollapsingPlayerContent
import com.app.tortanex.ui.player.material3.FullScreenContent
import com.app.tortanex.ui.player.material3.PlayerScaffold
import com.app.tortanex.ui.tablet.VideoPlayer
import com.app.tortanex.ui.theme.material3.grey_200_dark
import com.app.tortanex.ui.theme.material3.grey_200_light
import com.app.tortanex.ui.theme.material3.quoteBackground
import com.app.tortanex.ui.theme.material3.supportLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Search screen body. `text` and `isSearchActive` belong to the caller and are changed here in
 * place, so the caller sees edits without a callback. The callbacks tell the caller about query,
 * tag, clear and product events.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SearchScreenContent(
    val uiState: SearchViewUiState,
    val isSearchActive: MutableState<Boolean>,
    val text: MutableState<String>,
    val onSearchQueryChanged: (String) -> Unit,
    val onSearchTagChanged: (SearchItem.Tag?) -> Unit,
    val onSearchClear: () -> Unit,
    val onProductClick: (Product) -> Unit,
    val showClearButton: State<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The box is an accessibility traversal group, so screen readers traverse the search bar
        // and the result body as one group.
        Box(modifier = Modifier.fillMaxSize().semantics { isTraversalGroup = true }) {
            // The history panel only opens while searching and when there is history to show.
            val expanded = isSearchActive.value && uiState.searchHistory.isNotEmpty()
            // The input field and the bar get the same `expanded` value and the same
            // `onExpandedChange`, so focusing the field and expanding the bar both end up setting
            // `isSearchActive`.
            DockedSearchBar(
                inputField = {
                    SearchBarDefaults.InputField(
                        query = text.value,
                        onQueryChange = {
                            text.value = it
                            onSearchQueryChanged(it)
                        },
                        onSearch = { isSearchActive.value = false },
                        expanded = expanded,
                        onExpandedChange = { isSearchActive.value = it },
                        placeholder = { Text(text = stringResource(R.string.search_hint)) },
                        leadingIcon = {
                            if (isSearchActive.value) IconButton(onClick = { isSearchActive.value = false }) {
                                // While searching, the leading icon is a back button that only
                                // collapses the bar; the typed text stays.
                                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.sub_back))
                            } else Icon(imageVector = Icons.Filled.Search, contentDescription = stringResource(R.string.search_hint))
                        },
                        trailingIcon = {
                            AnimatedVisibility(showClearButton.value, enter = fadeIn(), exit = fadeOut()) {
                                // Clearing goes through `onSearchClear` alone; this class never
                                // empties `text` itself, so the caller must reset the field.
                                IconButton(onClick = onSearchClear) {
                                    Icon(imageVector = Icons.Filled.Clear, contentDescription = stringResource(R.string.search_hint))
                                }
                            }
                        },
                    )
                },
                expanded = expanded,
                onExpandedChange = { isSearchActive.value = it },
                modifier = Modifier.align(Alignment.TopCenter).semantics { traversalIndex = 0f },
                colors = SearchBarDefaults.colors(
                    containerColor = if (isSystemInDarkTheme()) grey_200_dark else grey_200_light,
                ),
            ) {
                // Each history entry fills the field, collapses the bar, resets the tag to null
                // and only then reports the query. Reporting comes after all the local state
                // changes.
                uiState.searchHistory.forEach { query ->
                    ListItem(
                        headlineContent = { Text(text = query) },
                        modifier = Modifier.clickable {
                            text.value = query
                            isSearchActive.value = false
                            onSearchTagChanged(null)
                            onSearchQueryChanged(query)
                        },
                    )
                }
            }
            when (val searchResultState = uiState.searchResultState) {
                // With no query, the default screen offers history and tags. Picking a query fills
                // the field; picking a tag empties the field before reporting the tag, so the
                // field never shows text next to an active tag.
                SearchResultUiState.NoQuery -> DefaultSearchScreen(
                    { query ->
                        text.value = query
                        onSearchQueryChanged(query)
                    },
                    { tag ->
                        text.value = ""
                        onSearchTagChanged(tag)
                    },
                    uiState.searchHistory,
                    uiState.tags,
                )
                // Shows the placeholder list while the first search result state is loading,
                // before any paging data exists.
                SearchResultUiState.Loading -> SearchPlaceholderList()
                is SearchResultUiState.Error -> ErrorScreen(
                    searchResultState.exception != null && hasUnknownHostException(searchResultState.exception),
                    { onSearchClear() },
                    Modifier.align(Alignment.Center),
                )
                is SearchResultUiState.Available -> {
                    val searchResult = searchResultState.searchResult
                    // Once results exist, the paging refresh state decides the body. Loading shows
                    // the placeholder, an error shows an error screen whose retry calls
                    // `searchResult.retry()`, and any other state shows the items or the empty
                    // message.
                    when (val state = searchResult.loadState.refresh) {
                        LoadState.Loading -> SearchPlaceholderList()
                        is LoadState.Error -> ErrorScreen(
                            hasUnknownHostException(state.error),
                            { searchResult.retry() },
                            Modifier.align(Alignment.Center),
                        )
                        else -> {
                            when {
                                // A finished refresh with zero items shows the empty body with the
                                // current field text, placed at the top with 72 dp of top padding.
                                searchResult.itemCount == 0 -> EmptySearchResultBody(
                                    text.value,
                                    Modifier.align(Alignment.TopCenter).padding(start = 16.dp, top = 72.dp, end = 16.dp, bottom = 16.dp),
                                )
                                else -> {
                                    // An append failure keeps the already loaded items on screen.
                                    // Only the flag and its inverse go to `ResultList`, together
                                    // with a retry that reloads through the paging source.
                                    val isAppendError = searchResult.loadState.append is LoadState.Error
                                    ResultList(searchResult, onProductClick, { searchResult.retry() }, isAppendError, !isAppendError)
                                }
                            }
                        }
                    }
                }
            }
            // Two back handlers are registered, and the one composed later takes precedence when
            // both are enabled. With the bar active and results shown, the first back press
            // collapses the bar and the second clears the search.
            BackHandler(uiState.searchResultState != SearchResultUiState.NoQuery) { onSearchClear() }
            BackHandler(isSearchActive.value) { isSearchActive.value = false }
        }
    }
}
/**
 * Account screen body. A null `uiState`, or one with no account info, is shown as signed out.
 */
private class AccountScreenContent(
val uiState:AccountUiState?,
val onSignInOrUpClick:()->Unit,
val onSettingsClick:()->Unit,
val onFaqClick:()->Unit,
val onPrivacyClick:()->Unit,
val onEmailClick:()->Unit,
val onWebClick:()->Unit,
val onErrorClick:()->Unit
):@Composable ()->Unit{
@Composable
override fun invoke() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp)
                .width(ITEM_WIDTH)
        ) {
            // `accountInfo` is smart-cast after the null check. Signed-in users see their account
            // details with an 8 dp gap; otherwise a tappable sign-in or register prompt shows with
            // a 24 dp gap.
            if (uiState?.accountInfo != null) {
                AccountInformation(uiState.accountInfo, uiState.subscription, onPrivacyClick, onEmailClick, onWebClick, onErrorClick)
                Spacer(modifier = Modifier.height(8.dp))
            } else {
                LoginRegister(modifier = Modifier.clickable(onClick = onSignInOrUpClick))
                Spacer(modifier = Modifier.height(24.dp))
            }
            // The settings and FAQ cards sit below the account block in every case, inset 16 dp on
            // each side and 8 dp apart.
            ElevatedCard(onClick = { onSettingsClick() }, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(text = "")
            }
            Spacer(modifier = Modifier.height(8.dp))
            ElevatedCard(
                onClick = onFaqClick,
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                Text(text = "")
            }
        }
    }
}
}
/**
 * Store body for choosing a subscription tier and billing plan. `isLoggedIn` has three states:
 * true lets the buy button purchase, false shows an extra sign-in section, and null hides that
 * section while the buy button still routes to sign-in. The URLs are read from their states at
 * click time.
 */
private class SubscriptionsContent(
    val uiState:Subscriptions,
    val isLoggedIn:Boolean?,
    val onSignInOrUpClick:()->Unit,
    val onPurchaseClick:(SubscriptionPlan)->Unit,
    val onWebLinkClick:(String, String)->Unit,
    val termsOfServiceUrl:MutableState<String>,
    val privacyPolicyUrl:MutableState<String>,
    val helpUrl:MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Requires at least one tier, because `first()` throws on an empty list. `remember`
            // has no key here, so the chosen tier survives recompositions even when `uiState`
            // changes.
            var seletedSubscriptionTier by remember { mutableStateOf(uiState.tiers.first()) }
            val horizontalPadding = Modifier.padding(horizontal = 16.dp)
            val maxWidth = Modifier.widthIn(max = 450.dp)
            TiersRadioGroup(uiState.tiers, seletedSubscriptionTier, { seletedSubscriptionTier = it }, horizontalPadding.then(maxWidth))
            val isPremier = seletedSubscriptionTier is PremierSubscription
            // Switching tiers animates the benefits card colour between the two shade values.
            val benefitsCardColor by animateColorAsState(Color((if (isPremier) shadesRed else shadesBlue).toULong()), label = "Benefits card color")
            SubscriptionBenefits(
                benefitsCardColor,
                seletedSubscriptionTier.description.title,
                seletedSubscriptionTier.description.benefits.filterIsInstance<StringResource>(),
                Modifier.padding(16.dp).then(maxWidth).animateContentSize(),
            )
            val buttonModifier = Modifier.width(450.dp).padding(16.dp).heightIn(min = 48.dp)
            // Offers for the chosen tier are sorted by total months and recomputed when the tier
            // or the plans change. For example, periods of 12, 1 and 6 months become 1, 6, 12.
            val offers = remember(seletedSubscriptionTier, uiState.plans) {
                when (isPremier) {
                    true -> uiState.plans.premier.sortedBy { it.period.toTotalMonths() }
                    else -> uiState.plans.classic.sortedBy { it.period.toTotalMonths() }
                }
            }
            // Each tier starts on its shortest billing period; picking an offer replaces that tier's entry.
            val shortestPlans = remember(uiState.plans) {
                // The map is rebuilt whenever `plans` changes, which throws away the user's
                // earlier picks. `minBy` throws if either tier has no plans, so both lists must be
                // non-empty.
                mutableStateMapOf<SubscriptionProduct, SubscriptionPlan>(
                    PremierSubscription.INSTANCE to uiState.plans.premier.minBy { it.period.toTotalMonths() },
                    ClassicSubscription.INSTANCE to uiState.plans.classic.minBy { it.period.toTotalMonths() }
                )
            }
            // Falls back to the first sorted offer (the shortest) when the chosen tier is not one
            // of the two map keys.
            val selectedOffer = shortestPlans[seletedSubscriptionTier] ?: offers.first()
            SubscriptionOfferPicker(
                offers,
                selectedOffer,
                { offer -> shortestPlans[seletedSubscriptionTier] = offer },
                horizontalPadding.then(maxWidth),
                Color((if (isPremier) subRed else subBlue).toULong()),
            )
            // The map is read again, without a fallback, for the buy button. A tier that is not a
            // key gets no buy button at all.
            val selectedProduct = shortestPlans[seletedSubscriptionTier]
            if(selectedProduct!=null) {
                BuyButton(selectedProduct, buttonModifier, {
                    // Anything other than an explicit true, including null, sends the user to
                    // sign-in instead of purchasing.
                    if (isLoggedIn == true) onPurchaseClick(selectedProduct) else onSignInOrUpClick()
                })
            }
            // The "already have a subscription" text and the sign-in button appear only when the
            // user is known to be signed out, not when the state is null.
            if(isLoggedIn == false) {
                Text(
                    text = stringResource(R.string.already_have_a_subscription),
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
                OutlinedButton(
                    onClick = onSignInOrUpClick,
                    modifier = buttonModifier,
                    shape = MaterialTheme.shapes.small,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                ) {
                    Text(text = stringResource(R.string.sign_in))
                }
            }
            // Legal block on a quote background, capped at 450 dp wide. Each link passes its label
            // and the URL state's value at click time, so a URL updated after composition is still
            // the one that gets opened.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(MaterialTheme.colorScheme.quoteBackground, RectangleShape)
                    .then(maxWidth)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            ) {
                Text(text = stringResource(R.string.store_recurring_billing), style = MaterialTheme.typography.bodySmall)
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    val termsOfService = stringResource(R.string.terms_of_service)
                    // `minimumInteractiveComponentSize` enlarges the small link text to the
                    // minimum touch target before it becomes clickable.
                    Text(
                        text = termsOfService,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.minimumInteractiveComponentSize().clickable { onWebLinkClick(termsOfService, termsOfServiceUrl.value) },
                        style = MaterialTheme.typography.bodySmall,
                    )
                    val privacyPolicy = stringResource(R.string.privacy_policy)
                    Text(
                        text = privacyPolicy,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.minimumInteractiveComponentSize().clickable { onWebLinkClick(privacyPolicy, privacyPolicyUrl.value) },
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Help section with a title, body text and a link that opens the help URL.
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(R.string.sub_store_help_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.displaySmall,
                )
                Text(
                    text = stringResource(R.string.sub_store_help_text),
                    modifier = Modifier.padding(top = 16.dp),
                    fontWeight = FontWeight.Medium,
                )
                val helpLink = stringResource(R.string.sub_store_help_link)
                // The modifier order matters. The 40 dp height is applied before `clickable`, so
                // the whole 40 dp box is tappable; the 8 dp top padding comes after, so it shifts
                // the text down inside that box.
                Text(
                    text = helpLink,
                    modifier = Modifier
                        .onSizeChanged { }
                        .height(40.dp)
                        .clickable { onWebLinkClick(helpLink, helpUrl.value) }
                        .padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.supportLink,
                )
            }
        }
    }
}
/**
 * Wraps the fullscreen player in a surface whose colour depends on whether the player is being
 * dragged away from its expanded anchor.
 */
@OptIn(ExperimentalFoundationApi::class)
private class PlayerContent(
    val anchoredDraggableState: AnchoredDraggableState<*>,
    val player: VideoPlayer,
    val controlsState: ControlsState,
    val playerUiState: PlayerUiState,
    val onBackClick: () -> Unit,
    val showControls: State<Boolean>,
    val scope: CoroutineScope,
    val mediaController: MediaController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // True once the player has been dragged away from its fully expanded position.
        val isCollapsing by remember {
            // `derivedStateOf` makes readers recompose only when the boolean flips, not on every
            // drag offset change. With anchors at 0 and 600, an offset of 0 gives false and an
            // offset of 1 gives true.
            derivedStateOf { anchoredDraggableState.offset > anchoredDraggableState.anchors.minAnchor() }
        }
        // Black behind the video while fully expanded; a nearly opaque surface colour once
        // collapsing starts.
        val surfaceColor = if (isCollapsing) MaterialTheme.colorScheme.surface.copy(alpha = 0.99f) else Color.Black
        Surface(color = surfaceColor) {
            // Every constructor value except the drag state is passed straight through.
            FullScreenPlayerContent(player, controlsState, playerUiState, onBackClick, showControls, scope, mediaController)
        }
    }
}
/** The fullscreen player: tapping the picture toggles the controls; leaving fullscreen goes back. */
@Composable
private fun FullScreenPlayerContent(player: VideoPlayer, controlsState: ControlsState, playerUiState: PlayerUiState, onBackClick: () -> Unit,
    showControls: State<Boolean>, scope: CoroutineScope, mediaController: MediaController) {
    // The tap runs `controlsState.onPlayerClick()` in a coroutine launched in the caller's scope,
    // so the tap handler itself returns at once.
    val onTap: () -> Unit = { scope.launch { controlsState.onPlayerClick() } }
    // No drag state and an empty bottom sheet. The same tap handler serves both the scaffold
    // background and the collapsing player content, so both toggle the controls in the same way.
    PlayerScaffold(modifier = Modifier.fillMaxSize(), draggableState = null, onTapBackground = onTap, showControls = showControls.value,
        controls = { FullScreenContent(playerUiState, null, mediaController, onBackClick, {}, controlsState, onBackClick) }, bottomSheet = {},
        background = { CollapsingPlayerContent(playerUiState, player, "", controlsState, null, onTap, scope, mediaController) })
}
