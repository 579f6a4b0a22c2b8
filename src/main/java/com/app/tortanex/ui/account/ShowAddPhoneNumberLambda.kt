/*
 * Suspends on sheetState.hide() and only then calls onDismissRequest; if hide throws, for example
 * on cancellation, the dismiss callback never runs.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ShowAddPhoneNumberLambda(
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        sheetState.hide()
        onDismissRequest()
    }
}
