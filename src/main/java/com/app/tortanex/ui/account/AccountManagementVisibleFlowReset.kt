package com.app.tortanex.ui.account

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.auth.ui.PhoneAuthScreen
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel

// Once phone auth has finished, rewind it to the first step and close the flow.
fun accountManagementVisibleFlowReset(
    model: PhoneAuthViewModel,
    visibleFlow: MutableState<String?>,
) {
    // Rewinding before clearing the flow makes the next opening start at phone entry. Other steps
    // are left alone.
    if (model.screenNavigation == PhoneAuthScreen.Finished) {
        model.navigateToEnterPhone()
        visibleFlow.value = null
    }
}
