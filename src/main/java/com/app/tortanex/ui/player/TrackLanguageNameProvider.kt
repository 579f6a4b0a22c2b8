/*
 * Turns a media3 track Format into a display name from its language tag, written in that language
 * and capitalized. Blank, missing or undetermined languages fall back to a string resource.
 */
package com.app.tortanex.ui.player

import android.content.res.Resources
import android.text.TextUtils
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.ui.TrackNameProvider
import com.app.tortanex.R
import java.util.Locale

class TrackLanguageNameProvider(private val resources: Resources) : TrackNameProvider {

    companion object {}

    override fun getTrackName(format: Format): String {
        var trackName: String? = null
        val language = format.language
        if (!language.isNullOrBlank() && C.LANGUAGE_UNDETERMINED != language) {
            val locale = Locale.forLanguageTag(language)
            // Passing the locale to itself names the language in that language, so tag "fr" yields
            // "français".
            val languageName = locale.getDisplayName(locale)
            if (!TextUtils.isEmpty(languageName)) {
                trackName = if (languageName.isNotEmpty()) {
                    // Only the first character is title-cased, using the track's own locale, so
                    // "français" becomes "Français" and the rest is kept.
                    languageName[0]
                        .let { if (it.isLowerCase()) it.titlecase(locale) else it.toString() } +
                            languageName.substring(1)
                } else {
                    languageName
                }
            }
        }
        return if (trackName.isNullOrBlank()) resources.getString(R.string.media_track_unknown)
        else trackName
    }
}
