package com.app.tortanex.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tortanex.ui.home.LoadingBar
import com.app.tortanex.ui.home.horizontalRowPadding
import com.app.tortanex.ui.theme.material3.shimmerBackground
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.Shimmer
import com.google.accompanist.placeholder.material3.shimmer

/** The featured section while it loads: a shimmering title bar over one large card. */
@Composable
fun LoadingFeatured(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier) {
    val shimmer = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.shimmerBackground) as Shimmer
    Column(modifier.padding(horizontal = horizontalRowPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LoadingBar(shimmer, Modifier.padding(end = 200.dp))
        LoadingBar(shimmer, Modifier.height(200.dp))
    }
}
