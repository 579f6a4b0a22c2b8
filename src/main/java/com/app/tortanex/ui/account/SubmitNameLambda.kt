/*
 * A function object that passes the state's current name to its callback.
 */
package com.app.tortanex.ui.account

internal class SubmitNameLambda(
    private val state: EditNameDialogState,
    private val function: (String) -> Unit
) : () -> Unit{
    override fun invoke() {
        function(state.name)
    }
}
