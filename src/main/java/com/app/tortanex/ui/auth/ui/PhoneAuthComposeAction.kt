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

/**
 * Restart lambda for one of four composables, chosen by kind. Kind 0 is EnterSmsCodeScreen, 1
 * BundleScreen, 2 OverlayControls, and any other kind PlayerScaffold. The casts in invoke fix the
 * type each slot must hold for its kind.
 */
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
     * Kind 3. The function goes into slot0, modifier into slot5 and the three lambdas into slot1,
     * slot3 and slot4, matching the order invoke reads them back.
     */
    constructor(
        modifier: Modifier,
        function: () -> Unit,
        flag: Boolean,
        impl: ComposableLambdaImpl,
        impl1: ComposableLambdaImpl,
        impl2: ComposableLambdaImpl,
        changedFlags: Int,
    ) : this(3, function, impl, flag, impl1, impl2, modifier, changedFlags)

    /**
     * Kind 0. The phone number goes in slot0 and the string in slot1.
     */
    constructor(
        number: PhoneNumber,
        s: String,
        flag: Boolean,
        o: (String) -> Unit,
        lambda: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(0, number, s, flag, o, lambda, modifier, changedFlags)

    /**
     * The caller picks kind, used for 1 and 2. The slot types must match that branch's casts, or
     * invoke throws ClassCastException.
     */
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

    /**
     * o must be the ComposerImpl. o1 is only type-checked as Int and never used. The stored
     * changedFlags, with bit 0 set, goes through updateChangedFlags instead.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val impl = o as ComposerImpl
        o1 as Int
        when (kind) {
            0 -> {
                val number = slot0 as PhoneNumber
                val s = slot1 as String
                val o2 = slot3 as (String) -> Unit
                val lambda = slot4 as () -> Unit
                val modifier = slot5 as Modifier
                // flag always sits in the third argument position here, whatever kind.
                EnterSmsCodeScreen(
                    number,
                    s,
                    flag,
                    o2,
                    lambda,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }

            1 -> {
                val specialOffer = slot0 as SpecialOffer
                val lambda2 = slot1 as (SpecialOffer) -> Unit
                val lambda3 = slot3 as () -> Unit
                val lambda4 = slot4 as (SpecialOffer, com.app.tortanex.core.model.MediaStream) -> Unit
                val modifier2 = slot5 as Modifier
                BundleScreen(
                    specialOffer,
                    lambda2,
                    lambda3,
                    flag,
                    lambda4,
                    modifier2,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }

            2 -> {
                val playerUiState2 = slot0 as PlayerUiState
                val mediaController = slot1 as MediaController
                val lambda5 = slot3 as () -> Unit
                val o3 = slot4 as () -> Unit
                val lambda6 = slot5 as () -> Unit
                OverlayControls(
                    playerUiState2,
                    mediaController,
                    lambda5,
                    flag,
                    o3,
                    lambda6,
                )
            }

            else -> {
                val modifier3 = slot5 as Modifier
                val function = slot0 as Function0<Unit>
                val impl2 = slot1 as ComposableLambdaImpl
                val impl3 = slot3 as ComposableLambdaImpl
                val impl4 = slot4 as ComposableLambdaImpl
                PlayerScaffold(
                    modifier3,
                    function,
                    flag,
                    impl2,
                    impl3,
                    impl4,
                )
            }
        }
        // Returns Unit on every branch.
        return Unit
    }
}
