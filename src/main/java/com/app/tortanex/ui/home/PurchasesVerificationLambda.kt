package com.app.tortanex.ui.home

import androidx.compose.runtime.State

// True when pending purchases exist, null while the list is not known yet.
@Suppress("UNCHECKED_CAST")
fun PendingPurchasesStatus.showVerificationProgress(): () -> Boolean? = {
    (configuration as State<List<*>?>).value?.isNotEmpty()
}

/**
 * True only when the workSpec state holds exactly true and the tags state is true; a null workSpec
 * value counts as false.
 */
@Suppress("UNCHECKED_CAST")
val PendingPurchasesStatus.showSyncVerify: () -> Boolean
    get() = {
        (workSpec as State<*>).value == true && (tags as State<Boolean>).value
    }
