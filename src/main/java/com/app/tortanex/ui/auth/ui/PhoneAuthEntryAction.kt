/*
 * Keeps the arguments for EnterPhoneAuthScreen (kind 0, built from terms data and a String
 * callback) or LanguagesScreen (kind 1, built from a LanguagesViewModel and a no-argument
 * callback). It calls the chosen one when invoked with a ComposerImpl and an Int. Both paths pass
 * modifier, flag and extra through unchanged and set bit 0 of changedFlags before
 * updateChangedFlags.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.language.LanguagesScreen
import com.app.tortanex.data.TermsOfServiceData
import com.app.tortanex.ui.language.LanguagesViewModel

class PhoneAuthEntryAction private constructor(
    private val kind: Int,
    private val slot0: Any?,
    private val slot1: Any?,
    private val modifier: Modifier,
    private val flag: Boolean,
    private val changedFlags: Int,
    private val extra: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(
        modifier: Modifier,
        model: LanguagesViewModel,
        function: () -> Unit,
        flag: Boolean,
        changedFlags: Int,
        extra: Int,
    ) : this(1, model, function, modifier, flag, changedFlags, extra)

    constructor(
        data: TermsOfServiceData,
        function: (String) -> Unit,
        modifier: Modifier,
        flag: Boolean,
        changedFlags: Int,
        extra: Int,
    ) : this(0, data, function, modifier, flag, changedFlags, extra)

    override fun invoke(o: Any?, o1: Any?): Any? {
        val impl = o as ComposerImpl
        o1 as Int
        when (kind) {
            0 -> {
                val data = slot0 as TermsOfServiceData
                // The callback was stored as (String) -> Unit; generic parameter types are erased
                // at runtime, so this cast checks only that slot1 is a Function1.
                val function = slot1 as Function1<String?, Unit>
                EnterPhoneAuthScreen(
                    data,
                    function,
                    modifier,
                    flag,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    extra,
                )
            }

            else -> {
                // Every non-zero kind lands here, and only the first secondary constructor makes
                // one, with kind 1.
                val function2 = slot1 as Function0<Unit>
                LanguagesScreen(
                    modifier,
                    slot0 as LanguagesViewModel,
                    function2,
                    flag,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                    extra,
                )
            }
        }
        return Unit
    }
}
