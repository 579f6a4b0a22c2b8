/*
 * Replays one of five composable calls whose first argument is an arbitrary object, chosen by the
 * stored class id. The two typed constructors fix the id at 1 or 3. They store an int argument in
 * the slot the generic constructor uses for changed flags, which pushes the flags into the slot
 * otherwise used for defaults. For this reason invoke reads the flags from a different field in
 * those two branches. Stored objects are kept as Any? and cast back in each branch, so a
 * mismatched object throws ClassCastException.
 */
package com.app.tortanex.ui.home

import android.net.Uri

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import com.app.tortanex.core.model.Livestream
import com.app.tortanex.data.TermsOfServiceData
import com.app.tortanex.ui.navigation.DiscoverNavigationExternalSyntheticLambda1
import com.google.accompanist.placeholder.Shimmer

import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.account.HelpAndSupportListItem
import com.app.tortanex.ui.auth.ui.TermsAndConditions
import com.app.tortanex.ui.discover.BrowseCountryRoute

class `HomeRouteKt$$ExternalSyntheticLambda3` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$2`: Int
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$3`: Int

    /**
     * Builds only the id-1 call: the int goes to f$2 and the flags go to f$3.
     */
    constructor(value: Int, uri: Uri, function: Function2<*, *, *>, changed: Int) {
        this.`$r8$classId` = 1
        this.`f$2` = value
        this.`f$0` = uri
        this.`f$1` = function
        this.`f$3` = changed
    }

    /**
     * Parameter order differs from storage order: the callback goes into f$0 and the modifier into
     * f$1, which branch 3 relies on.
     */
    constructor(value: Int, modifier: Modifier, callback: DiscoverNavigationExternalSyntheticLambda1, changed: Int) {
        this.`$r8$classId` = 3
        this.`f$2` = value
        this.`f$1` = modifier
        this.`f$0` = callback
        this.`f$3` = changed
    }

    /**
     * With this constructor, f$2 holds changed flags and f$3 holds a defaults value that only
     * branch 2 forwards. Branches 1 and 3 read these slots differently.
     */
    constructor(value: Any?, modifier: Modifier, changed: Int, defaults: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = value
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
                val shimmer = this.`f$0` as Shimmer
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                LoadingBar(shimmer, this.`f$1` as Modifier)
            }
            1 -> {
                val uri = this.`f$0` as Uri
                val function = this.`f$1` as Function2<*, *, *>
                // Flags come from f$3 here because the id-1 constructor put the int argument in
                // f$2. For example, a stored 2 becomes 3 before adjustment.
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$3` or 1)
                HelpAndSupportListItem(this.`f$2`, uri, function as (Int, Uri) -> Unit, impl, updateChangedFlags)
            }
            2 -> {
                val termsOfServiceData = this.`f$0` as TermsOfServiceData
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                TermsAndConditions(termsOfServiceData, this.`f$1` as Modifier, impl, updateChangedFlags, this.`f$3`)
            }
            3 -> {
                val callback = this.`f$0` as DiscoverNavigationExternalSyntheticLambda1
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$3` or 1)
                BrowseCountryRoute(this.`f$2`, this.`f$1` as Modifier, callback as (Product) -> Unit)
            }
            else -> {
                val livestream = this.`f$0` as Livestream
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                LivestreamInfo(livestream, this.`f$1` as Modifier)
            }
        }
        return Unit
    }
}
