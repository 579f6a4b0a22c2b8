package com.app.tortanex.ui.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.autoSaver
import androidx.lifecycle.SavedStateHandle

/** A view-model property kept in the saved state under "<owner class>.<property>". */
fun <T> SavedStateHandle.saveableMutableState(init: () -> MutableState<T>) =
    SavedStateHandleDelegateProvider(this, autoSaver(), init, 1)

/** A nullable view-model property kept in the saved state; [init] gives its first value. */
fun <T> SavedStateHandle.saveableNull(init: () -> T?) =
    SavedStateHandleDelegateProvider<T?>(this, autoSaver(), { mutableStateOf(init()) }, 0)
