/*
 * Turns flows into StateFlows held in a ViewModel's viewModelScope, so sharing ends when the view
 * model is cleared. Every form leads to the three-argument extension. By default the upstream
 * keeps running for five seconds after the last collector leaves, so a collector that returns
 * within that time, as after a rotation, finds it still running.
 */
package com.app.tortanex.common.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Holds the flow's latest value in the view model's scope while collected (and 5 s after). */
fun <T> ViewModel.stateInViewModel(flow: Flow<T>, initialValue: T): StateFlow<T> =
    stateInViewModel(flow, SharingStarted.WhileSubscribed(5_000), initialValue)

fun <T> ViewModel.stateInViewModel(flow: Flow<T>, started: SharingStarted, initialValue: T): StateFlow<T> =
    flow.stateIn(viewModelScope, started, initialValue)

/**
 * The StateFlow's current value is read once, at this call, and becomes the initial value, so the
 * first read needs no wait.
 */
fun <T> ViewModel.stateInViewModel(flow: StateFlow<T>): StateFlow<T> = stateInViewModel(flow, flow.value)

@JvmName("stateInViewModelOf")
fun <T> stateInViewModel(viewModel: ViewModel, flow: Flow<T>, initialValue: T): StateFlow<T> =
    viewModel.stateInViewModel(flow, initialValue)

@JvmName("stateInViewModelOf")
fun <T> stateInViewModel(viewModel: ViewModel, flow: Flow<T>, started: SharingStarted, initialValue: T): StateFlow<T> =
    viewModel.stateInViewModel(flow, started, initialValue)

/** A view model that writes `flow.stateInViewModel(initial)`. */
interface ViewModelStateIn {
    // The implementer is cast to ViewModel, so this throws ClassCastException on any class that is
    // not a ViewModel.
    fun <T> Flow<T>.stateInViewModel(initial: T): StateFlow<T> = (this@ViewModelStateIn as ViewModel).stateInViewModel(this, initial)
}
