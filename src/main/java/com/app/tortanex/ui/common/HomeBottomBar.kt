/*
 * Draws the home screen's bottom navigation bar, with one item for each TopLevelDestination entry
 * in declaration order, inside a themed Surface. Selection is controlled by the caller: an item
 * looks selected only when it equals selectedDestination. A tap only reports that item's entry
 * through onDestinationSelected, so the highlight moves once the caller passes the new value back.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.app.tortanex.R
import com.app.tortanex.ui.navigation.TopLevelDestination
import com.app.tortanex.ui.theme.material3.grey_100_dark
import com.app.tortanex.ui.theme.material3.grey_100_light

val HomeBottomBarHeight = 80f

@Composable
fun HomeBottomBar(
    modifier: Modifier,
    onDestinationSelected: (TopLevelDestination) -> Unit,
    selectedDestination: TopLevelDestination,
) {
    // The content color is grey_100_dark or grey_100_light, chosen by the system dark-mode setting
    // rather than by MaterialTheme.
    Surface(
        modifier = modifier,
        color =
            MaterialTheme.colorScheme.surface,
        contentColor = if (isSystemInDarkTheme()) grey_100_dark else grey_100_light,
        tonalElevation = ElevationTokens.Level0.dp,
    ) {
        NavigationBar {
            TopLevelDestination.entries.forEachIndexed { index, topLevelDestination ->
                NavigationBarItem(
                    selected = selectedDestination == topLevelDestination,
                    onClick = { onDestinationSelected(topLevelDestination) },
                    icon = {
                        val icon =
                            when (topLevelDestination) {
                                // This when is used as a value, so it must cover every entry.
                                // Adding a destination will not compile until it gets an icon
                                // here.
                                TopLevelDestination.DISCOVER ->
                                    ImageVector.vectorResource(id = R.drawable.genre)
                                TopLevelDestination.HOME ->
                                    ImageVector.vectorResource(id = R.drawable.aimixes)
                                TopLevelDestination.STORE ->
                                    ImageVector.vectorResource(id = R.drawable.library)

                                TopLevelDestination.ACCOUNT ->
                                    ImageVector.vectorResource(id = R.drawable.settings)
                                // SEARCH is the only entry that uses its own icon property.
                                TopLevelDestination.SEARCH -> topLevelDestination.icon
                            }
                        NavigationBarIcon(icon, topLevelDestination.name)
                    },
                    label = { NavigationBarLabel(title = topLevelDestination.name) },
                )
                // Dividers go only between items: with five entries, indices 0 to 3 each get one
                // and index 4 does not.
                if (index < TopLevelDestination.entries.lastIndex) VerticalDivider()
            }
        }
    }
}

@Composable
fun NavigationBarIcon(icon: ImageVector, contentDescription: String) {
    Icon(
        imageVector = icon,
        contentDescription = contentDescription,
        modifier = Modifier,
    )
}

/**
 * The enum name, such as HOME, is shown as it stands and cut to one line with an ellipsis. The
 * same name is used as the icon's content description.
 */
@Composable
fun NavigationBarLabel(title: String) {
    Text(
        title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge,
    )
}
