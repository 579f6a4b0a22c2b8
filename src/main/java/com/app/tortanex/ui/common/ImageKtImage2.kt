/*
 * Holds twelve composable lambda bodies and routes each call to one of them: classIds 0 to 10 pick
 * the first eleven, and any other value picks the thumbnail body. The constructor stores one
 * captured value in errorImage, and each body casts it to the type it needs, such as a painter,
 * alert, subscription, callback, float state, window size class, view model, plan, list or
 * mini-player state. Compose calls invoke with the receiver scope, the composer and the changed
 * flags, so classId and the captured value must agree or a cast fails. Bodies that build layouts
 * open a node, then set its measure policy, locals, key hash and modifier. They then emit children
 * and close the node with end(true).
 */
package com.app.tortanex.ui.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Subscriptions
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.DpKt
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.ui.auth.ui.EmailLoginPassword
import androidx.work.Data

import com.app.tortanex.R
import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.StringResource
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.account.`ComposableSingletons$SettingsScreenKt`
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.discover.`PagingStateKt$$ExternalSyntheticLambda0`
import com.app.tortanex.ui.livestream.CallbackLambda
import com.app.tortanex.ui.main.TTAppSlotContent
import com.app.tortanex.ui.main.TTAppLambdas
import com.app.tortanex.ui.player.ItemKeyLambda
import com.app.tortanex.ui.search.ComposableSingletons
import com.app.tortanex.ui.store.PurchaseSubscriptionScreenSingletons
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.account.formatExpireDate
import com.app.tortanex.ui.tablet.MiniPlayerLambda4
import com.app.tortanex.ui.tablet.MiniPlayerState
import com.app.tortanex.ui.theme.material3.ColorKt
import com.app.tortanex.ui.utils.MessageDialog
import com.google.common.base.Ascii
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin



// Shared composable lambda bodies; classId picks which body runs with the captured value.
class `ImageKt$Image$2`(val errorImage: Any?, val classId: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Dispatches on classId alone. The three arguments are cast to the scope, ComposerImpl and Int
     * that the chosen body expects, so a wrong pairing throws ClassCastException. Every branch
     * returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                imagePlugins(scope as ImagePluginComponent, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            1 -> {
                alertButtonText(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            2 -> {
                subscriptionCard(scope as ColumnScopeInstance, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            3 -> {
                aboutCard(scope as ColumnScopeInstance, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            4 -> {
                playbackProgress(scope as AnimatedVisibilityScope, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            5 -> {
                subcategoryCard(scope as ColumnScopeInstance, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            6 -> {
                railLogo(scope as ColumnScopeInstance, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            7 -> {
                emailLogin(scope as PaddingValues, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            8 -> {
                loadMoreItem(scope as LazyItemScopeImpl, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            9 -> {
                buyButtonText(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            10 -> {
                benefitItems(scope as FlowRowScopeInstance, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
            else -> {
                // Any classId outside 0 to 10, including negative ones, reaches this body.
                thumbnail(scope as AnimatedVisibilityScope, composer as ComposerImpl, (changed as Number).toInt())
                return kotlin.Unit
            }
        }
    }

    /**
     * Adds placeholder and crossfade plugins to the image component. The captured painter, which
     * may be null, is used for both the loading and the failure placeholder.
     */
    private fun imagePlugins(imagePluginComponent: ImagePluginComponent, composer: ComposerImpl, i: Int) {
        // If the caller left the receiver bits of the flags unset, they are filled from
        // composer.changed: 4 if the component differs from the last call, otherwise 2. For
        // example, i = 16 with an unchanged component gives dirty = 18.
        val dirty = if ((i and 0xe) == 0) i or (if (composer.changed(imagePluginComponent)) 4 else 2) else i
        // Skips only when the masked flags equal 18 and the composer allows skipping. Dirty 18
        // masks to 18 and skips; dirty 20 masks to 16 and runs the body.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = errorImage as Painter?
            val mutablePlugins = imagePluginComponent.mutablePlugins
            // The plugins go in as Loading, then Failure, then the crossfade plugin, so the list
            // keeps that order.
            mutablePlugins.add(PlaceholderPlugin.Loading(painter))
            mutablePlugins.add(PlaceholderPlugin.Failure(painter))
            mutablePlugins.add(CrossfadePlugin())
        }
    }

    private fun alertButtonText(rowScope: RowScope, composer: ComposerImpl, i: Int) {
        // The flags are masked with 0x51. For example, i = 16 masks to 16 and can skip when the
        // composer is skipping, while i = 17 masks to 17 and always runs the body.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The captured value must be a MessageDialog.Alert.
            val alert = errorImage as MessageDialog.Alert
            // The fallback stringResource call runs only when the alert has no text of its own.
            // The replace group brackets it, so taking or not taking that path does not shift the
            // slots that follow.
            composer.startReplaceGroup(-942235625)
            val positiveButtonText = alert.positiveButtonText
            // A null positiveButtonText falls back to the R.string.ok resource. Any non-null text,
            // even an empty one, is shown as is.
            val text = positiveButtonText ?: StringResources_androidKt.stringResource(R.string.ok, composer)
            composer.end(false)
            TextKt.Text__4IGK_g(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
        }
    }

    /**
     * Builds a row with a subscription icon and a column holding the title, plan name, renewal
     * date and extra subscription content.
     */
    private fun subscriptionCard(columnScope: ColumnScopeInstance, composer: ComposerImpl, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Composer.Empty is the value rememberedValue returns before anything has been stored
            // in that slot.
            val empty = Composer.Empty
            val companion: Modifier.Companion = Modifier.Companion
            val vertical = Alignment.CenterVertically
            val padding = 16f
            // The row gets 16 dp of vertical padding. The default mask leaves the horizontal
            // argument at its default.
            val rowModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 0.0f, padding, 1)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalScope()
            val rowMaterialized = Actual_jvmKt.materializeModifier(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            // Row node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The measure policy, locals, key hash and modifier are written in this order for
            // every node built in this class.
            AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids a redundant write on each recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            AnchoredGroupPath.set_impl(composer, rowMaterialized, setModifier)
            // The icon is emitted before the column, so it comes first in the row. It is 32 dp
            // square inside 24 dp horizontal and 16 dp vertical padding.
            IconKt.Icon_ww6aTOc(
                Icons.Filled.Subscriptions,
                StringResources_androidKt.stringResource(R.string.subscription, composer),
                SizeKt.size_3ABfNKs(OffsetKt.padding_VpY3zN4(companion, 24f, padding), 32f), 0L, composer, 384, 8
            )
            // Column children are spaced 2 dp apart and aligned to the start.
            val columnPolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.spacedBy_0680j_4(2f),
                Alignment.Start, composer, 6
            )
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalScope()
            // The column uses the bare Modifier, so only its measure policy shapes it.
            val columnMaterialized = Actual_jvmKt.materializeModifier(composer, companion)
            // Column node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, columnMaterialized, setModifier)
            val title = StringResources_androidKt.stringResource(R.string.my_subscription, composer)
            val local = TypographyKt.LocalTypography
            // The title copies titleLarge with only the font size changed, to 18 sp.
            TextKt.Text__4IGK_g(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.`copy_p1EtxEg$default`(
                    composer.consume(local).titleLarge, 0L,
                    TextUnitKt.getSp(18), null, null, 0L, null, 0L, null, null, 0, 16777213
                ), composer, 0, 0, 65534
            )
            // The captured value must be a Subscription.PayedSubscription; any other type throws
            // here.
            val subscription = errorImage as Subscription.PayedSubscription
            val planName: String
            // Premier subscriptions show the premier label, and every other paid kind shows the
            // classic label. Each branch has its own replace group, so a change of kind replaces
            // only that group.
            if (subscription is Subscription.Premier) {
                composer.startReplaceGroup(-1772547849)
                planName = StringResources_androidKt.stringResource(R.string.subscription_premier, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1772457577)
                planName = StringResources_androidKt.stringResource(R.string.subscription_classic, composer)
                composer.end(false)
            }
            // The plan name uses titleLarge as it is, with Medium weight passed separately.
            val titleLarge = composer.consume(local).titleLarge
            TextKt.Text__4IGK_g(
                planName, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleLarge, composer, 196608, 0, 65502
            )
            val expireDate: Date = subscription.expireDate
            // The formatted date is remembered. It is recomputed only when expireDate changes, or
            // on the first pass while the slot still holds Composer.Empty.
            composer.startReplaceGroup(2021043849)
            val dateChanged = composer.changed(expireDate)
            var formatted = composer.rememberedValue()
            if (dateChanged || formatted === empty) {
                formatted = formatExpireDate(subscription.expireDate)
                composer.updateRememberedValue(formatted)
            }
            // The formatted string is the single argument substituted into the renew-date
            // template.
            val formatArgs = arrayOf<Any?>(formatted as String?)
            composer.end(false)
            // The renewal line uses labelLarge with the weight forced to Normal. The same style is
            // then provided to the slot content below.
            val style = TextStyle.`copy_p1EtxEg$default`(
                composer.consume(local).labelLarge,
                0L, 0L, FontWeight.Normal, null, 0L, null, 0L, null, null, 0, 16777211
            )
            // The renewal text is drawn in the theme's onSurface colour.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.subscription_renew_date_template, formatArgs, composer),
                null, composer.consume(ColorSchemeKt.LocalColorScheme).onSurface, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
            )
            // Extra content built from the subscription is composed with the renewal style as the
            // local text style. Text inside it inherits that style unless it sets its own.
            AnchoredGroupPath.CompositionLocalProvider(
                TextKt.LocalTextStyle.`defaultProvidedValue$runtime_release`(style),
                ThreadMap_jvmKt.rememberComposableLambda(
                    -241772740,
                    TTAppSlotContent(subscription)::invoke, composer
                ), composer, 56
            )
            // The first end(true) closes the Column node and the second closes the Row node. Both
            // are needed to balance the two startReusableNode calls.
            composer.end(true)
            composer.end(true)
        }
    }

    /**
     * Builds three clickable list items, for about, terms and privacy. All three call the same
     * captured callback.
     */
    private fun aboutCard(columnScope: ColumnScopeInstance, composer: ComposerImpl, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            val companion: Modifier.Companion = Modifier.Companion
            // Each label is resolved just before its own row, so each row reads its string in its
            // own order.
            val about = StringResources_androidKt.stringResource(R.string.settings_about, composer)
            composer.startReplaceGroup(-394933593)
            // The captured value is an optional one-argument callback.
            val onClick = errorImage as Function1<*, *>?
            val aboutChanged = composer.changed(onClick)
            var onAbout = composer.rememberedValue()
            // Each row's click wrapper is remembered. It is rebuilt only when onClick changes or
            // on the first pass, so recompositions with the same callback reuse the same wrapper.
            if (aboutChanged || onAbout === empty) {
                // The about row passes 1 to CallbackLambda; the terms and privacy rows below pass
                // 2 and 3 with the same onClick.
                onAbout = CallbackLambda(1, onClick as (Any?) -> Unit)
                composer.updateRememberedValue(onAbout)
            }
            val aboutClick = onAbout as Function0<kotlin.Unit>
            composer.end(false)
            // Only the click handler is supplied; every other clickable argument takes its
            // default.
            val aboutModifier = ImageKt.`clickable_XHw0xAI$default`(companion, false, null, null, aboutClick, 7)
            // The headline is a remembered composable lambda built from the label, and the
            // trailing content is a fixed singleton lambda from the settings screen.
            ListItemKt.ListItem_HXNGIdc(
                ThreadMap_jvmKt.rememberComposableLambda(
                    1148614941,
                    SettingsLinkText(about, 7), composer
                ), aboutModifier, null, null, null,
                `ComposableSingletons$SettingsScreenKt`.lambda_11, null, 0.0f, 0.0f, composer, 196614, 476
            )
            // The terms row repeats the about row's pattern with its own group key, label and
            // trailing lambda.
            val terms = StringResources_androidKt.stringResource(R.string.settings_terms_conditions, composer)
            composer.startReplaceGroup(-394917834)
            val termsChanged = composer.changed(onClick)
            var onTerms = composer.rememberedValue()
            if (termsChanged || onTerms === empty) {
                onTerms = CallbackLambda(2, onClick as (Any?) -> Unit)
                composer.updateRememberedValue(onTerms)
            }
            val termsClick = onTerms as Function0<kotlin.Unit>
            composer.end(false)
            val termsModifier = ImageKt.`clickable_XHw0xAI$default`(companion, false, null, null, termsClick, 7)
            ListItemKt.ListItem_HXNGIdc(
                ThreadMap_jvmKt.rememberComposableLambda(
                    -10296314,
                    SettingsLinkText(terms, 8), composer
                ), termsModifier, null, null, null,
                `ComposableSingletons$SettingsScreenKt`.lambda_12, null, 0.0f, 0.0f, composer, 196614, 476
            )
            // The privacy row repeats the same pattern a third time.
            val privacy = StringResources_androidKt.stringResource(R.string.settings_privacy_policy, composer)
            composer.startReplaceGroup(-394901744)
            val privacyChanged = composer.changed(onClick)
            var onPrivacy = composer.rememberedValue()
            if (privacyChanged || onPrivacy === empty) {
                onPrivacy = CallbackLambda(3, onClick as (Any?) -> Unit)
                composer.updateRememberedValue(onPrivacy)
            }
            val privacyClick = onPrivacy as Function0<kotlin.Unit>
            composer.end(false)
            val privacyModifier = ImageKt.`clickable_XHw0xAI$default`(companion, false, null, null, privacyClick, 7)
            ListItemKt.ListItem_HXNGIdc(
                ThreadMap_jvmKt.rememberComposableLambda(
                    274839589,
                    SettingsLinkText(privacy, 9), composer
                ), privacyModifier, null, null, null,
                `ComposableSingletons$SettingsScreenKt`.lambda_13, null, 0.0f, 0.0f, composer, 196614, 476
            )
        }
    }

    /**
     * Shows a full-width linear progress bar that animates towards the captured float state's
     * current value.
     */
    private fun playbackProgress(animatedVisibilityScope: AnimatedVisibilityScope, composer: ComposerImpl, i: Int) {
        val empty = Composer.Empty
        val companion: Modifier.Companion = Modifier.Companion
        // Reading floatValue here makes this body observe the state, so each change recomposes it
        // and gives the animation a new target.
        val state = AnimateAsStateKt.animateFloatAsState(
            (errorImage as ParcelableSnapshotMutableFloatState).floatValue, null, null, composer, 0, 30
        )
        val trackGap = 0f
        val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
        composer.startReplaceGroup(-823753184)
        // The progress lambda is remembered for each animated State object and rebuilt only if
        // that object changes.
        val stateChanged = composer.changed(state)
        var progress = composer.rememberedValue()
        if (stateChanged || progress === empty) {
            progress = MiniPlayerLambda4(state, 1)
            composer.updateRememberedValue(progress)
        }
        val progressFunction = progress as Function0<Float>
        composer.end(false)
        // Progress is passed as a function rather than as a value, with a track gap of 0 and a
        // stop-indicator lambda taken from TTAppLambdas.
        ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(
            progressFunction, modifier, 0L, 0L, 0, trackGap,
            TTAppLambdas.TTAppLambda7, composer, 1769520, 12
        )
    }

    /**
     * Fills the available space with a 12 dp inset and centres the subcategory name inside it.
     */
    private fun subcategoryCard(columnScope: ColumnScopeInstance, composer: ComposerImpl, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignment.Center
            val modifier = OffsetKt.padding_3ABfNKs(SizeKt.FillWholeMaxSize, 12f)
            // The box measure policy may be a cached instance for this alignment with
            // propagateMinConstraints set to false.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Box node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // The captured value must be a SubcategoryInfo; only its name is used.
            val name = (errorImage as SubcategoryInfo).name
            val style = TextStyle.`copy_p1EtxEg$default`(
                composer.consume(TypographyKt.LocalTypography).titleLarge,
                0L, 0L, null, null, 0L, null, 0L, null, null, 2, 12582911
            )
            // The name is drawn in greyScale_800Primary with centred text alignment and the
            // adjusted titleLarge style.
            TextKt.Text__4IGK_g(
                name, null, ColorKt.greyScale_800Primary, 0L, null, null, null, 0L, null,
                TextAlign.Center, 0L, 2, false, 2, 0, null, style, composer, 384, 3120, 54778
            )
            composer.end(true)
        }
    }

    /**
     * Draws the app logo as an icon, tinted with the theme's primary colour and sized by the
     * window height class.
     */
    private fun railLogo(columnScope: ColumnScopeInstance, composer: ComposerImpl, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion: Modifier.Companion = Modifier.Companion
            // The captured value must be a WindowSizeClass; only its height class is read.
            val heightSizeClass = (errorImage as WindowSizeClass).heightSizeClass
            // Logo size grows with the window height class
            val size: Long = if (WindowHeightSizeClass.equals_impl0(heightSizeClass, 0)) {
                // A height class value of 0 gives a logo 32 dp wide and 36 dp tall.
                DpKt.DpSize_YgX7TsA(32f, 36f)
            } else if (WindowHeightSizeClass.equals_impl0(heightSizeClass, 1)) {
                // A value of 1 gives 32 by 52 dp.
                DpKt.DpSize_YgX7TsA(32f, 52f)
            } else {
                // Any other value gives 40 by 72 dp.
                DpKt.DpSize_YgX7TsA(40f, 72f)
            }
            // The logo is loaded from the ic_tt_no_padding drawable, and no content description is
            // given.
            val painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_tt_no_padding, composer, 0)
            val element = SizeKt.FillWholeMaxWidth
            IconKt.Icon_ww6aTOc_2(
                painterResource, null,
                SizeKt.size_VpY3zN4(
                    companion,
                    DpSize.getWidth_D9Ej5fM(size),
                    DpSize.getHeight_D9Ej5fM(size)
                ),
                composer.consume(ColorSchemeKt.LocalColorScheme).primary, composer, 56, 0
            )
        }
    }

    /**
     * Shows the email and password login form for the captured EmailAuthViewModel. The form gets
     * the model's email, its loading flag and two callbacks, each built around the same model.
     */
    private fun emailLogin(paddingValues: PaddingValues, composer: ComposerImpl, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val model = errorImage as EmailAuthViewModel
            EmailLoginPassword(
                model.email,
                model.isLoading,
                EmailLoginLambda(model),
                EmailLoginLambda(model), null, composer, 0, 16
            )
        }
    }

    /**
     * Builds a full-width box with 16 dp padding and a centred outlined button. The button's click
     * is the captured paging lambda and its label is the search retry content.
     */
    private fun loadMoreItem(lazyItemScope: LazyItemScopeImpl, composer: ComposerImpl, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion: Modifier.Companion = Modifier.Companion
            val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16f)
            // The content is centred, and propagateMinConstraints is false.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Box node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(keyHash, composer, keyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            val content = ComposableSingletons.SearchRouteKt.retryLabel
            // The captured value is cast to the paging lambda type and used directly as the
            // button's click handler.
            CardKt.OutlinedButton(
                errorImage as `PagingStateKt$$ExternalSyntheticLambda0`, null, false, null, null,
                null, null, null, null, content, composer, 805306368, 510
            )
            composer.end(true)
        }
    }

    /**
     * Shows the buy-button label with the plan price, animating whenever the label changes.
     */
    private fun buyButtonText(rowScope: RowScope, composer: ComposerImpl, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            // The template is resolved on every pass, so a change of locale or configuration also
            // rebuilds the label.
            val textBuyForTemplate: String =
                StringResources_androidKt.stringResource(R.string.purchases_buy_now_for, composer)
            composer.startReplaceGroup(-1605100575)
            val plan = errorImage as SubscriptionPlan
            // The non-short-circuit or makes both changed calls run every time, so the composer
            // checks the same number of slots on every pass.
            val planChanged = composer.changed(plan) or composer.changed(textBuyForTemplate)
            var label = composer.rememberedValue()
            if (planChanged || label === empty) {
                // The label is the template text, one space, then the formatted price; for a
                // template T and price P it reads "T P".
                val builder = AnnotatedString.Builder()
                builder.append(textBuyForTemplate)
                builder.append(" ")
                builder.append(getFormatedPrice(plan.price, plan.currency))
                label = builder.toAnnotatedString()
                composer.updateRememberedValue(label)
            }
            // While neither the plan nor the template changes, the remembered AnnotatedString
            // instance is reused.
            val buttonText = label as AnnotatedString
            composer.end(false)
            // AnimatedContent receives the label as its target state and "Button text" as its
            // label. A new label starts a transition rendered by the store screen's singleton
            // lambda.
            CrossfadeKt.AnimatedContent(
                buttonText, null, ItemKeyLambda(16), null,
                "Button text", null, PurchaseSubscriptionScreenSingletons.lambda3, composer,
                1597824, 42
            )
        }
    }

    /**
     * Emits one BenefitItem for each StringResource in the captured list, in list order; an empty
     * list emits nothing.
     */
    private fun benefitItems(flowRowScope: FlowRowScopeInstance, composer: ComposerImpl, i: Int) {
        // As in imagePlugins, the receiver's changed bit is folded into the flags before the skip
        // check.
        val dirty = if ((i and 0xe) == 0) i or (if (composer.changed(flowRowScope)) 4 else 2) else i
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only horizontal padding of 16 dp is set; the mask leaves the vertical argument at
            // its default.
            val horizontalPadding: Modifier = OffsetKt.`padding_VpY3zN4$default`(
                Modifier.Companion,
                16f, 0.0f, 2
            )
            for (stringResource in errorImage as List<StringResource>) {
                val text = StringResources_androidKt.stringResource(stringResource.id, composer)
                // Each item is 220 dp wide inside its padding and has weight 1 with fill, so the
                // items in a flow row share the leftover width.
                BenefitItem(
                    text,
                    flowRowScope.weight(SizeKt.width_3ABfNKs(horizontalPadding, 220f), 1.0f, true),
                )
            }
        }
    }

    /**
     * Shows the mini-player thumbnail only when the captured state has a non-null URL; otherwise
     * nothing is emitted.
     */
    private fun thumbnail(animatedVisibilityScope: AnimatedVisibilityScope, composer: ComposerImpl, i: Int) {
        // The captured value must be a MiniPlayerState.
        val thumbnailUrl = (errorImage as MiniPlayerState).thumbnailUrl
        if (thumbnailUrl != null) {
            CursorUtil.ThumbnailImage(thumbnailUrl)
        }
    }
}
