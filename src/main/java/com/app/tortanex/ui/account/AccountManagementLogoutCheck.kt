package com.app.tortanex.ui.account

import androidx.compose.runtime.MutableState
import com.app.tortanex.common.util.logi
import com.app.tortanex.ui.home.UiState

// A successful load without account data means the user is gone, so log out.
fun accountManagementLogoutCheck(
    onLogout: () -> Unit,
    accountInfo: MutableState<UiState?>,
) {
    // The state is logged on every call, whatever its value.
    val value = accountInfo.value
    logi("AccountManagement", "AccountManagement = $value")
    // Loading, error and a null state never log out; only Success carrying null data does.
    if (value is UiState.Success<*> && (value.data) == null) {
        onLogout()
    }
}
