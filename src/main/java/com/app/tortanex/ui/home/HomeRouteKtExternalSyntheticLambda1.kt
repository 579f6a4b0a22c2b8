/*
 * Replays one of seventeen modifier-only composable calls. The constructor records a Modifier,
 * changed flags and a class id, and invoke, called with a composer and an unused second argument,
 * dispatches on that id. Each branch first derives adjusted changed flags from the stored ones.
 * Only branches whose callee takes a composer pass that composer and the adjusted flags along,
 * while the rest call with just the modifier. Class ids 0 through 15 have their own branch, and
 * every other id, including negatives, runs the last one.
 */
package com.app.tortanex.ui.home

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.store.subscription.SubscriptionManagementButton
import com.app.tortanex.ui.account.HelpAndSupport
import com.app.tortanex.ui.account.LoginRegister
import com.app.tortanex.ui.account.NoFavoritesScreen
import com.app.tortanex.ui.account.SettingsItem
import com.app.tortanex.ui.language.LoadingLanguages

import com.app.tortanex.ui.home.section.NewsCardPlaceholder
import com.app.tortanex.ui.home.section.NewsSectionPlaceholder
import com.app.tortanex.ui.livestream.ClassicSubscription
import com.app.tortanex.ui.livestream.PremierSubscription
import com.app.tortanex.ui.livestream.SpecialLivestreamEventAccess
import com.app.tortanex.ui.livestream.StaticTransmissionIcon
import com.app.tortanex.ui.store.PaymentMethods

import com.app.tortanex.util.ByteStreamsKt

class `HomeRouteKt$$ExternalSyntheticLambda1` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Modifier
    @JvmField val `f$2`: Int

    /**
     * Only a modifier and flags are captured, so every replayed call gets the same modifier this
     * instance was built with.
     */
    constructor(modifier: Modifier, changed: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$1` = modifier
        this.`f$2` = changed
    }

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val updateChangedFlags: Int
        // The cast throws ClassCastException if invoke receives anything other than a
        // ComposerImpl, and it does so before any branch runs.
        val impl = composer as ComposerImpl
        // The class id selects which composable this restart lambda re-invokes.
        when (this.`$r8$classId`) {
            0 -> {
                // Setting the lowest bit keeps all other flag bits: a stored value of 4 becomes 5
                // before updateChangedFlags adjusts it.
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                LoadingExtraSmallCardSection(this.`f$1`)
            }
            1 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                // LoginRegister and the other callees that take a composer receive the adjusted
                // flags, not the stored ones.
                LoginRegister(this.`f$1`, impl, updateChangedFlags)
            }
            2 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                NoFavoritesScreen(this.`f$1`, impl, updateChangedFlags)
            }
            3 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                HelpAndSupport(this.`f$1`, impl, updateChangedFlags)
            }
            4 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                SettingsItem(this.`f$1`, impl, updateChangedFlags)
            }
            5 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                // This placeholder is reached through the ByteStreamsKt holder rather than called
                // directly by name.
                ByteStreamsKt.ProductPlaceholder(this.`f$1`)
            }
            6 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                LoadingMediumCardSection(this.`f$1`)
            }
            7 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                NewsSectionPlaceholder(this.`f$1`)
            }
            8 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                NewsCardPlaceholder(this.`f$1`)
            }
            9 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                LoadingLanguages(this.`f$1`, impl, updateChangedFlags)
            }
            10 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                // Fully qualified because a different SectionTitle exists in this package and is
                // called unqualified by the text-taking restart class.
                com.app.tortanex.ui.livestream.SectionTitle(this.`f$1`)
            }
            11 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                ClassicSubscription(this.`f$1`)
            }
            12 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                SpecialLivestreamEventAccess(this.`f$1`)
            }
            13 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                PremierSubscription(this.`f$1`)
            }
            14 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                StaticTransmissionIcon(this.`f$1`)
            }
            15 -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                PaymentMethods(this.`f$1`, impl, updateChangedFlags)
            }
            else -> {
                updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.`f$2` or 1)
                // Reached for class id 16 and for any other value outside 0 to 15.
                SubscriptionManagementButton(this.`f$1`, impl, updateChangedFlags)
            }
        }
        // Unit is returned after every branch so the method satisfies Function2's object return
        // type.
        return Unit
    }
}
