/*
 * Builds the product details screen state and converts product text for display. The ViewModel
 * picks a language (a fixed code if one was given, otherwise the selected locale), looks the
 * product up in that language and merges the result with the product's favourite flag into a
 * single UI state; it also exposes the bare product and whether a user is signed in, and adds or
 * removes favourites with a toast as feedback. Each ActionType is mapped to the title, icon and
 * theme used to draw its button. A String extension turns HTML from product fields into an
 * AnnotatedString, and another extension logs each UI state update.
 */
package com.app.tortanex.ui.product

import android.app.Application
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.tortanex.R
import com.app.tortanex.common.result.Result
import com.app.tortanex.common.result.asResult
import com.app.tortanex.common.util.ViewModelStateIn
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logv
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.data.utils.refreshOnTrigger
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.tortanex.core.domain.usecase.GetProductUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoriteStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * productId is fixed for the ViewModel's lifetime; a non-null languageCode pins the language and
 * stops it from following the user's locale.
 */
class ProductDetailsViewModel(
    application: Application,
    getProductUseCase: GetProductUseCase,
    getFavoriteStateUseCase: GetFavoriteStateUseCase,
    languageRepository: CompositeLanguageRepository,
    val loginRepository: LoginRepository,
    val userDataRepository: UserDataRepository,
    val productId: String,
    languageCode: String?,
) : AndroidViewModel(application), ViewModelStateIn {

    /**
     * Passed to refreshOnTrigger on the product flow below, so product refreshes go through this
     * instance.
     */
    val refreshTrigger = RefreshTrigger()

    /**
     * Stays Loading until the product flow produces its first non-loading result, then becomes
     * Error or Success.
     */
    val productInfoUiState: StateFlow<ProductInfoUiState>
    /**
     * Null while loading, on error, or when the loaded data is not a Product.
     */
    val product: StateFlow<Product?>

    /**
     * Null until the login repository's user flow first emits, then true exactly when a user is
     * present.
     */
    val isUserLoggedIn: StateFlow<Boolean?>

    init {
        // A given code becomes a one-value flow, so the language never changes afterwards;
        // otherwise each locale change emits a new code.
        val currentLanguageFlow = languageCode?.let {
            flowOf(LanguageCode(it))
        } ?: languageRepository.getSelectedLocaleOrDefault()
            .onEach { logd("ProductDetails", "currentLanguage $it") }
            .map { it.languageCode }
        // Shared eagerly with replay 1 so the product lookup and the combine below read the same
        // latest code without collecting the upstream twice.
        val languageCodeFlow = currentLanguageFlow.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        // flatMapLatest cancels the lookup for the old language as soon as a new code arrives, so
        // a slow earlier result cannot overwrite a newer one.
        val currentLocaleCodeFlow = languageCodeFlow.flatMapLatest { getProductUseCase(productId, it) }
        val productFlow = currentLocaleCodeFlow
            .onEach { logd("ProductDetails", "product ${it?.identityTitle}") }
            .asResult()
            .refreshOnTrigger(refreshTrigger)
            .stateInViewModel(Result.Loading)
        // A failing favourite lookup is shown as "not favourite" rather than failing the whole
        // screen.
        val productFavoriteFlow = getFavoriteStateUseCase(productId)
            .catch { emit(false) }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
        // Only loaded (or failed) product results reach the UI state
        productInfoUiState = combine(productFlow.filterNot { it is Result.Loading }, languageCodeFlow, productFavoriteFlow) { productResult, currentLanguage, isFavorite ->
            if (productResult is Result.Error) return@combine ProductInfoUiState.Error(productResult.exception)
            // A Success whose data is not a Product falls back to Loading, because getOrNull
            // returns null for it.
            val product = productResult.getOrNull() ?: return@combine ProductInfoUiState.Loading
            ProductInfoUiState.Success(
                product = product,
                currentLanguage = currentLanguage,
                isFavorite = isFavorite,
            )
        }.printProductInfoUpdates().stateInViewModel(ProductInfoUiState.Loading)

        product = productFlow
            .map { result -> result.getOrNull() }
            .stateInViewModel(null)

        // Collect the user state as a StateFlow
        val userFlow = (loginRepository as LoginRepositoryImpl)
            .user
            .map { user -> user != null }
        isUserLoggedIn = userFlow.stateInViewModel(null)
    }

    /**
     * Reads the current user on each click and, without one, only shows a toast. The repository
     * call is the only change made; the isFavorite value in the UI state updates only if
     * getFavoriteStateUseCase emits the new value.
     */
    fun addToFavouritesClick(add: Boolean) {
        // Runs in viewModelScope, so an in-flight add or remove is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val userId = (loginRepository as LoginRepositoryImpl).getUser()?.userId
            // A null user ID means no signed-in user, so the repository is never called with a
            // missing ID.
            if (userId == null) {
                Toast.makeText(getApplication(), R.string.error_no_user_favorites, Toast.LENGTH_SHORT).show()
                return@launch
            }
            try {
                if (add) {
                    userDataRepository.addToFavourites(userId, productId)
                    Toast.makeText(getApplication(), R.string.added_to_favourites, Toast.LENGTH_SHORT).show()
                } else {
                    userDataRepository.removeFromFavourites(userId, productId)
                    Toast.makeText(getApplication(), R.string.removed_from_favourites, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception from add or remove gives the same generic message, whichever
                // direction was requested.
                Toast.makeText(getApplication(), R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}

/**
 * Shared by several action types below; the purchase actions use no icon.
 */
private val listenIcon = FeatherIcons.Outline.Headphones
private val playIcon = FeatherIcons.Outline.PlayArrow
private val watchIcon = FeatherIcons.Outline.Film

/**
 * The when has no else branch, so every ActionType must appear in one branch; a new ActionType
 * needs a branch here. Types in the same branch get an identical title, icon and theme.
 */
fun ActionType.asProductAction(): ProductAction = when (this) {
	ActionType.LISTEN, ActionType.DOWNLOAD, ActionType.LISTEN_LIVESTREAM, ActionType.AUDIO_ONLY -> ProductAction(
		actionType = this,
		title = R.string.listen,
		icon = listenIcon,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_1,
		onClick = {} // TODO: Attach actual action
	)

	// Shares the preview title and icon with PREVIEW_DOWN but uses a different theme.
	ActionType.PREVIEW, ActionType.WATCH_PREVIEW -> ProductAction(
		actionType = this,
		title = R.string.preview,
		icon = playIcon,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_2,
		onClick = {} // TODO: Attach actual action
	)

	ActionType.WATCH, ActionType.WATCH_TRAILER, ActionType.WATCH_LIVESTREAM, ActionType.WATCH_ON_TORTANEX,
	ActionType.WATCH_ON_YOUTUBE_LIVE -> ProductAction(
		actionType = this,
		title = R.string.watch,
		icon = watchIcon,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_3,
		onClick = {} // TODO: Attach actual action
	)

	ActionType.PREVIEW_DOWN -> ProductAction(
		actionType = this,
		title = R.string.preview,
		icon = playIcon,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_4,
		onClick = {} // TODO: Attach actual action
	)

	// Purchase actions have no icon.
	ActionType.BUY_CLASSIC -> ProductAction(
		actionType = this,
		title = R.string.buy_classic,
		icon = null,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_5,
		onClick = {} // TODO: Attach actual action
	)

	// Three purchase types share the "upgrade to premier" title and theme.
	ActionType.UPGRADE_TO_PREMIER, ActionType.UPGRADE, ActionType.BUY_PREMIER -> ProductAction(
		actionType = this,
		title = R.string.upgrade_to_premier,
		icon = null,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_6,
		onClick = {} // TODO: Attach actual action
	)

	ActionType.BUY_SUBSCRIPTION -> ProductAction(
		actionType = this,
		title = R.string.buy_subscription,
		icon = null,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_7,
		onClick = {} // TODO: Attach actual action
	)

	ActionType.SE_BUY_NOW -> ProductAction(
		actionType = this,
		title = R.string.se_buy_now,
		icon = null,
		theme = `ComposableSingletons$ProductDetailsViewModelKt`.lambda_8,
		onClick = {} // TODO: Attach actual action
	)
}

// region >>> Text formatting for product title etc. >>>
internal fun String.toAnnotatedString(
	linkColor: Color
): AnnotatedString {
	// Parses the HTML into plain text with attached spans; the span offsets refer to that plain
	// text.
	val spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

	// Collects every CharacterStyle across the whole text, including nested and overlapping spans.
	fun Spanned.findStyles(): Array<CharacterStyle> = getSpans(0, length, CharacterStyle::class.java)

	// Only the span types matched below are carried over; any other span type is dropped, but its
	// text is kept.
	val spans: Array<CharacterStyle> = spanned.findStyles()
	return buildAnnotatedString {
		// The plain text is appended first so the span offsets line up with the AnnotatedString.
		// For example, "<b>Hi</b> there" gives "Hi there" with a BOLD StyleSpan on 0..2, which
		// becomes bold on 0..2.
		append(spanned.toString())
		spans.forEach { span: CharacterStyle ->
			val startIndex = spanned.getSpanStart(span)
			// Overlapping spans each add their own style over their own range, so the styles
			// stack.
			val endIndex = spanned.getSpanEnd(span)

			//	TODO: Check spans and other types related to ClickableSpan
			when (span) {
				is URLSpan    -> {
					// The link takes the caller's colour plus an underline, whatever colour the
					// HTML gave it.
					addLink(
						url = LinkAnnotation.Url(url = span.url, styles = createLinkStyles(linkColor)),
						start = startIndex,
						end = endIndex
					)
				}

				is ForegroundColorSpan -> {
					addStyle(
						style = SpanStyle(
							color = span.foregroundColor.let(::Color)
						),
						start = startIndex,
						end = endIndex
					)
				}

				is BackgroundColorSpan -> {
					addStyle(
						style = SpanStyle(
							background = span.backgroundColor.let(::Color)
						),
						start = startIndex,
						end = endIndex
					)
				}

				is UnderlineSpan       -> {
					addStyle(
						style = SpanStyle(
							textDecoration = TextDecoration.Underline
						),
						start = startIndex,
						end = endIndex
					)
				}

				is StyleSpan           -> {
					// Any style value other than these four adds no style.
					when (span.style) {
						Typeface.NORMAL      -> addStyle(
							style = SpanStyle(
								fontStyle = FontStyle.Normal
							),
							start = startIndex,
							end = endIndex
						)

						Typeface.ITALIC      -> addStyle(
							style = SpanStyle(
								fontStyle = FontStyle.Italic
							),
							start = startIndex,
							end = endIndex
						)

						Typeface.BOLD        -> addStyle(
							style = SpanStyle(
								fontWeight = FontWeight.Bold
							),
							start = startIndex,
							end = endIndex
						)

						// BOLD_ITALIC sets weight and style together in one SpanStyle.
						Typeface.BOLD_ITALIC -> addStyle(
							style = SpanStyle(
								fontWeight = FontWeight.Bold,
								fontStyle = FontStyle.Italic
							),
							start = startIndex,
							end = endIndex
						)
					}
				}

				is StrikethroughSpan   -> {
					// Strikethrough and underline come from separate spans, so text carrying both
					// gets two separate decoration styles.
					addStyle(
						style = SpanStyle(
							textDecoration = TextDecoration.LineThrough
						),
						start = startIndex,
						end = endIndex
					)
				}
			}
		}
	}
}

/**
 * Passes every state through unchanged and only logs it: Success logs title and image URL, any
 * other state logs its toString.
 */
internal fun Flow<ProductInfoUiState>.printProductInfoUpdates(): Flow<ProductInfoUiState> = onEach { productInfoUiState ->
	when (productInfoUiState) {
		is ProductInfoUiState.Success -> logv(
			tag = "ProductDetails",
			message = """productInfoUiState update:
                    |title = ${productInfoUiState.title}
                    |image = ${productInfoUiState.imageUrl}
                """.trimMargin()
		)
		else                          -> logv(
			tag = "ProductDetails",
			message = "productInfoUiState update: $productInfoUiState"
		)
	}
}
/** Link text in the given colour, underlined. */
private fun createLinkStyles(linkColor: Color) =
	TextLinkStyles(style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
// endregion <<< Text formatting for product title etc. <<<

private fun Result.getOrNull(): Product? = (this as? Result.Success<*>)?.data as? Product
