/*
 * Draws several small pieces of the search and email-login screens through one four-argument
 * function class, with the integer kind picking which branch runs. Each branch casts the captured
 * target and the call arguments to the types that branch expects. The second argument carries the
 * value that decides what is drawn: a Boolean, an EmailStep, a back-stack entry, a UiState or an
 * image load state. The third argument is always the ComposerImpl, and only the fallback branch
 * reads the fourth as change flags. Every replace group a branch opens is closed with end(false)
 * in matching order, so the slot table keeps the same group structure across recompositions.
 */
package com.app.tortanex.ui.search

import android.graphics.drawable.Drawable
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.unit.dp
import com.app.tortanex.ui.auth.ui.EmailVerification
import com.app.tortanex.ui.auth.ui.EnterEmailAuthScreen
import com.app.tortanex.ui.common.fillMaxWidth
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.skydoves.landscapist.LandscapistImage
import com.skydoves.landscapist.glide.toGlideImageState
import com.app.tortanex.ui.navigation.SetScreenTitle
import com.app.tortanex.R
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.EmailStep
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.livestream.CallbackLambda
import com.app.tortanex.ui.store.UnfinishedPurchaseSingletons
import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.glide.GlideRequestType
import com.app.tortanex.ui.main.TTAppValueLambda
import kotlin.jvm.functions.Function4

/**
 * Target holds whatever the selected branch needs: a callback, a view model, a composable lambda
 * or image options. If kind and target do not match, the cast inside invoke throws
 * ClassCastException.
 */
class `SearchRouteKt$AnimatedLeadingIcon$2`(
    private val target: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Builds the image variant: kind 5 has no explicit case, so it falls through to the else
     * branch, which casts target to ImageOptions.
     */
    constructor(options: ImageOptions) : this(options, 5) {
        val type = GlideRequestType.DRAWABLE
    }

    /**
     * No branch reads p1, and every branch returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        val companion = Modifier
        val unit = Unit
        val captured = target
        // Several lambda bodies share this class; kind selects which one runs.
        when (kind) {
            // Shows a back icon while search is active and a search icon otherwise. Each button
            // wraps the captured callback in a CallbackLambda under its own id, 17 or 18.
            0 -> {
                val searchActive = p2 as Boolean
                val composer = p3 as ComposerImpl
                val empty = Composer.Empty
                val onSearchActiveChange = captured as Function1<*, *>
                if (searchActive) {
                    composer.startReplaceGroup(-1220460777)
                    composer.startReplaceGroup(1623199297)
                    // The click wrapper is rebuilt only when the captured callback has changed, or
                    // when nothing is stored yet (Composer.Empty on first composition). Otherwise
                    // the cached instance is reused, so IconButton sees a stable lambda.
                    val changed = composer.changed(onSearchActiveChange)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = CallbackLambda(17, onSearchActiveChange as (Any?) -> Unit)
                        composer.updateRememberedValue(onClick)
                    }
                    // Closes the inner remember group before the button is emitted, so the cached
                    // value keeps its own slot under the outer group.
                    composer.end(false)
                    CardKt.IconButton(
                        onClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        ComposableSingletons.SearchRouteKt.backIcon,
                        composer,
                        196608,
                        30,
                    )
                    composer.end(false)
                } else {
                    // Uses different group keys from the active branch, so toggling search
                    // replaces this subtree instead of reusing the other branch's slots.
                    composer.startReplaceGroup(-1220194642)
                    composer.startReplaceGroup(1623207968)
                    val changed = composer.changed(onSearchActiveChange)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = CallbackLambda(18, onSearchActiveChange as (Any?) -> Unit)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.end(false)
                    CardKt.IconButton(
                        onClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        ComposableSingletons.SearchRouteKt.searchIcon,
                        composer,
                        196608,
                        30,
                    )
                    composer.end(false)
                }
                return unit
            }

            // Picks the login screen from the step. EmailLinkVerification shows the verification
            // view with the model's email, filling the whole size. CloseLoginFlow shows nothing,
            // and any other step shows the email entry screen.
            1 -> {
                val step = p2 as EmailStep
                val composer = p3 as ComposerImpl
                val verificationStep = EmailStep.EmailLinkVerification
                val model = captured as EmailAuthViewModel
                if (step == verificationStep) {
                    composer.startReplaceGroup(-1345172118)
                    EmailVerification(
                        model.email,
                        SizeKt.FillWholeMaxSize,
                        composer,
                        48,
                        0,
                    )
                    composer.end(false)
                } else if (step == EmailStep.CloseLoginFlow) {
                    // Emits an empty keyed group, so leaving this step still clears whatever the
                    // previous step had composed.
                    composer.startReplaceGroup(-1344887414)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1344848757)
                    EnterEmailAuthScreen(
                        model,
                        TTAppValueLambda(
                            model,
                            6,
                        ),
                        null,
                        composer,
                        8,
                    )
                    composer.end(false)
                }
                return unit
            }

            // While loading, shows a progress indicator padded by 8. Otherwise it runs the
            // captured composable lambda with change flags 0.
            2 -> {
                val loading = p2 as Boolean
                val composer = p3 as ComposerImpl
                if (loading) {
                    composer.startReplaceGroup(-321934387)
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
                        OffsetKt.padding_3ABfNKs(
                            companion,
                            8f,
                        ),
                        0L,
                        0.0f,
                        0L,
                        0,
                        composer,
                        6,
                        30,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-321857290)
                    (captured as ComposableLambdaImpl).invoke(composer, 0)
                    composer.end(false)
                }
                return unit
            }

            // Sets the screen title through the captured callback, then reads "email" from the
            // entry's arguments. Missing arguments or a missing key both fall back to an empty
            // string, which is passed to EmailVerification. This branch opens no replace group.
            3 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as ComposerImpl
                SetScreenTitle(R.string.auth_email_link_verification, captured as (String?) -> Any?)
                val arguments = entry.arguments
                val email = arguments?.getString("email") ?: ""
                EmailVerification(email, null, composer, 0, 2)
                return unit
            }

            // Has three outcomes. Loading shows a spinner inside a Box. Null or Error shows an
            // outlined button that runs the captured function. Any other non-null state emits an
            // empty group.
            4 -> {
                val state = p2 as UiState?
                val composer = p3 as ComposerImpl
                if (state is UiState.Loading) {
                    composer.startReplaceGroup(-958816072)
                    val modifier = companion.fillMaxWidth(1f, 420.dp)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = Actual_jvmKt.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the Box layout node around the progress indicator.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on first insertion, or when the
                    // stored value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
                        SizeKt.`heightIn_VpY3zN4$default`(
                            companion,
                            52f,
                            0.0f,
                            2,
                        ),
                        0L,
                        0.0f,
                        0L,
                        0,
                        composer,
                        6,
                        30,
                    )
                    // end(true) closes the Box node and end(false) closes the Loading replace
                    // group; this order must match the start calls.
                    composer.end(true)
                    composer.end(false)
                } else if (state !is UiState.Error && state != null) {
                    composer.startReplaceGroup(-957608498)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-958438957)
                    val modifier = SizeKt.`heightIn_VpY3zN4$default`(
                            companion,
                            52f,
                            0.0f,
                            2,
                        ).fillMaxWidth(1f, 420.dp)
                    // The button shape comes from the theme's medium shape, read through
                    // LocalShapes.
                    val medium = (composer.consume(ShapesKt.LocalShapes) as Shapes).medium
                    val contentPadding = ButtonDefaults.ContentPadding
                    val colors = ButtonDefaults.outlinedButtonColors_ro_MJ88(Color.White, composer)
                    val lambda1 = UnfinishedPurchaseSingletons.lambda1
                    // The captured function is the button's click handler.
                    // UnfinishedPurchaseSingletons.lambda1 supplies its content.
                    CardKt.OutlinedButton(
                        captured as Function0<*>,
                        modifier,
                        false,
                        medium,
                        colors,
                        null,
                        null,
                        null,
                        null,
                        lambda1,
                        composer,
                        805306416,
                        484,
                    )
                    composer.end(false)
                }
                return unit
            }

            else -> {
                // Fills in the state's change bits when the caller left them unset: 32 if the
                // composer reports the state changed, 16 if not. Example: changedFlags 128 with an
                // unchanged state gives 144, and 144 and 0x91 is 144, so the body is skipped while
                // the composer is skipping. With changedFlags 0, flags become 16, which fails the
                // test, so the body runs.
                val state = p2 as ImageLoadState
                val composer = p3 as ComposerImpl
                val changedFlags = (p4 as Number).toInt()
                val flags = if ((changedFlags and 0x30) == 0) {
                    changedFlags or (if (composer.changed(state)) 32 else 16)
                } else {
                    changedFlags
                }
                if ((flags and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only a Success state with a Drawable draws anything; every other load state
                    // draws nothing here.
                    val glideState = state.toGlideImageState(
                        GlideRequestType.DRAWABLE,
                    )
                    if (glideState is GlideImageState.Success) {
                        // The Drawable is wrapped in a remembered painter and handed to
                        // LandscapistImage with the captured options.
                        val painter: Painter = rememberDrawablePainter(
                            glideState.data as Drawable,
                        )
                        LandscapistImage(captured as ImageOptions, companion, painter)
                    }
                }
                return unit
            }
        }
    }
}
