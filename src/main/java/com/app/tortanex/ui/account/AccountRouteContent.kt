/*
 * Composes one of two screens from the same ten captured slots, chosen by classId. With classId 0
 * it emits a full-size Box and renders AccountScreen, reading the account state from a
 * MutableState and casting the other slots to click callbacks. With any other classId it derives a
 * title and an image URL from a PlayerInfoUiState, remembering each in its own group keyed on that
 * state. It then hands them, with the remaining slots, to PlayerWithControls. Every cast assumes
 * the slot holds the type its branch expects, and a mismatch throws ClassCastException.
 */
package com.app.tortanex.ui.account

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.app.tortanex.ui.livestream.LivestreamLambda
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.material3.*
import com.app.tortanex.ui.player.material3.CloseSheetLambda
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer

/**
 * Content lambda shared by AccountRoute (classId 0) and the player controls (other classIds).
 * The captured slots are named after the AccountRoute arguments.
 */
final class AccountRouteContent(
    private val modifier: Any?,
    private val onLoginClick: Any?,
    private val onSubscriptionClick: Any?,
    private val onAccountClick: Any?,
    private val onHistoryClick: Function0<*>?,
    private val onFavoritesClick: Any?,
    private val onSettingsClick: Function0<*>?,
    private val onHelpAndSupportClick: Function<*>?,
    private val uiStateDelegate: Any?,
    private val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * classId is fixed at construction, so a given instance always takes the same branch.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (classId) {
            0 -> {
                // Skip test: flags are masked with 0xb. For example, flags 2 and 6 both give 2 and
                // may skip when the composer is skipping, while flags 3 give 3 and always compose.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Box fills the whole available size and aligns its content to the top
                    // start.
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, fillMaxSize)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the Box node, creating it on insertion and reusing it otherwise. The
                    // measure policy, locals, key hash and modifier are then set in that order,
                    // and end(true) closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // Reading value during composition records a snapshot read, so a change to
                    // this state recomposes this lambda. A null value reaches AccountScreen as a
                    // null AccountUiState.
                    val uiState = (uiStateDelegate as MutableState<*>).value as AccountUiState?
                    val settings = onSettingsClick as (() -> Unit)?
                    val helpAndSupport = onHelpAndSupportClick as (() -> Unit)?
                    val login = onLoginClick as (() -> Unit)?
                    val subscription = onSubscriptionClick as (() -> Unit)?
                    val account = onAccountClick as (() -> Unit)?
                    val history = onHistoryClick as (() -> Unit)?
                    val favorites = onFavoritesClick as (() -> Unit)?
                    AccountScreen(
                        uiState,
                        modifier as Modifier?,
                        login,
                        subscription,
                        account,
                        history,
                        favorites,
                        settings,
                        helpAndSupport,
                        composer,
                        0)
                    // Closes the Box node opened above.
                    composer.end(true)
                }
            }
            else -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each derived value sits in two nested replace groups. The paired end(false)
                    // calls below close them, and their order must mirror the starts.
                    composer.startReplaceGroup(624673459)
                    composer.startReplaceGroup(-743455589)
                    // In this branch the modifier slot carries the player info state.
                    val infoState = modifier as PlayerInfoUiState?
                    val titleChanged = composer.changed(infoState)
                    var title = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Recomputed only when infoState changes. For example, a Success state yields
                    // its title, and any other state yields an empty string.
                    if (titleChanged || title === empty) {
                        title = if (infoState is PlayerInfoUiState.Success) infoState.title else ""
                        composer.updateRememberedValue(title)
                    }
                    val titleText = title as String?
                    composer.end(false)
                    composer.end(false)
                    composer.startReplaceGroup(-958339963)
                    composer.startReplaceGroup(-538790398)
                    val imageChanged = composer.changed(infoState)
                    var image = composer.rememberedValue()
                    // A non-Success state yields a null image URL, which is passed on as is.
                    if (imageChanged || image === empty) {
                        image = if (infoState is PlayerInfoUiState.Success) infoState.imageUrl else null
                        composer.updateRememberedValue(image)
                    }
                    val imageUrl = image as String?
                    composer.end(false)
                    composer.end(false)
                    // The slots are cast straight to the player types. The !! assertions below
                    // throw NullPointerException when the title or any of the three callbacks is
                    // null. The livestream callback is passed as a bound reference to its invoke.
                    val screenCallback = onSettingsClick as CloseSheetLambda?
                    val handlerCallback = onHelpAndSupportClick as (() -> Unit)?
                    val livestreamCallback = uiStateDelegate as LivestreamLambda?
                    PlayerWithControls(
                        onLoginClick as PlayerUiState,
                        onSubscriptionClick as AnchoredDraggableState<PlayerSheetState>,
                        onAccountClick as MediaController,
                        onHistoryClick as () -> Float,
                        onFavoritesClick as VideoPlayer?,
                        titleText!!,
                        imageUrl,
                        screenCallback!!,
                        handlerCallback!!,
                        livestreamCallback!!::invoke)
                }
            }
        }
    }
}
