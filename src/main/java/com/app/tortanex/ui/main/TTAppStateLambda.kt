/*
 * Wraps one MutableState in a Function0 whose behaviour is picked by i. Reading branches return a
 * value taken from the state, and writing branches store a fixed value (AuthFlow.Phone,
 * AuthFlow.Email, null, true or false) and return Unit. The values read are a player visibility
 * flag, a selected language, a favourite flag and whether a string is non-blank.
 */
package com.app.tortanex.ui.main

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.auth.ui.AuthFlow
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.product.ProductInfoUiState

@Suppress("UNCHECKED_CAST")
class TTAppStateLambda(
    private val state: MutableState<*>,
    private val i: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (i) {
            0 -> { (state.value as PlayerVisibilityUiState).isVisible }
            1 -> {
                (state as MutableState<Any?>).value = AuthFlow.Phone
                Unit
            }
            2 -> {
                (state as MutableState<Any?>).value = null
                Unit
            }
            3 -> {
                (state as MutableState<Any?>).value = AuthFlow.Email
                Unit
            }
            4 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            5 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            6 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            7 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            8 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            9 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            // Yields null unless the state holds UiState.Success; otherwise its data is cast to
            // LanguagesViewModel.UiState and selectedLanguage is read from it.
            10 -> {
                ((state.value as? UiState.Success<*>)?.data as LanguagesViewModel.UiState?)?.selectedLanguage
            }
            11 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            // Gives null when the product state is not Success, so callers get a nullable Boolean.
            12 -> { (state.value as? ProductInfoUiState.Success)?.isFavorite }
            // Needs the state to hold a non-null String; a blank value such as "  " gives false.
            13 -> { (state.value as String).isNotBlank() }
            else -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
        }
}
