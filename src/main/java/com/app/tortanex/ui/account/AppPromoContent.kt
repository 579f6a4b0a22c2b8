/*
 * Renders two promotion rows into the caller's column, one to write a review and one to share the
 * app. The review row runs the suspending openReviewOrStore from a click through suspendClickable,
 * using a ReviewManager remembered for the current activity. The share row passes the activity and
 * the selected language to shareApp.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import com.app.tortanex.R
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.theme.material3.chipTextColor
import com.app.tortanex.ui.utils.LocalActivityKt.LocalActivity
import com.google.android.play.core.review.ReviewManagerFactory

@Composable
internal fun ColumnScope.AppPromoContent(selectedLanguage: Language) {
    // The cast throws ClassCastException unless the current activity is a ComponentActivity, which
    // openReviewOrStore needs.
    val activity = LocalActivity.current as ComponentActivity
    val isInspectionMode = LocalInspectionMode.current
    // Keyed on activity, so recompositions reuse the same manager and a new activity gets a new
    // one.
    val reviewManager = remember(activity) {
        // Inspection mode gets a fake review manager
        if (isInspectionMode) {
            MockReviewManager()
        } else {
            ReviewManagerFactory.create(activity)
        }
    }

    // openReviewOrStore suspends, so the click is launched in this composition's coroutine scope,
    // which is cancelled when the item leaves the composition.
    ListItem(
        modifier = Modifier.suspendClickable {
            openReviewOrStore(reviewManager, activity)
        },
        headlineContent = { Text(stringResource(R.string.write_a_review)) },
        trailingContent = {
            Icon(
                Icons.AutoMirrored.Filled.OpenInNew,
                stringResource(R.string.write_a_review),
            )
        },
    )
    // shareApp is called directly inside the click lambda, so it runs synchronously on the main
    // thread.
    ListItem(
        modifier = Modifier.clickable { shareApp(activity, selectedLanguage) },
        headlineContent = { Text(stringResource(R.string.share_app)) },
        trailingContent = {
            Icon(
                Icons.Default.Share,
                stringResource(R.string.share_app),
            )
        },
    )
}

/**
 * Centres the text vertically and aligns it by its first baseline so it lines up with sibling row
 * content that also uses alignBy.
 */
@Composable
private fun RowScope.SelectedLanguageButtonText(selectedLanguage: Language) {
    Text(
        selectedLanguage.localizedName,
        modifier = Modifier.align(Alignment.CenterVertically).alignBy(FirstBaseline),
        color = MaterialTheme.colorScheme.chipTextColor,
    )
}
