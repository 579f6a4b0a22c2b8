/*
 * Holds the arguments for one of four composables in untyped slots, next to a Boolean and the
 * changed flags. When called with a ComposerImpl and an Int, it casts the slots back and calls the
 * composable picked by kind: 0 EnterSmsCodeScreen, 1 BundleScreen, 2 OverlayControls, any other
 * PlayerScaffold. The constructors decide which slot holds which argument, and invoke must read
 * the same layout. A slot of the wrong type only fails with ClassCastException once invoke runs,
 * not when the object is built. Only kinds 0 and 1 pass the composer and the flags on.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.bundles.BundleScreen
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.material3.*

class PhoneAuthComposeAction private constructor(
    private val kind: Int,
    private val slot0: Any?,
    private val slot1: Any?,
    private val flag: Boolean,
    private val slot3: Any?,
    private val slot4: Any?,
    private val slot5: Any?,
    private val changedFlags: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 3. onTapBackground goes into slot0, modifier into slot5 and the three lambdas into slot1,
     * slot3 and slot4, matching the order invoke reads them back.
     */
    constructor(
        modifier: Modifier,
        onTapBackground: () -> Unit,
        showControls: Boolean,
        controls: ComposableLambdaImpl,
        bottomSheet: ComposableLambdaImpl,
        background: ComposableLambdaImpl,
        changedFlags: Int,
    ) : this(3, onTapBackground, controls, showControls, bottomSheet, background, modifier, changedFlags)

    /**
     * Kind 0. The phone number goes in slot0 and the SMS code in slot1.
     */
    constructor(
        phoneNumber: PhoneNumber,
        smsCode: String,
        isVerifying: Boolean,
        onSmsCodeChange: (String) -> Unit,
        onResendClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(0, phoneNumber, smsCode, isVerifying, onSmsCodeChange, onResendClick, modifier, changedFlags)

    // The two callbacks swap slots by kind. For kind 1, function1 goes to slot3 as onLoginClick
    // and function to slot4 as onProductClick. For any other kind, function goes to slot3 and
    // function1 to slot4. So for kind 2, function is onOptionsClick, function1 is
    // onFullscreenClick and o2 in slot5 is onSettingsClick, not a Modifier.
    constructor(
        o: Any?,
        o1: Any?,
        function: Function<*>,
        flag: Boolean,
        function1: Function0<*>,
        o2: Any?,
        changedFlags: Int,
        kind: Int,
    ) : this(
        kind,
        o,
        o1,
        flag,
        if (kind == 1) function1 else function,
        if (kind == 1) function else function1,
        o2,
        changedFlags,
    )

    override fun invoke(o: Any?, o1: Any?): Any? {
        val impl = o as ComposerImpl
        // Only checks that the second argument is an Int; its value is not used.
        o1 as Int
        when (kind) {
            0 -> {
                val phoneNumber = slot0 as PhoneNumber
                val smsCode = slot1 as String
                val onSmsCodeChange = slot3 as (String) -> Unit
                val onResendClick = slot4 as () -> Unit
                val modifier = slot5 as Modifier
                // Bit 0 is ORed into changedFlags before updateChangedFlags, as kind 1 does too.
                EnterSmsCodeScreen(
                    phoneNumber,
                    smsCode,
                    flag,
                    onSmsCodeChange,
                    onResendClick,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }

            1 -> {
                val specialOffer = slot0 as SpecialOffer
                // Casts to function types only check the function arity, so a callback built with
                // other parameter types fails only when it is called.
                val onBuyClick = slot1 as (SpecialOffer) -> Unit
                val onLoginClick = slot3 as () -> Unit
                val onProductClick = slot4 as (SpecialOffer, com.app.tortanex.core.model.MediaStream) -> Unit
                val modifier = slot5 as Modifier
                BundleScreen(
                    specialOffer,
                    onBuyClick,
                    onLoginClick,
                    flag,
                    onProductClick,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }

            2 -> {
                val playerUiState = slot0 as PlayerUiState
                val mediaController = slot1 as MediaController
                val onOptionsClick = slot3 as () -> Unit
                val onFullscreenClick = slot4 as () -> Unit
                // For kind 2, slot5 holds a callback instead of a Modifier, so this kind must come
                // through the general constructor.
                val onSettingsClick = slot5 as () -> Unit
                OverlayControls(
                    playerUiState,
                    mediaController,
                    onOptionsClick,
                    flag,
                    onFullscreenClick,
                    onSettingsClick,
                )
            }

            else -> {
                val modifier = slot5 as Modifier
                val onTapBackground = slot0 as Function0<Unit>
                val controls = slot1 as ComposableLambdaImpl
                val bottomSheet = slot3 as ComposableLambdaImpl
                val background = slot4 as ComposableLambdaImpl
                PlayerScaffold(
                    modifier,
                    onTapBackground,
                    flag,
                    controls,
                    bottomSheet,
                    background,
                )
            }
        }
        return Unit
    }
}
