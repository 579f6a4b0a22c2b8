/*
 * Wraps a call to one of five screen composables as a (ComposerImpl, Int) function, chosen by
 * classId. Each instance stores up to four untyped values, a Modifier and two Ints. The branch for
 * its classId casts those values back to the types its composable needs and then calls it. The
 * three public constructors only rearrange their arguments into the private one, and the third
 * also fixes classId to 0. Which slot holds what therefore depends on the constructor and the
 * classId used together.
 */
package com.app.tortanex.ui.common

import androidx.compose.material3.SheetState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.ui.account.AccountManagement
import com.app.tortanex.ui.account.AccountViewModel
import com.app.tortanex.ui.livestream.LivestreamDetailedUiState
import com.app.tortanex.ui.livestream.Livestream
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.TrackSelectionListener
import com.app.tortanex.ui.player.material3.PlayerDetailsScreen
import com.app.tortanex.ui.product.PlayerInfoUiState


import kotlinx.collections.immutable.ImmutableList

/**
 * The slots are untyped. A value whose class does not match what the classId branch casts it to
 * makes invoke fail with a ClassCastException.
 */
class DropdownLambda2 private constructor(
    private val classId: Int,
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val thirdValue: Any?,
    private val modifier: Modifier,
    private val fourthValue: Any?,
    private val firstInt: Int,
    private val secondInt: Int,
) : (ComposerImpl, Int) -> Unit {

    /**
     * Takes the modifier first; the values and Ints pass straight into the same-named slots.
     */
    constructor(
        modifier: Modifier,
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        firstInt: Int,
        secondInt: Int,
        classId: Int,
    ) : this(classId, firstValue, secondValue, thirdValue, modifier, fourthValue, firstInt, secondInt)

    /**
     * Puts the two Function0 arguments into the second and third value slots, where classIds 1 and
     * 3 read them as callbacks.
     */
    constructor(
        firstValue: Any?,
        firstInt: Int,
        function: Function0<*>,
        function1: Function0<*>,
        modifier: Modifier,
        fourthValue: Any?,
        secondInt: Int,
        classId: Int,
    ) : this(classId, firstValue, function, function1, modifier, fourthValue, firstInt, secondInt)

    /**
     * Always builds classId 0 using Dropdown's own argument order, with changed going to firstInt
     * and default going to secondInt.
     */
    constructor(
        options: ImmutableList<*>,
        selectedOption: Any?,
        onSelected: Function1<*, *>,
        modifier: Modifier,
        labelMapper: Function1<*, *>?,
        changed: Int,
        default: Int,
    ) : this(0, options, selectedOption, onSelected, modifier, labelMapper, changed, default)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ComposerImpl, p2: Int) {
            when (classId) {
                0 -> {
                    val options = firstValue as ImmutableList<Any?>
                    val onSelected = thirdValue as Function1<Any?, Unit>
                    val changedFlags = AnchoredGroupPath.updateChangedFlags(firstInt or 1)
                    // A null labelMapper falls back to the same toString-or-empty mapping that
                    // Dropdown uses by default, so a null option shows an empty label.
                    val labelMapper = fourthValue as Function1<Any?, String>?
                    Dropdown(options, secondValue, onSelected, modifier, labelMapper ?: { it?.toString().orEmpty() })
                }
                1 -> {
                    val provider = firstValue as BackStackEntryProvider
                    val firstCallback = secondValue as () -> Unit
                    val secondCallback = thirdValue as () -> Unit
                    val changedFlags = AnchoredGroupPath.updateChangedFlags(secondInt or 1)
                    val viewModel = fourthValue as AccountViewModel
                    // This branch alone passes the composer and the updated flags on to its
                    // composable.
                    AccountManagement(
                        provider,
                        WindowWidthSizeClass(firstInt),
                        firstCallback,
                        secondCallback,
                        modifier,
                        viewModel,
                        p1,
                        changedFlags,
                    )
                }
                2 -> {
                    val onDismissRequest = secondValue as Function0<Unit>
                    val content = fourthValue as ComposableLambdaImpl
                    val changedFlags = AnchoredGroupPath.updateChangedFlags(firstInt or 1)
                    val titleContent = thirdValue as Function2<Any?, Any?, Unit>
                    // Only the dismiss callback and the content are passed to the sheet.
                    AppBottomSheet(
                        onDismissRequest,
                        content,
                    )
                }
                3 -> {
                    val uiState = firstValue as LivestreamDetailedUiState
                    val firstCallback = secondValue as () -> Unit
                    val secondCallback = thirdValue as () -> Unit
                    val thirdCallback = fourthValue as (ActionType) -> Unit
                    val changedFlags = AnchoredGroupPath.updateChangedFlags(secondInt or 1)
                    Livestream(
                        uiState,
                        WindowWidthSizeClass(firstInt),
                        firstCallback,
                        secondCallback,
                        modifier,
                        thirdCallback,
                    )
                }
                else -> {
                    // Any classId other than 0 to 3, including negative ones, reaches the player
                    // details branch.
                    val content = firstValue as ComposableLambdaImpl
                    val playerUiState = secondValue as PlayerUiState
                    val productInfoUiState = thirdValue as PlayerInfoUiState
                    val trackSelectionListener = fourthValue as TrackSelectionListener
                    val changedFlags = AnchoredGroupPath.updateChangedFlags(firstInt or 1)
                    PlayerDetailsScreen(
                        modifier,
                        content,
                        playerUiState,
                        productInfoUiState,
                        trackSelectionListener,
                    )
                }
            }
    }
}
