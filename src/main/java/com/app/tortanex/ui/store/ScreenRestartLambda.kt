/*
 * Calls one of eighteen composables again from five stored, untyped captures when Compose restarts
 * the scope. classId 0 to 17 chooses the target. Each branch wires captures to parameters in its
 * own order, so changing a target's parameter order means changing its branch here. Branches whose
 * target takes a composer get composerImpl and the forced, updated flags. Branches 5, 10 to 14 and
 * 17 pass only the five captures.
 */
package com.app.tortanex.ui.store

import androidx.compose.material3.SheetState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import com.app.tortanex.ui.account.FullScreenSetPassword
import com.app.tortanex.ui.home.ProductsListRoute
import com.app.tortanex.ui.navigation.MainNavHost
import com.app.tortanex.ui.player.material3.CollapsingPlayer
import com.app.tortanex.ui.account.SettingsScreen
import com.app.tortanex.ui.account.ShowAddPhoneNumber
import androidx.navigation.NavHostController
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.ui.auth.ui.EmailMethodScreen
import com.app.tortanex.ui.main.SpecialOfferCard
import com.app.tortanex.ui.account.SetPasswordDialogState
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.controls.AnimationContainer
import com.app.tortanex.ui.player.controls.MiniControls
import com.app.tortanex.ui.player.controls.PlaybackControls
import com.app.tortanex.ui.product.ToolbarEffect
import com.app.tortanex.ui.search.SearchViewUiState

// Lets each captured value take the parameter type the called composable expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// Restarts the composable chosen by classId with the five captured arguments.
@OptIn(InternalComposeApi::class)
internal class ScreenRestartLambda(
    private val classId: Int,
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?,
    private val capture3: Any?,
    private val capture4: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Throws ClassCastException for a Composer other than ComposerImpl, even when classId
        // matches no branch.
        val composerImpl = composer as ComposerImpl
        // Setting the low bit forces the restarted call, so changed 0b1000 becomes 0b1001. A
        // negative classId also matches no branch below.
        val updatedFlags = updateChangedFlags(flags = changed or 0b0001)
        // The capture order is specific to each classId, and casts fail at call time when a
        // capture has the wrong type. Any value above 17 (landscapist's own restart, now in
        // ScreenRestartLambdaLibrary.kt) runs nothing.
        when (classId) {
            // capture0 must be a WindowSizeClass. The other four keep their slot order.
            0 -> StoreScreen(
                capture0 as WindowSizeClass,
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
                capture4.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // capture1 and capture3 swap places here, so capture3 fills the second parameter.
            1 -> FullScreenSetPassword(
                capture0 as SetPasswordDialogState,
                capture3.uncheckedCast(),
                capture2.uncheckedCast(),
                capture1.uncheckedCast(),
                capture4.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // capture1 must be a SheetState, and capture4 is passed before capture3.
            2 -> ShowAddPhoneNumber(
                capture0.uncheckedCast(),
                capture1 as SheetState,
                capture2.uncheckedCast(),
                capture4.uncheckedCast(),
                capture3.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // Captures are passed in the order 0, 3, 1, 4, 2.
            3 -> SettingsScreen(
                capture0.uncheckedCast(),
                capture3.uncheckedCast(),
                capture1.uncheckedCast(),
                capture4.uncheckedCast(),
                capture2.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // capture0 must be a String, and capture3 comes second, ahead of capture1 and
            // capture2.
            4 -> EmailMethodScreen(
                capture0 as String,
                capture3.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
                capture4.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // No composer or flags are passed, and capture4 moves to second place.
            5 -> ProductsListRoute(
                capture0.uncheckedCast(),
                capture4.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
            )

            // The first two captures must both be Strings, or the call throws.
            6 -> SpecialOfferCard(
                capture0 as String,
                capture1 as String,
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
                capture4.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // capture1 (NavHostController) is passed before capture0 (WindowSizeClass), and
            // capture4 before the MainNavHostState held in capture2.
            7 -> MainNavHost(
                capture1 as NavHostController,
                capture0 as WindowSizeClass,
                capture4.uncheckedCast(),
                capture2 as MainNavHostState,
                capture3.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // capture1 is passed uncast as Any?, so that parameter takes Any? or a type parameter.
            // capture4 leads.
            8 -> RadioGroup(
                capture4.uncheckedCast(),
                capture0.uncheckedCast(),
                capture1,
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // capture3 is passed uncast in third place, and capture4 precedes capture2.
            9 -> SingleChoiceBottomSheet(
                capture0 as String,
                capture1.uncheckedCast(),
                capture3,
                capture4.uncheckedCast(),
                capture2.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // Captures go in the order 4, 0, 3, 1, 2 with no composer or flags, the same order
            // AnimationContainer uses below.
            10 -> CollapsingPlayer(
                capture4.uncheckedCast(),
                capture0.uncheckedCast(),
                capture3.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
            )

            11 -> AnimationContainer(
                capture4.uncheckedCast(),
                capture0.uncheckedCast(),
                capture3.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
            )

            // capture4 leads, the rest keep slot order, and no composer is passed.
            12 -> PlaybackControls(
                capture4.uncheckedCast(),
                capture0.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
            )

            // Three explicit casts here (String, PlayPause, MediaController) fail at once on a
            // mismatched capture.
            13 -> MiniControls(
                capture0 as String,
                capture1 as PlayPause,
                capture2 as MediaController,
                capture3.uncheckedCast(),
                capture4.uncheckedCast(),
            )

            // Casts capture0 to MainNavHostState, capture1 to NavHostController and capture2 to
            // String. No composer is passed.
            14 -> ToolbarEffect(
                capture0 as MainNavHostState,
                capture1 as NavHostController,
                capture2 as String,
                capture3.uncheckedCast(),
                capture4.uncheckedCast(),
            )

            // capture0 must be a SearchViewUiState, and capture4 is passed second.
            15 -> SearchScreen(
                capture0 as SearchViewUiState,
                capture4.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // capture1 must be a SubscriptionPlan, and capture4 precedes capture3.
            16 -> SubscriptionOfferPicker(
                capture0.uncheckedCast(),
                capture1 as SubscriptionPlan,
                capture2.uncheckedCast(),
                capture4.uncheckedCast(),
                capture3.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // Captures go in the order 4, 0, 2, 1, 3, with no composer or flags.
            17 -> CursorUtil.MiniPlayer(
                capture4.uncheckedCast(),
                capture0.uncheckedCast(),
                capture2.uncheckedCast(),
                capture1.uncheckedCast(),
                capture3.uncheckedCast(),
            )
        }
    }
}
