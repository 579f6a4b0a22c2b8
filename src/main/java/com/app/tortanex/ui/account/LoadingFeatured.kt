/*
 * Shows the featured section's loading placeholder by delegating to LoadingCardSection with fixed
 * arguments.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.home.LoadingCardSection

/** The featured section while it loads: a shimmering title bar over one large card. */
@Composable
fun LoadingFeatured(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier) {
    LoadingCardSection(1, 200, modifier)
}
