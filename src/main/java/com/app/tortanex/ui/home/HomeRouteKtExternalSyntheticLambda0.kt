/*
 * Holds the arguments of one text-and-modifier composable call and replays that call when invoked
 * with a composer. The stored class id picks one of four composables, and invoke casts its first
 * argument to ComposerImpl and ignores the second. It then derives fresh changed flags from the
 * stored ones and returns Unit.
 */
package com.app.tortanex.ui.home

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.auth.ui.EmailVerification

import com.app.tortanex.ui.product.Duration
import com.app.tortanex.ui.product.ProductDescriptionText

class `HomeRouteKt$$ExternalSyntheticLambda0` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: String
    @JvmField val `f$1`: Modifier
    @JvmField val `f$2`: Int
    @JvmField val `f$3`: Int

    /**
     * Arguments are stored as given. Class ids 0 to 2 each pick a specific branch, and any other
     * value falls to the last one.
     */
    constructor(text: String, modifier: Modifier, changed: Int, defaults: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = text
        this.`f$1` = modifier
        this.`f$2` = changed
        this.`f$3` = defaults
    }

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val updateChangedFlags: Int
        val impl = composer as ComposerImpl
        // The class id selects which composable this restart lambda re-invokes.
        when (this.`$r8$classId`) {
            0 -> {
                // OR with 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them: 6 becomes 7, while 5 stays 5.
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                SectionTitle(this.`f$0`, this.`f$1`)
            }
            1 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                EmailVerification(this.`f$0`, this.`f$1`, impl, updateChangedFlags, this.`f$3`)
            }
            2 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                ProductDescriptionText(this.`f$0`, this.`f$1`)
            }
            else -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                Duration(this.`f$0`, this.`f$1`)
            }
        }
        return Unit
    }
}
