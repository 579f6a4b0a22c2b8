/*
 * Calls one of five screen-level composables again from eight stored, untyped captures when
 * Compose restarts the scope. classId picks the target, and each branch maps captures to
 * parameters in its own order, so one capture slot can mean different things in different
 * branches. Explicit casts fail on a wrong type at the call. uncheckedCast is erased and fails
 * only where the value is first used as its type.
 */
package com.app.tortanex.ui.store

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import com.app.tortanex.ui.bundles.BundleRoute
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.material3.FullScreenPlayer
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.product.ProductInfoUiState
import com.app.tortanex.ui.product.ProductScreen
import com.app.tortanex.util.ByteStreamsKt

// Lets each captured value take the parameter type the called composable expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// Restarts the composable chosen by classId with the eight captured arguments.
@OptIn(InternalComposeApi::class)
internal class RouteRestartLambda(
    private val classId: Int,
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?,
    private val capture3: Any?,
    private val capture4: Any?,
    private val capture5: Any?,
    private val capture6: Any?,
    private val capture7: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Throws ClassCastException for any Composer that is not a ComposerImpl, before any branch
        // runs.
        val composerImpl = composer as ComposerImpl
        // The low bit forces the restarted call, so changed 0 becomes 1, before updateChangedFlags
        // adjusts the other bits.
        val updatedFlags = updateChangedFlags(flags = changed or 0b0001)
        when (classId) {
            0 -> StoreRoute(
                capture0.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
                capture4 as WindowSizeClass,
                capture5.uncheckedCast(),
                capture6.uncheckedCast(),
                capture7.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // Here capture6 is passed before capture5, the reverse of the StoreRoute order.
            1 -> BundleRoute(
                capture0 as String,
                capture1.uncheckedCast(),
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
                capture4.uncheckedCast(),
                capture6.uncheckedCast(),
                capture5.uncheckedCast(),
                capture7.uncheckedCast(),
                composerImpl,
                updatedFlags,
            )

            // This branch and the two after it pass neither composerImpl nor updatedFlags, and
            // capture5 goes last here.
            2 -> FullScreenPlayer(
                capture0.uncheckedCast(),
                capture1.uncheckedCast(),
                capture2 as MediaController,
                capture3 as PlayerUiState,
                capture4.uncheckedCast(),
                capture6.uncheckedCast(),
                capture7.uncheckedCast(),
                capture5.uncheckedCast(),
            )

            // capture4 leads as the WindowSizeClass, ahead of capture0, and capture5 comes before
            // capture2.
            3 -> ProductScreen(
                capture4 as WindowSizeClass,
                capture0 as ProductInfoUiState,
                capture1.uncheckedCast(),
                capture5.uncheckedCast(),
                capture2.uncheckedCast(),
                capture3.uncheckedCast(),
                capture6.uncheckedCast(),
                capture7.uncheckedCast(),
            )

            else -> ByteStreamsKt.TabletMainPlayerScreen(
                capture0.uncheckedCast(),
                capture1 as PlayerUiState,
                capture2 as PlayerInfoUiState,
                capture3.uncheckedCast(),
                capture4 as MediaController,
                capture5.uncheckedCast(),
                capture6.uncheckedCast(),
                capture7.uncheckedCast(),
            )
        }
    }
}
