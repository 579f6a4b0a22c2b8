/*
 * Renders a product's detail screen in Jetpack Compose, driven by a view model that ProductRoute
 * obtains from a Koin scope. ProductRoute collects that view model's product, UI state and login
 * flows and hands them to ProductScreen, which picks loading, content, error or no-data UI by the
 * state's type. ProductRoute also keeps the shared toolbar in step through ToolbarEffect. It sends
 * action clicks to onPlay or onBuy, depending on whether the details loaded. The remaining
 * composables lay out the image, title, action buttons, tags, track languages and description,
 * plus the shimmering placeholder shown while loading.
 */
package com.app.tortanex.ui.product

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.AssistChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.app.tortanex.R
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.HtmlText
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.Tag
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.common.FilledProductActionButton
import com.app.tortanex.ui.common.NetworkImage
import com.app.tortanex.ui.common.fillMaxWidth
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.player.material3.TEXT_CONTENT_MAX_WIDTH
import com.app.tortanex.ui.theme.material3.quoteBackground
import com.app.tortanex.ui.theme.material3.shimmerBackground
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.shimmer
import com.app.tortanex.ui.theme.material3.supportLink
import com.app.tortanex.util.debug.logRecompose
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.time.Duration
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Base spacing unit. Horizontal padding reuses it, and VerticalSpacer and the button flow gaps are
 * built from it.
 */
val defaultSpacerSize = 16.dp
val defaultHorizontalPadding = defaultSpacerSize
val defaultVerticalPadding = 12.dp

/**
 * Shows an already formatted duration at 40% alpha of the inherited content colour, so it reads as
 * secondary text under the title.
 */
@Composable
fun Duration(duration: String, modifier: Modifier = Modifier) =
    CompositionLocalProvider(LocalContentColor provides LocalContentColor.current.copy(alpha = 0.4f)) {
        Text(text = duration, modifier = modifier)
    }

/**
 * Formats a kotlin Duration as a clock string and delegates to the String overload.
 */
@Composable
fun Duration(duration: Duration, modifier: Modifier = Modifier) {
    // Minutes and seconds are taken modulo 60 because the whole-unit values count the full
    // duration. For example, 3725 s gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5,
    // so "1:02:05", while 125 s gives "02:05".
    val formatedDuration = with(duration) {
        // The hours field appears only when there is at least one whole hour, so durations under
        // an hour show just minutes and seconds.
        if (inWholeHours > 0) {
            // String.format without a locale argument uses the default locale for the digits.
            String.format(
                "%d:%02d:%02d",
                this.inWholeHours,
                this.inWholeMinutes % 60,
                this.inWholeSeconds % 60,
            )
        } else {
            String.format(
                "%02d:%02d",
                this.inWholeMinutes % 60,
                this.inWholeSeconds % 60,
            )
        }
    }
    Duration(duration = formatedDuration, modifier = modifier)
}

@Composable
internal fun FootnoteContent(actions: ImmutableList<ProductAction>) {
    // Premier access takes priority: if any action is BUY_PREMIER, the premier prompt wins even
    // when subscription actions are also present. With neither type present the text is null and
    // nothing is drawn.
    val text = when {
        actions.any { it.actionType == ActionType.BUY_PREMIER } -> stringResource(R.string.product_prompt_premier_subscription)
        actions.any { it.actionType == ActionType.BUY_SUBSCRIPTION } -> stringResource(R.string.product_prompt_any_subscription)
        else -> null
    }
    if (text != null) {
        FootnoteAccess(
            text = text,
            modifier = Modifier.width(TEXT_CONTENT_MAX_WIDTH),
        )
    }
}

/**
 * Lays out the product's action buttons, narrowing the whole group on wider windows when there are
 * only a few actions.
 */
@Composable
fun ProductActionButtons(
    widthSizeClass: WindowWidthSizeClass,
    actions: ImmutableList<ProductAction>,
    onActionClick: (ProductAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // On wider screens a small number of buttons doesn't stretch over the whole width
    val itemModifier = remember(actions.size, widthSizeClass) {
        // This relies on WindowWidthSizeClass being comparable, so Medium and Expanded both
        // qualify. Three or more actions fill two per row and keep the unconstrained modifier.
        if (widthSizeClass >= WindowWidthSizeClass.Medium && actions.size <= 2) {
            Modifier.fillMaxWidth(0.6f, 300.dp)
        } else {
            Modifier
        }
    }
    // The chosen modifier goes to the flow row as a whole, not to each button.
    ProductActionButtonsFlow(
        actions = actions,
        onActionClick = onActionClick,
        modifier = itemModifier,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductActionButtonsFlow(
    actions: ImmutableList<ProductAction>,
    onActionClick: (ProductAction) -> Unit,
    modifier: Modifier,
) {
    // At most two buttons share a row, centred with 16 dp gaps. Height is capped at 400 dp, so a
    // long list of actions is clipped rather than growing the screen.
    FlowRow(
        modifier = modifier.heightIn(max = 400.dp),
        horizontalArrangement = Arrangement.spacedBy(defaultSpacerSize, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(defaultSpacerSize),
        maxItemsInEachRow = 2,
    ) {
        actions.forEach {
            ProductActionButton(
                action = it,
                onActionClick = onActionClick,
            )
        }
    }
}

/**
 * Builds the description block: title with optional date, an optional highlighted quote, then
 * plain and HTML text, all centred within maxWidth.
 */
@Composable
fun ProductDescription(
    title: String,
    date: Date?,
    quote: String?,
    text: String?,
    html: HtmlText?,
    modifier: Modifier = Modifier,
    maxWidth: Dp,
) {
    Column(modifier = modifier) {
        // The width modifier is remembered per maxWidth. The centred and padded variants derived
        // from it are then shared by every text section so they line up.
        val widthModifier = remember(maxWidth) { Modifier.width(maxWidth) }
        val centeredModifier = widthModifier.align(Alignment.CenterHorizontally)
        val textModifier = centeredModifier
            .fillMaxWidth()
            .padding(horizontal = defaultHorizontalPadding, vertical = defaultVerticalPadding)
        ProductDescriptionTitle(title = title, date = date, modifier = textModifier)
        Spacer(modifier = Modifier.height(8.dp))
        // Blank quotes count as absent, so whitespace-only text never gets the coloured band.
        if (!quote.isNullOrBlank()) {
            // The background is drawn across the full column width before the content is narrowed
            // and centred. The quote band therefore spans the screen while its text keeps the same
            // column as the other sections, with doubled vertical padding.
            ProductQuote(
                quote = quote,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.quoteBackground,
                        shape = RectangleShape
                    )
                    .wrapContentSize(Alignment.Center)
                    .then(centeredModifier)
                    .padding(horizontal = defaultHorizontalPadding, vertical = defaultVerticalPadding * 2),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        if (text != null) {
            ProductDescriptionText(description = text, modifier = textModifier)
        }
        // The divider appears only between the two texts, so a single description has no trailing
        // rule.
        if (text != null && html != null) {
            HorizontalDivider(modifier = textModifier)
        }
        if (html != null) {
            ProductDescriptionText(description = html, modifier = textModifier)
        }
    }
}

@Composable
fun ProductDescriptionText(description: String, modifier: Modifier = Modifier) {
    Text(text = description, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
}

@Composable
fun ProductDescriptionText(description: HtmlText, modifier: Modifier = Modifier) {
    val supportLinkColor = MaterialTheme.colorScheme.supportLink
    // HTML is converted to an annotated string once per description, with links coloured by the
    // theme's supportLink colour captured at that moment.
    val annotatedText = remember(description) { description.text.toAnnotatedString(supportLinkColor) }
    Text(text = annotatedText, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
}

@Composable
fun ProductDescriptionTitle(
    title: String,
    date: Date?,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        if (date != null) {
            // The date is formatted in the default locale's medium style, such as an abbreviated
            // month name, and cached per date.
            val formatedDate = remember(date) {
                DateTimeFormatter
                    .ofLocalizedDate(FormatStyle.MEDIUM)
                    .format(date.localDate)
            }
            // The formatted date is inserted into a string resource template rather than shown
            // bare.
            Text(
                text = stringResource(R.string.date_android, formatedDate),
                modifier = Modifier.padding(top = 4.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Composable
fun ProductImage(imageUrl: String, modifier: Modifier) {
    // The 160 dp minimum keeps some space before the image loads. animateContentSize smooths the
    // jump when the real image height arrives.
    NetworkImage(
        model = imageUrl,
        modifier = modifier
            .heightIn(min = 160.dp)
            .animateContentSize(),
    )
}

@Composable
fun ProductInfo(
    title: String,
    categories: String?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.height(defaultSpacerSize / 2))
        // A referential comparison with null behaves the same as != null here. The second
        // half-spacer appears only with categories, keeping the gap below the title consistent.
        if (categories !== null) {
            Text(text = categories, style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(defaultSpacerSize / 2))
        }
    }
}

@Composable
fun ProductQuote(quote: String, modifier: Modifier) {
    Box(modifier = modifier) {
        Text(
            text = quote,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Entry point for the product destination: resolves the view model, wires toolbar state and routes
 * user actions out through the callbacks.
 */
@Composable
fun ProductRoute(
    windowSizeClass: WindowSizeClass,
    navController: NavHostController,
    toolbarController: MainNavHostState,
    modifier: Modifier = Modifier,
    productId: String,
    languageCode: LanguageCode?,
    onPlay: (Product, ProductAction) -> Unit,
    onTagClick: (Tag) -> Unit,
    onLogin: () -> Unit,
    onBuy: (ProductAction) -> Unit,
) {
    val koin = getKoin()
    // getOrCreateScope uses the fixed id "product", so later product screens reuse one scope while
    // it exists. The view model's parameters come from this call's productId and languageCode.
    val productScope = remember(koin) { koin.getOrCreateScope("product", named("product")) }
    val productViewModel: ProductDetailsViewModel =
        koinViewModel(scope = productScope) {
            parametersOf(productId, languageCode)
        }
    logRecompose("Product details ViewModel: ${Integer.toHexString(productViewModel.hashCode())}")

    val productState = productViewModel.product.collectAsStateWithLifecycle()
    val uiProductState = productViewModel.productInfoUiState.collectAsStateWithLifecycle()
    val isUserLoggedIn = productViewModel.isUserLoggedIn.collectAsStateWithLifecycle()
    // Narrows the UI state to Success or null. Readers of productInfo, such as the toolbar
    // actions, recompose only when that narrowed value changes, not on every state emission.
    val productInfo by remember {
        derivedStateOf { uiProductState.value as? ProductInfoUiState.Success }
    }

    // The title comes from the raw product flow, so it can appear before the UI state reaches
    // Success. It stays null until the product is loaded.
    ToolbarEffect(
        controller = toolbarController,
        navController = navController,
        productId = productId,
        productTitle = productState.value?.name,
        actions = {
            ProductToolbarActions(productInfo = productInfo, viewModel = productViewModel)
        },
    )
    // Reads the state values at click time, not at composition time. Playback needs both a Success
    // state and a loaded product; in any other combination the action is treated as a purchase.
    val onProductActionClick: (ProductAction) -> Unit = { action ->
        val product = productState.value
        if (uiProductState.value is ProductInfoUiState.Success && product != null) {
            onPlay(product, action)
        } else {
            onBuy(action)
        }
    }
    ProductScreen(
        windowSizeClass = windowSizeClass,
        uiState = uiProductState.value,
        isUserLoggedIn = isUserLoggedIn.value,
        modifier = modifier,
        onProductActionClick = onProductActionClick,
        onLogin = onLogin,
        onTagClick = onTagClick,
        onReloadClick = productViewModel.refreshTrigger::tryEmit,
    )
}

@Composable
fun ProductScreen(
    windowSizeClass: WindowSizeClass,
    uiState: ProductInfoUiState,
    isUserLoggedIn: Boolean?,
    modifier: Modifier,
    onProductActionClick: (ProductAction) -> Unit,
    onLogin: () -> Unit,
    onTagClick: (Tag) -> Unit,
    onReloadClick: () -> Unit,
) {
    // Every state is handled, and only Success receives the caller's modifier. The placeholder
    // always fills the screen, and error and no-data sit in plain Surfaces.
    when (uiState) {
        is ProductInfoUiState.Success -> {
            Surface(modifier = Modifier.fillMaxSize()) {
                ProductContent(
                    modifier = modifier,
                    productInfo = uiState,
                    onTagClick = onTagClick,
                    windowSizeClass = windowSizeClass,
                    onProductActionClick = onProductActionClick,
                    isUserLoggedIn = isUserLoggedIn,
                    onLogin = onLogin,
                )
            }
        }
        is ProductInfoUiState.Loading -> ProductScreenPlaceholder(
            windowWidthSizeClass = windowSizeClass.widthSizeClass,
            modifier = Modifier.fillMaxSize(),
        )
        is ProductInfoUiState.Error -> {
            Surface {
                ProductErrorContent(
                    error = uiState,
                    onReloadClick = onReloadClick,
                )
            }
        }
        is ProductInfoUiState.NoData -> {
            Surface {
                ProductNoDataContent()
            }
        }
    }
}

@Composable
fun ProductTags(
    tags: ImmutableList<Tag>,
    modifier: Modifier,
    onTagClick: (Tag) -> Unit,
) {
    // Padding comes after horizontalScroll, so it is applied inside the scrolling content. The
    // first and last chips keep their inset when scrolled to either end.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(horizontal = defaultHorizontalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each chip reports its own tag on click. Chips get 4 dp each side, giving 8 dp between
        // neighbours.
        tags.forEach { tag ->
            AssistChip(
                onClick = { onTagClick(tag) },
                label = { Text(tag.name) },
                modifier = Modifier.padding(horizontal = 4.dp),
                shape = MaterialTheme.shapes.large,
            )
        }
    }
}

/**
 * Shows audio and subtitle languages as labelled rows, with the user's current language first.
 */
@Composable
fun ProductTracksInfo(
    currentLanguageCode: LanguageCode?,
    audioTracks: ImmutableList<LanguageCode>,
    subtitleTracks: ImmutableList<LanguageCode>,
    modifier: Modifier,
) {
    // Both strings are rebuilt only when their list or the current language changes.
    val audioTracksText = remember(audioTracks, currentLanguageCode) { formatTracksText(audioTracks, currentLanguageCode) }
    val subTracksText = remember(subtitleTracks, currentLanguageCode) { formatTracksText(subtitleTracks, currentLanguageCode) }
    // The two positional values are the horizontal and vertical spacing between labels and values.
    TracksInfoLayout(
        8.dp,
        12.dp,
        modifier = modifier,
    ) {
        TracksInfoItems(
            audioTracks = audioTracks,
            audio = audioTracksText,
            subtitleTracks = subtitleTracks,
            subtitles = subTracksText,
        )
    }
}

/**
 * Registers this product's toolbar action and title with the shared toolbar state.
 */
@Composable
fun ToolbarEffect(
    controller: MainNavHostState,
    navController: NavHostController,
    productId: String,
    productTitle: String?,
    actions: @Composable () -> Unit,
) {
    // Keyed on productId, so the action button is added once per product and not again on
    // recomposition or title changes.
    LaunchedEffect(productId) {
        controller.addActionButton(productId, actions)
    }
    // Runs again on each title change, including the initial null while loading.
    LaunchedEffect(productTitle) {
        controller.updateTitle(productTitle)
    }
    // Once navigation leaves this product's destination, its button goes and the title resets.
    DisposableEffect(productId) {
        // The back-stack entry is captured when the effect starts. The listener can compare later
        // destinations against it. It is removed on dispose so a departed screen leaves no
        // listener behind.
        val listener = DestinationChangedListener(navController.currentBackStackEntry, controller, productId)
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }
}

@Composable
private fun VerticalSpacer() {
    Spacer(modifier = Modifier.height(defaultSpacerSize))
}

// Lists the track languages, putting the current language first and in bold
fun formatTracksText(audioTracks: ImmutableList<LanguageCode>, currentLanguageCode: LanguageCode?): AnnotatedString =
    run {
        // Works on a mutable copy so the caller's immutable list stays untouched.
        val tracks = audioTracks.toMutableList()
        if (currentLanguageCode != null) {
            // Matching is by the languageCode string, not by object equality. Only the first match
            // is moved; later duplicates keep their place but are still bolded below.
            val idx = tracks.indexOfFirst { it.languageCode == currentLanguageCode.languageCode }
            if (idx != -1) {
                val removed = tracks.removeAt(idx)
                val languageCode = removed.languageCode
                tracks.add(0, LanguageCode(languageCode))
            }
        }
        // Example: tracks [en, de, fr] with current de become [de, en, fr], giving "Deutsch,
        // English, Français" with Deutsch extra bold. A null current language keeps the input
        // order with nothing bold, and an empty list yields an empty string.
        buildAnnotatedString {
            tracks.forEachIndexed { i, track ->
                val languageCode = track.languageCode
                if (currentLanguageCode != null && languageCode == currentLanguageCode.languageCode) {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.ExtraBold)) {
                        append(track.toDisplayLanguage())
                    }
                } else {
                    append(track.toDisplayLanguage())
                }
                // Separators go between items only, so there is no trailing comma.
                if (i != tracks.lastIndex) {
                    append(", ")
                }
            }
        }
    }

// Language name in the language itself, first letter capitalized
private fun LanguageCode.toDisplayLanguage(): String {
    // Each language is named in its own locale. If Locale has no name for a code,
    // getDisplayLanguage returns the code itself, which is then capitalised.
    val l = Locale(languageCode)
    return l.getDisplayLanguage(l).replaceFirstChar { it.titlecase(l) }
}

@Composable
fun FootnoteAccess(text: String, modifier: Modifier = Modifier) {
    // Centred secondary text, inset by the standard horizontal padding.
    Text(text = text, modifier = modifier.padding(horizontal = defaultHorizontalPadding), textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium)
}

/** One action of the product, in its own theme's colours. */
@Composable
fun ProductActionButton(action: ProductAction, onActionClick: (ProductAction) -> Unit, modifier: Modifier = Modifier) {
    action.theme { FilledProductActionButton(action, ProductActionClick(onActionClick, action), modifier) }
}

@Composable
fun ProductToolbarActions(productInfo: ProductInfoUiState.Success?, viewModel: ProductDetailsViewModel) {
    // Draws nothing until the details are loaded, because the favourite flag exists only on
    // Success.
    val isFavorite = productInfo?.isFavorite ?: return
    // The toggle passes the new checked state straight to the view model. The content description
    // follows the current state, not the icon, which is the same outline heart either way.
    IconToggleButton(checked = isFavorite, onCheckedChange = viewModel::addToFavouritesClick) {
        Icon(Icons.Filled.FavoriteBorder, stringResource(if (isFavorite) R.string.removed_from_favourites else R.string.favorites))
    }
}

/**
 * Scrollable content for a loaded product, centred in a column so the narrower text blocks line
 * up.
 */
@Composable
fun ProductContent(
    modifier: Modifier,
    productInfo: ProductInfoUiState.Success,
    onTagClick: (Tag) -> Unit,
    windowSizeClass: WindowSizeClass,
    onProductActionClick: (ProductAction) -> Unit,
    isUserLoggedIn: Boolean?,
    onLogin: () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        // Text blocks are capped at TEXT_CONTENT_MAX_WIDTH and inset. The image and tags use the
        // full width instead.
        val textModifier = Modifier.width(TEXT_CONTENT_MAX_WIDTH).padding(horizontal = defaultHorizontalPadding)
        ProductImage(imageUrl = productInfo.imageUrl, modifier = Modifier.fillMaxWidth())
        VerticalSpacer()
        ProductInfo(title = productInfo.title, categories = productInfo.subtitle, modifier = textModifier)
        // Duration is optional; products without one skip the line entirely.
        productInfo.duration?.let { Duration(duration = it, modifier = textModifier) }
        VerticalSpacer()
        ProductActionButtons(windowSizeClass.widthSizeClass, productInfo.actions, onProductActionClick, Modifier.padding(horizontal = defaultHorizontalPadding))
        FootnoteContent(productInfo.actions)
        // Someone who bought access on another device signs in to use it here.
        if (isUserLoggedIn == false) {
            TextButton(onClick = onLogin) { Text(stringResource(R.string.log_in_if_already_purchased)) }
        }
        VerticalSpacer()
        ProductTags(tags = productInfo.tags, modifier = Modifier.fillMaxWidth(), onTagClick = onTagClick)
        // Extra vertical padding here separates the track rows from the tags above and the
        // description below.
        ProductTracksInfo(productInfo.usersLanguage, productInfo.audioLanguages, productInfo.subtitleLanguages, textModifier.padding(vertical = defaultVerticalPadding))
        // Pulls date, quote, description and promoDescription from the product description.
        // promoDescription goes in as the HTML body.
        with(productInfo.productDescription) {
            ProductDescription(productInfo.title, date, quote, description, promoDescription, Modifier.fillMaxWidth(), maxWidth = TEXT_CONTENT_MAX_WIDTH)
        }
        VerticalSpacer()
    }
}

/** The shape of the product screen while it loads: image, title lines and buttons shimmering. */
@Composable
fun ProductScreenPlaceholder(windowWidthSizeClass: WindowWidthSizeClass, modifier: Modifier) {
    // One shimmer highlight, built from the theme's shimmer colour, is shared by every block.
    val shimmer = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.shimmerBackground)
    // Compact windows get full-width bars, while wider ones use the text column width, roughly
    // matching where real content will sit.
    val width = if (windowWidthSizeClass == WindowWidthSizeClass.Compact) Modifier.fillMaxWidth() else Modifier.width(TEXT_CONTENT_MAX_WIDTH)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(defaultSpacerSize)) {
        // The 220 dp block stands in for the image, three 24 dp bars for the title lines and a 52
        // dp bar for the action button.
        Box(Modifier.fillMaxWidth().height(220.dp).placeholder(true, highlight = shimmer))
        repeat(3) { Box(width.padding(horizontal = defaultHorizontalPadding).height(24.dp).placeholder(true, shape = MaterialTheme.shapes.small, highlight = shimmer)) }
        Box(width.padding(horizontal = defaultHorizontalPadding).height(52.dp).placeholder(true, shape = MaterialTheme.shapes.small, highlight = shimmer))
    }
}

@Composable
fun ProductErrorContent(error: ProductInfoUiState.Error, onReloadClick: () -> Unit) {
    // The error screen receives the hasUnknownHostException result for the stored exception, plus
    // the reload callback.
    ErrorScreen(hasUnknownHostException(error.exception), onReloadClick, Modifier.fillMaxSize())
}

@Composable
fun ProductNoDataContent() {
    `ComposableSingletons$ProductRouteKt`.lambda_1()
}

/** Label and value pairs in two columns, the labels as wide as the widest. */
@Composable
fun TracksInfoLayout(horizontalSpacing: Dp, verticalSpacing: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Spacing is converted from dp to whole pixels with the current density before it reaches the
    // measure policy. For example, 8 dp at density 2.0 becomes 16 px.
    val density = LocalDensity.current
    Layout(content, modifier, TracksInfoLayoutMeasurePolicy(with(density) { horizontalSpacing.roundToPx() }, with(density) { verticalSpacing.roundToPx() }))
}

/** A label and a value for each kind of track the product has. */
@Composable
fun TracksInfoItems(audioTracks: ImmutableList<LanguageCode>, audio: AnnotatedString, subtitleTracks: ImmutableList<LanguageCode>, subtitles: AnnotatedString) {
    // Children are emitted as a label followed by its value, so each kind of track adds an
    // adjacent pair. An empty list adds none, leaving zero, two or four children for the layout.
    if (audioTracks.isNotEmpty()) {
        Text("Audio", style = MaterialTheme.typography.labelLarge)
        Text(audio, style = MaterialTheme.typography.bodyMedium)
    }
    if (subtitleTracks.isNotEmpty()) {
        Text("Subtitles", style = MaterialTheme.typography.labelLarge)
        Text(subtitles, style = MaterialTheme.typography.bodyMedium)
    }
}
