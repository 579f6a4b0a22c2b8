/*
 * Draws the home screen's special-offer card in two layouts sharing one text block. The horizontal
 * card puts a small image beside the texts, and the vertical card puts a large one above them.
 * SpecialOfferTexts always shows the title and adds the subtitle only when there is one.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tortanex.ui.common.LargeImage
import com.app.tortanex.ui.common.SmallImage

// The special offer's card on the home screen: image beside the texts, or above them.

@Composable
fun SpecialOfferHorizontalCard(imageUrl: String, title: String, subtitle: String?, modifier: Modifier) {
    // Centring vertically keeps the texts level with the image however many lines they take.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        SmallImage(imageUrl)
        SpecialOfferTexts(title, subtitle)
    }
}

@Composable
fun SpecialOfferVerticalCard(imageUrl: String, title: String, subtitle: String?, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title doubles as the large image's description.
        LargeImage(imageUrl, title)
        SpecialOfferTexts(title, subtitle)
    }
}

@Composable
private fun SpecialOfferTexts(title: String, subtitle: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // With a null subtitle no Text is added, and spacedBy puts no gap below the title.
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}
