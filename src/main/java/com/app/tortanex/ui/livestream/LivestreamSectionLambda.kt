/*
 * Holds one untyped argument and replays one of seven single-argument composables with it when
 * invoked as a (Composer, Int) callback. The classId chosen at construction decides both which
 * composable runs and what type value must have; a mismatch throws ClassCastException on invoke.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.app.tortanex.ui.store.subscription.PurchaseGateway
import com.app.tortanex.core.model.Access
import com.app.tortanex.core.model.Gateway
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.ui.account.AppPromo
import com.app.tortanex.ui.account.DiscardConfirmationDialog
import com.app.tortanex.ui.account.EditNameDialogState
import com.app.tortanex.ui.product.FootnoteContent
import com.app.tortanex.ui.product.ProductAction
import com.app.tortanex.ui.store.PlanPrice
import com.app.tortanex.ui.store.SubscriptionPlan
import kotlinx.collections.immutable.ImmutableList

// Recomposes the composable selected by classId with the captured argument.
class LivestreamSectionLambda(
    private val value: Any?,
    private val changed: Int,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(p1: Composer, p2: Int) {
        when (classId) {
            // The List and ImmutableList casts check only the outer type, since element types are
            // erased at runtime.
            0 -> SimultaneousInterpretations(value as List<LocaleCode>)
            // Selectors 1, 2 and 5 and the else branch pass the composer and the changed mask with
            // its lowest bit set. For example, changed 4 becomes 4 or 1 = 5 before
            // updateChangedFlags. Selectors 0, 3 and 4 pass only the value.
            1 -> DiscardConfirmationDialog(value as EditNameDialogState, p1, updateChangedFlags(changed or 1))
            2 -> AppPromo(value as Language, p1, updateChangedFlags(changed or 1))
            3 -> LivestreamAccess(value as Access)
            4 -> FootnoteContent(value as ImmutableList<ProductAction>)
            5 -> PlanPrice(value as SubscriptionPlan, p1, updateChangedFlags(changed or 1))
            else -> PurchaseGateway(value as Gateway, p1, updateChangedFlags(changed or 1))
        }
    }
}
