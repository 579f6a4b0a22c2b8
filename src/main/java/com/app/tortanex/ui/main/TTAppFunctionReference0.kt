/*
 * Adapts a bound function reference into a no-argument function for the set-password dialog.
 * Whatever classId holds, calling it clears showDiscardDialog on its SetPasswordDialogState
 * receiver and returns Unit.
 */
package com.app.tortanex.ui.main

import com.app.tortanex.ui.account.SetPasswordDialogState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound no-argument function reference; classId selects the receiver call. */
class TTAppFunctionReference0(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val classId: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            // SetPasswordDialogState.dismiss: closes the discard confirmation, the password dialog stays.
            else -> (receiver as SetPasswordDialogState).showDiscardDialog = false
        }
        return Unit
    }
}
