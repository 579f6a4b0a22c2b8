package com.app.tortanex.ui.product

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

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.app.tortanex.R
import com.app.tortanex.common.util.logv
import com.app.tortanex.core.model.ActionType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

private val listenIcon = FeatherIcons.Outline.Headphones
private val playIcon = FeatherIcons.Outline.PlayArrow
private val watchIcon = FeatherIcons.Outline.Film

/**
 * The when covers each ActionType explicitly with no else, so adding an enum value breaks
 * compilation until it gets a mapping here.
 */
fun ActionType.asProductAction(): ProductAction = when (this) {
	// DOWNLOAD is shown with the same label and icon as LISTEN, while actionType keeps the
	// original value.
	ActionType.LISTEN, ActionType.DOWNLOAD -> ProductAction(
		actionType = this,
		actionNameRes = R.string.listen,
		icon = listenIcon,
		actionIcon = { listenIcon },
		actionAction = { true } // TODO: Attach actual action
	)

	ActionType.PREVIEW -> ProductAction(
		actionType = this,
		actionNameRes = R.string.preview,
		icon = playIcon,
		actionIcon = { playIcon },
		actionAction = { true } // TODO: Attach actual action
	)

	ActionType.WATCH, ActionType.WATCH_TRAILER -> ProductAction(
		actionType = this,
		actionNameRes = R.string.watch,
		icon = watchIcon,
		actionIcon = { watchIcon },
		actionAction = { true } // TODO: Attach actual action
	)

	ActionType.PREVIEW_DOWN -> ProductAction(
		actionType = this,
		actionNameRes = R.string.preview,
		icon = playIcon,
		actionIcon = { playIcon },
		actionAction = { true } // TODO: Attach actual action
	)

	// Purchase actions have no icon, so both icon and actionIcon give null.
	ActionType.BUY_CLASSIC -> ProductAction(
		actionType = this,
		actionNameRes = R.string.buy_classic,
		icon = null,
		actionIcon = { null },
		actionAction = { true } // TODO: Attach actual action
	)

	ActionType.UPGRADE_TO_PREMIER -> ProductAction(
		actionType = this,
		actionNameRes = R.string.upgrade_to_premier,
		icon = null,
		actionIcon = { null },
		actionAction = { true } // TODO: Attach actual action
	)

	ActionType.BUY_SUBSCRIPTION -> ProductAction(
		actionType = this,
		actionNameRes = R.string.buy_subscription,
		icon = null,
		actionIcon = { null },
		actionAction = { true } // TODO: Attach actual action
	)

	ActionType.SE_BUY_NOW -> ProductAction(
		actionType = this,
		actionNameRes = R.string.se_buy_now,
		icon = null,
		actionIcon = { null },
		actionAction = { true } // TODO: Attach actual action
	)
}

// region >>> Text formatting for product title etc. >>>
internal fun String.toAnnotatedString(
	linkColor: Color
): AnnotatedString {
	// FROM_HTML_MODE_LEGACY keeps block elements separated by double newlines, and HTML entities
	// are already decoded in the resulting text.
	val spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

	// Querying CharacterStyle over the whole length returns every character-level span, including
	// URLSpan; paragraph-level spans are left out.
	fun Spanned.findStyles(): Array<CharacterStyle> = getSpans(0, length, CharacterStyle::class.java)

	val spans: Array<CharacterStyle> = spanned.findStyles()
	return buildAnnotatedString {
		// Spans are collected from the same Spanned whose text is appended here, so their start
		// and end offsets line up with the AnnotatedString indices with no shifting.
		append(spanned.toString())
		spans.forEach { span: CharacterStyle ->
			val startIndex = spanned.getSpanStart(span)
			val endIndex = spanned.getSpanEnd(span)

			//	TODO: Check spans and other types related to ClickableSpan
			when (span) {
				is URLSpan    -> {
					// Links get their styles from createLinkStyles(linkColor), so colour and
					// decoration come from the caller instead of the HTML.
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
					// StyleSpan can carry any Typeface style value; one not listed here adds no
					// style, and the when needs no else because it is used as a statement.
					when (span.style) {
						// A NORMAL span still adds FontStyle.Normal, which overrides an italic
						// style applied earlier to the same range.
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
 * Only logs; each state passes through unchanged. Success logs just the title and image because
 * its other fields are large lists.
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
// endregion <<< Text formatting for product title etc. <<<
