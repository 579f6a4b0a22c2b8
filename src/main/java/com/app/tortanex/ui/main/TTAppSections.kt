/*
 * Composables for the home page's language and news rows, the special offer card and the effect
 * that pushes a route's title to the top bar. The rows take untyped lists and cast each element
 * only when they render it. Each click callback receives that item's own value.
 */
package com.app.tortanex.ui.main

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import com.app.tortanex.R
import com.app.tortanex.core.data.repository.NewsItem
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.home.SectionTitle
import com.app.tortanex.ui.home.horizontalRowPadding
import com.app.tortanex.ui.home.section.NewsListItemContent
import com.app.tortanex.ui.home.section.SpecialOfferSectionLambda
import com.app.tortanex.ui.navigation.notifyTitleIfCurrentApp

// Home section items and the route title effect that TTApp's item lambdas call.

/** The languages to browse by under their title, one button each. */
@Composable
fun Languages(languages: List<*>, modifier: Modifier, onLanguageClick: (Language) -> Unit, composer: Composer? = null, changed: Int = 0) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle(stringResource(R.string.app_bar_browse_language), Modifier.padding(horizontal = horizontalRowPadding))
        LazyRow(contentPadding = PaddingValues(horizontal = horizontalRowPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys are the locale strings, so two entries with the same locale give the lazy row
            // duplicate keys, which Compose rejects with an exception.
            items(languages.size, key = { (languages[it] as Language).locale.locale }) {
                val language = languages[it] as Language
                // The button closes over this item's language, so each click reports its own
                // entry.
                OutlinedButton(onClick = { onLanguageClick(language) }) { Text(language.localizedName) }
            }
        }
    }
}

/** The row of news cards; a click hands over the news link and its title. */
@Composable
fun NewsList(news: List<*>, onNewsClick: (Uri, String) -> Unit, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0) {
    // A null modifier falls back to the plain Modifier.
    LazyRow(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keys are news ids; the item content is built from the whole list and called with this
        // item scope and index, so it picks out its own entry.
        items(news.size, key = { (news[it] as NewsItem).id }) { NewsListItemContent(news, onNewsClick, 0)(this, it) }
    }
}

/** A clickable special offer card. */
@Composable
fun SpecialOfferCard(image: String, title: String, subtitle: String?, onClick: () -> Any?, modifier: Modifier, composer: Composer? = null, changed: Int = 0) =
    SpecialOfferSectionLambda(image, title, subtitle, modifier.clickable { onClick() }, 0)()

/** Puts [title] in the top bar while [entry] is the top of the back stack. */
@Composable
fun SetEntryTitle(onTitleChanged: (String) -> Unit, navController: NavController, entry: NavBackStackEntry, title: String, composer: Composer? = null, changed: Int = 0) {
    // The effect restarts only when title changes; a new entry or controller with the same title
    // does not rerun it.
    LaunchedEffect(title) { notifyTitleIfCurrentApp(navController, entry, onTitleChanged, title) }
}
