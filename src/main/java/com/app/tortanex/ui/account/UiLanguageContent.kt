/*
 * Shows the selected language's localized name next to a navigate-next icon. Name changes are
 * animated: the old name slides out while the new one slides in. The direction of the slide comes
 * from a string comparison of the two names.
 */
package com.app.tortanex.ui.account

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.app.tortanex.R
import com.app.tortanex.core.model.Language

@Composable
internal fun UiLanguageContent(selectedLanguage: Language?) {
    // A null language becomes an empty string, so the row shows only the icon. The empty string
    // also sorts below every name, so the first name to arrive is animated in from below.
    val text = selectedLanguage?.localizedName ?: ""
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Strings compare lexicographically. Going from "English" to "French", the target is
        // greater, so "French" slides in from +height (below) while "English" slides out to
        // -height; going back reverses the directions. SizeTransform with clip false lets the
        // sliding text draw outside the bounds while the size animates.
        AnimatedContent(
            targetState = text,
            transitionSpec = {
                if (targetState > initialState) {
                    // New text enters from below
                    (slideInVertically { height -> height } + fadeIn() togetherWith slideOutVertically { height ->
                        -height
                    } + fadeOut())
                } else {
                    // New text enters from above
                    (slideInVertically { height -> -height } + fadeIn() togetherWith slideOutVertically { height ->
                        height
                    } + fadeOut())
                }.using(
                    SizeTransform(clip = false),
                )
            },
            label = "Language change",
        ) { targetText ->
            Text(targetText)
        }
        // The icon's content description is the open-language-preferences string, which
        // accessibility services read aloud.
        Icon(Icons.AutoMirrored.Filled.NavigateNext, stringResource(R.string.open_language_preferences))
    }
}

/**
 * Draws the name as a single line of bodyLarge text in onSurface colour, cut off with an ellipsis
 * when it is too long.
 */
@Composable
private fun LanguageNameText(selectedLanguage: Language) {
    Text(
        selectedLanguage.localizedName,
        color = MaterialTheme.colorScheme.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge,
    )
}
