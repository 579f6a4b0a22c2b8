/*
 * A no-argument callback whose action is chosen by classId: each branch launches a suspend call on
 * sheetState in scope and returns Unit at once, without waiting for that call to finish.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 按 classId 在协程中操作底部弹窗，部分操作完成后更新弹窗显示状态。
class TTAppLambda6(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showLanguageModal: MutableState<Any?>,
    private val classId: Int,
) : () -> Any {
    /**
     * In branches 0 to 3, TTAppLambda1 is built with showLanguageModal and a fixed code (0 gives
     * 9, 1 gives 1, 2 gives 2, 3 gives 10). It runs only after the launched job ends and receives
     * the completion cause, which is null on normal completion.
     */
    override fun invoke(): Any = when (classId) {
        0 ->
            {
                scope.launch { hideLanguageSheet(sheetState) }.invokeOnCompletion { TTAppLambda1(showLanguageModal, 9)(it) }
                Unit
            }

        1 ->
            {
                scope.launch { hideLanguageSheet(sheetState) }.invokeOnCompletion { TTAppLambda1(showLanguageModal, 1)(it) }
                Unit
            }

        2 ->
            {
                scope.launch { hideLanguageSheetFromModal(sheetState) }.invokeOnCompletion { TTAppLambda1(showLanguageModal, 2)(it) }
                Unit
            }

        3 ->
            {
                scope.launch { hideLanguageSheetFromModal(sheetState) }.invokeOnCompletion { TTAppLambda1(showLanguageModal, 10)(it) }
                Unit
            }

        4 ->
            {
                // Branch 4 and the else branch register no completion handler. Any classId outside
                // 0 to 4 goes to mySubscriptionDismiss.
                @Suppress("UNCHECKED_CAST") scope.launch { animateLanguageSheet(sheetState, showLanguageModal as MutableState<Boolean>) }
                Unit
            }

        else ->
            {
                scope.launch { mySubscriptionDismiss(sheetState, showLanguageModal) }
                Unit
            }
    }
}
