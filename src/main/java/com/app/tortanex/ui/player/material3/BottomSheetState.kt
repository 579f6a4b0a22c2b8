/*
 * Pairs a Material3 SheetState with an observable show flag that hideBottomSheet clears.
 */
package com.app.tortanex.ui.player.material3

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue

class BottomSheetState(val state: SheetState) {

    /**
     * neverEqualPolicy makes each write notify readers, even when the value is unchanged.
     */
    private val _showBottomSheet: MutableState<Boolean> = mutableStateOf(false, neverEqualPolicy())
    var showBottomSheet by _showBottomSheet

    fun hideBottomSheet() {
        showBottomSheet = false
    }
}
