/*
 * Holds the home screen's pending-purchase check as Compose state, so composables that read these
 * fields recompose when any of them changes. It is built with the coroutine scope that
 * workTaskExecutor is created from.
 */
package com.app.tortanex.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.ui.auth.ui.MessageEmitter
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's check of purchases left unfinished: configuration holds them (null until read),
 * workDatabase the state of the last verification, tags whether a result is in, workSpec whether
 * to offer syncing, and workTaskExecutor the messages to show.
 */
class PendingPurchasesStatus(scope: CoroutineScope) {
    val configuration: MutableState<List<PurchaseInfo>?> = mutableStateOf(null)
    val workDatabase: MutableState<UiState?> = mutableStateOf(null)
    val tags: MutableState<Boolean> = mutableStateOf(false)
    val workSpec: MutableState<Boolean?> = mutableStateOf(null)
    val workTaskExecutor = MessageEmitter(scope)

    /**
     * Both null (not read yet) and an empty list count as no pending purchases. For example, a
     * list of one PurchaseInfo gives true.
     */
    val hasPendingPurchases: Boolean get() = configuration.value?.isNotEmpty() == true
}
