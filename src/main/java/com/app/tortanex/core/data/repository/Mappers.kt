package com.app.tortanex.core.data.repository

import android.net.Uri
import android.text.Html
import android.util.Patterns
import androidx.core.net.toUri
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.core.model.MediaTracks
import com.app.tortanex.core.model.MediaType
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.core.model.URL
import com.app.tortanex.core.network.model.NetworkLivestreamProduct
import com.app.tortanex.core.network.model.NetworkLocation
import com.app.tortanex.core.network.model.NetworkProduct
import com.app.tortanex.core.network.model.NetworkSubcategoryInfo
import com.app.tortanex.core.network.retrofit.NetworkNews
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Extension function to convert NetworkProduct network transfer object to Product domain model.
 *
 * This mapper handles:
 * - URL URL to MediaStream conversion
 * - Language code transformation (strings -> LanguageCode value classes)
 */
internal fun NetworkProduct.asExternalModel(): Product {
    // Create MediaTracks from the audio, video, and subtitle tracks
    val audioStreams = listOfNotNull(
        createMediaStream(listen_url.link?.toUri()?.toString()?.takeIf { url -> url.isValidUrl() }, null)
    )
    // The watch link is used when it passes the URL check; otherwise the preview URL is tried, so
    // the list holds at most one stream.
    val videoStreams = listOfNotNull(
        createMediaStream(watch_url.link?.toUri()?.toString()?.takeIf { url -> url.isValidUrl() }, null)
            // Try using the tt preview video, if that is null, will resolve to null
            ?: createMediaStream(tt_preview_url?.takeIf { url -> url.isValidUrl() }, null)
    )
    // A null track list becomes an empty list, so the media tracks never hold null language lists.
    val audioLanguages = audio_tracks?.map { track -> LanguageCode(track.languageCode) } ?: emptyList()
    val subtitleLanguages = this.subtitles?.map { track -> LanguageCode(track.languageCode) } ?: emptyList()

    // Video streams come first, then audio, then the two language lists; the positions must match
    // the MediaTracks constructor.
    val tracks = MediaTracks(videoStreams, audioStreams, audioLanguages, subtitleLanguages)

    // Create actions list
    val actions = mutableListOf<ActionType>()

    // Parse listen_url for listen action
    parseListenAction(listen_url)?.let { actions.add(it) }

    // Parse watch_url for watch action only if tt_item_type is not AudioOnly
    if (tt_item_type != MediaType.AudioOnly) {
        // Audio-only items never get a watch action, even when watch_url carries a link and a
        // known label.
        parseWatchAction(watch_url)?.let { actions.add(it) }
    }

    // Calculate duration from tt_duration (which is in seconds)
    val durationValue = tt_duration?.toDuration(unit = DurationUnit.SECONDS)

    // Parse tt_event_date
    val eventDateValue = tt_event_date?.let {
        // An unparsable event date yields a null date instead of failing the whole product
        // mapping.
        try {
            Date.fromString(it)
        } catch (_: IllegalArgumentException) {
            // If parsing fails, use null
            null
        }
    }

    // Fall back to an empty image url
    val image = tt_image_url ?: ""

    // Markup is stripped and surrounding whitespace trimmed; a missing write-up gives an empty
    // description.
    val description = tt_write_up?.let { text ->
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim()
    } ?: ""

    // Actions keep their insertion order: the listen action, if any, comes before the watch
    // action.
    return Product(
        id = id,
        mediaId = tt_media_uuid,
        name = tt_name,
        identityTitle = tt_ident_title,
        secondaryTitle = tt_secondary_title,
        preferredLanguage = tt_source_language.locale,
        offeredLanguages = languages_code,
        type = tt_can_purchase,
        mediaType = tt_item_type,
        isDemo = tt_subscription,
        download = tt_download_url,
        duration = durationValue,
        eventDate = eventDateValue,
        imageUrl = image,
        metaDescription = tt_meta_description,
        metaKeywords = tt_meta_keywords,
        metaTitle = tt_meta_title,
        moreInfo = tt_more_info,
        topic = tt_occasion,
        oneLineQuote = tt_one_line_quote,
        publicationDate = tt_publishing_date,
        transcript = tt_transcript,
        writeUp = description,
        tags = tags,
        mediaTracks = tracks,
        actions = actions,
    )
}

/**
 * A null URL gives no stream, which lets listOfNotNull drop it and lets the elvis fallback run.
 */
fun createMediaStream(url: String?, language: LanguageCode?): MediaStream? {
    return url?.let { MediaStream(it, language) }
}

/**
 * Checks if a string is a valid URL using Android's Patterns.
 */
fun String.isValidUrl(): Boolean {
    // The whole string must match the pattern; a URL with leading or trailing text is rejected.
    return Patterns.WEB_URL.matcher(this).matches()
}

/**
 * Determines the appropriate action type for listen_url
 */
fun parseListenAction(url: URL): ActionType? =
    if (!url.link.isNullOrBlank()) {
        // Labels match ignoring case; an unknown label gives no action even when a link is
        // present.
        when {
            "Listen".equals(url.label, ignoreCase = true) -> ActionType.LISTEN
            "Preview".equals(url.label, ignoreCase = true) -> ActionType.WATCH_PREVIEW
            "Buy Classic".equals(url.label, ignoreCase = true) -> ActionType.BUY_CLASSIC
            "Buy Subscription".equals(url.label, ignoreCase = true) -> ActionType.BUY_SUBSCRIPTION
            else -> null
        }
    } else {
        // A null or blank link gives no action, whatever the label.
        null
    }

/**
 * Determines the appropriate action type for watch_url
 */
fun parseWatchAction(url: URL): ActionType? =
    if (!url.link.isNullOrBlank()) {
        // Unlike the listen mapping, this one maps "Buy Premier" instead of "Buy Classic".
        when {
            "Watch".equals(url.label, ignoreCase = true) -> ActionType.WATCH
            "Preview".equals(url.label, ignoreCase = true) -> ActionType.WATCH_PREVIEW
            "Buy Premier".equals(url.label, ignoreCase = true) -> ActionType.BUY_PREMIER
            "Buy Subscription".equals(url.label, ignoreCase = true) -> ActionType.BUY_SUBSCRIPTION
            else -> null
        }
    } else {
        null
    }

fun NetworkSubcategoryInfo.asExternalModel(): SubcategoryInfo {
    return SubcategoryInfo(
        id = id,
        name = name,
        localeCode = localeCode,
        count = count
    )
}

fun NetworkLocation.asExternalModel() = Location(id = id, locale = locale, name = name)

fun NetworkNews.asExternalModel() = NewsItem(
    id = id,
    language = languages_code,
    sort = sort,
    title = tt_title,
    newsUrl = Uri.parse(tt_news_url),
    imageUrl = tt_image_url,
    newsText = tt_news_text,
)

fun extractVideoStreams(livestream: NetworkLivestreamProduct): MediaStream? {
    // The stream carries the livestream's language, unlike product streams, which have none.
    val language = livestream.languages_code.languageCode
    val watchUrl = livestream.watch_url.link
    val finalUrl = when {
        // The link is used only if it passes the URL check and is not blank; otherwise the preview
        // URL is tried the same way.
        !watchUrl?.takeIf { it.isValidUrl() }.isNullOrBlank() -> watchUrl
        !livestream.tt_livestream_preview_video_url?.takeIf { it.isValidUrl() }.isNullOrBlank() -> livestream.tt_livestream_preview_video_url
        else -> null
    }

    // If the main watch URL is valid, use it. Otherwise, fall back to the preview URL.
    return finalUrl?.let { validUrl ->
        createMediaStream(url = validUrl, language)
    }
}
