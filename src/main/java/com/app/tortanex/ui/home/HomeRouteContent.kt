package com.app.tortanex.ui.home

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.bundles.BundleProductViewModel
import com.app.tortanex.ui.livestream.LivestreamViewModel
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.material3.PlayerWithControls

/** Recomposition callback that re-invokes [HomeRoute] or [PlayerWithControls], selected by [kind]. */
class HomeRouteContent(
    private val first: Any?, private val second: Any?, private val third: Any?,
    private val fourth: Any?, private val fifth: Any?, private val sixth: Any?,
    private val seventh: Any?, private val eighth: Function<*>,
    private val ninth: Function<*>, private val tenth: Function<*>,
    private val eleventh: Any?, private val changedFlags: Int, private val changedFlags1: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is not read, nor do the stored change flags reach the call: both composables are called
     * in clean form, with the stored arguments.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // The flags are normalised as before; HomeRoute is composed in clean form, without them.
                val flags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                val flags1 = AnchoredGroupPath.updateChangedFlags(changedFlags1)
                // Argument order must match the HomeRoute signature exactly; the casts are
                // unchecked, so a wrong order fails only at the use of the value.
                HomeRoute(
                    first as WindowSizeClass,
                    second as HomeViewModel,
                    third as LivestreamViewModel,
                    fourth as BundleProductViewModel,
                    fifth.cast(),
                    sixth.cast(),
                    seventh.cast(),
                    eighth.cast(),
                    ninth.cast(),
                    tenth.cast(),
                    eleventh.cast(),
                )
            }

            else -> {
                // Same flag handling as kind 0; any kind other than 0 re-invokes
                // PlayerWithControls.
                val flags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                val flags1 = AnchoredGroupPath.updateChangedFlags(changedFlags1)
                // sixth must be a String and eleventh a Modifier; the remaining arguments pass
                // through unchecked casts in signature order.
                PlayerWithControls(
                    first as PlayerUiState,
                    second.cast(),
                    third as MediaController,
                    fourth.cast(),
                    fifth.cast(),
                    sixth as String,
                    seventh.cast(),
                    eighth.cast(),
                    ninth.cast(),
                    tenth.cast(),
                    eleventh as Modifier,
                )
            }
        }
    }

}

/** Unchecked cast whose target type is inferred from the call site. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T
