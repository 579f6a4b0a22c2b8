/*
 * Runs one of three unrelated actions chosen by classId, casting target to the type that branch
 * needs. A target of the wrong type throws ClassCastException.
 */
package com.app.tortanex.ui.tablet

import com.app.tortanex.core.data.repository.OnlineSearchHistoryRepository
import com.app.tortanex.ui.main.TTAppLambda12 as TTAppKtExternalSyntheticLambda12

class TabletPlayerStateLambda7(
    private val target: Any,
    private val index: Int,
    private val classId: Int
) : () -> Any? {
    override fun invoke() =
        when (classId) {
            // Gives 0 until the swipe is full, and index after that.
            0 -> ((target as TabletPlayerState).swipeFraction < 1f).let { if (it) 0 else index }
            1 -> {
                val repository = target as OnlineSearchHistoryRepository
                repository.SearchTagRetriever(index, repository)
            }
            else -> {
                (target as TTAppKtExternalSyntheticLambda12).invoke(index)
                // The branch returns Unit and drops the call's result.
                Unit
            }
        }
}
