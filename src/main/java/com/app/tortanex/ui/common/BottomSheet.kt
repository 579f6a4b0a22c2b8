/*
 * Wraps Material 3 modal bottom sheets: AppBottomSheet shows a sheet and gives its content a
 * bottom padding sized to the navigation bar, and AppBottomSheetContent paints the overlayControls
 * background behind whatever it holds.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.app.tortanex.ui.theme.material3.overlayControls

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Only the bottom padding is set, so the other sides stay at zero. The inset is read in pixels
    // and converted with the current density: for example, 126 px at density 3.0 gives 42.dp. The
    // content has to apply this padding itself.
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        // Keeps the sheet content clear of the navigation bar
        content(
            PaddingValues(
                bottom = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() },
            ),
        )
    }
}

@Composable
fun AppBottomSheetContent(
    content: @Composable () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .background(
                    MaterialTheme.colorScheme.overlayControls,
                ),
        content = {
            content()
        },
    )
}
