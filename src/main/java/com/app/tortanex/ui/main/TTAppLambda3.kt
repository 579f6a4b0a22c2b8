/*
 * Gives MainScreenViewModel zero-argument callbacks: index 0 closes the player, and every other
 * index clears the error dialog by writing MessageDialog.Empty straight into the view model's
 * backing state.
 */
package com.app.tortanex.ui.main

import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.utils.MessageDialog

class TTAppLambda3(val viewModel: MainScreenViewModel, val switching_field: Int) : Function0<Unit> {

    override fun invoke() {
        when (this.switching_field) {
            0 -> {
                this.viewModel.closePlayer()
            }
            1 -> {
                this.viewModel._errorMessageDialog.value = MessageDialog.Empty
            }
            2 -> {
                this.viewModel._errorMessageDialog.value = MessageDialog.Empty
            }
            else -> {
                this.viewModel._errorMessageDialog.value = MessageDialog.Empty
            }
        }
    }
}
