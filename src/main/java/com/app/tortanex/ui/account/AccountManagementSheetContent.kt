/*
 * Draws the header of a bottom sheet: a drag handle sits above a row that holds a back button at
 * the start and a centered title. Pressing back launches hideSheetAndResetEmail on the caller's
 * coroutine scope. That call hides the sheet, sends the email flow back to its first step and
 * clears the shared dialog state. The scope, sheet state, view model and dialog state all come
 * from the caller, so this header keeps no state of its own.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.app.tortanex.R
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because SheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountManagementSheetContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    emailAuthViewModel: EmailAuthViewModel,
    visibleFlow: MutableState<AccountDialog?>
) {
    Surface {
        // Top Bar
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetDefaults.DragHandle()
            // A Box lets the back button and the title overlap, with the button pinned to the
            // start and the title centered across the full width, so the button's width never
            // pushes the title off center.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {
                // Hides the sheet and resets the email flow
                TextButton(
                    onClick = {
                        scope.launch {
                            hideSheetAndResetEmail(
                                sheetState = sheetState,
                                emailAuthViewModel = emailAuthViewModel,
                                visibleFlow = visibleFlow
                            )
                        }
                    },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The explicit fontSize overrides the size that titleMedium would otherwise
                    // give, while the rest of that style still applies.
                    Text(
                        text = stringResource(R.string.add_email_address),
                        modifier = Modifier,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

            }
        }
    }
}
