/*
 * Provides four composable bodies from the same two slots and one flag, chosen by classId: the
 * trailing part of a settings row, a text entry form, a language picker and a subscription plan
 * row. Each branch emits its layout nodes with the same create-or-reuse sequence and closes them
 * with composer.end(true) in reverse order of opening. The form and the picker keep their local
 * state in remembered MutableState objects inside replace groups. Their callbacks are remembered
 * and rebuilt only when their inputs change. The submitForm and focusPhoneField helpers supply the
 * form's submit action and its one-time focus effect.
 */
package com.app.tortanex.ui.account

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import androidx.work.endAndRememberGroup
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.R
import com.app.tortanex.core.model.Language
import com.app.tortanex.data.TermsOfServiceData
import com.app.tortanex.ui.language.DoneButton
import com.app.tortanex.ui.language.LanguagesList
import com.app.tortanex.ui.language.LoadingLanguages
import kotlinx.coroutines.CoroutineScope
import com.app.tortanex.ui.home.HomeRouteAction
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.main.TTAppLambda1
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.PlanPrice
import com.app.tortanex.ui.store.RadioButton
import com.app.tortanex.ui.auth.ui.ContinueLoadingButton
import com.app.tortanex.ui.auth.ui.TermsAndConditions
import com.app.tortanex.ui.auth.ui.focusPhoneFieldAfterDelay

/** The focus request of the text entry form, as the suspend block its effect runs. */
private fun focusPhoneField(scope: CoroutineScope, focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit =
    { focusPhoneFieldAfterDelay(scope, focusRequester) }

/** The text entry form's submit: hides the keyboard, records the text as submitted and hands it on, the picker's country code first. */
@Suppress("UNCHECKED_CAST")
private fun submitForm(onSubmit: Function1<*, *>?, keyboardController: SoftwareKeyboardController?, submitted: State<*>, input: MutableState<*>,
    countryCode: State<String>): () -> Unit = {
    keyboardController?.hide()
    val text = (input.value as String?).orEmpty()
    (submitted as MutableState<String?>).value = text
    (onSubmit as ((String) -> Unit)?)?.invoke(countryCode.value + text)
}

/**
 * Content lambda shared by the settings row trailing content (classId 0), the text entry form (classId 1),
 * the language picker (classId 2) and the subscription plan row (other classIds).
 * The captured slots are named after the settings row arguments.
 */
final class SettingsListItemContent(
    private val classId: Int,
    private val count: Any?,
    private val label: Any?,
    private val showArrow: Boolean,
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * Language picker form. The UI state goes to the count slot and the done callback to the label
     * slot. showArrow is later passed on to LanguagesList.
     */
    constructor(
        uiState: LanguagesViewModel.UiState?,
        onDone: ((Language?) -> Unit)?,
        showArrow: Boolean,
    ) : this(2, uiState, onDone, showArrow)

    /**
     * Every branch first runs the same skip test: flags masked with 0xb must equal 2. For example,
     * 2 or 6 may skip, while 3 never does.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (classId) {
            // Settings row trailing content: an optional count followed by an optional arrow, laid
            // out in a vertically centered Row.
            0 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    val companion = Modifier
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the Row node, creating it on insertion and reusing it otherwise. The
                    // setters that follow need the node to exist, and end(true) at the end of this
                    // branch closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // The count text appears only for a non-null Int. For example, count 12 shows
                    // "12" and null shows nothing; a non-Int value in the slot fails the cast.
                    composer.startReplaceGroup(-1929856145)
                    val itemCount = count as Int?
                    if (itemCount != null) {
                        val text = itemCount.toString()
                        val bodyLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge
                        TextKt.Text__4IGK_g(
                            text, null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0,
                            65530)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1929846781)
                    // The arrow's content description is the open_series_placeholder string
                    // formatted with the label, so accessibility services read the row's name.
                    if (showArrow) {
                        IconKt.Icon_ww6aTOc(
                            Icons.AutoMirrored.Filled.NavigateNext,
                            StringResources_androidKt.stringResource(
                                R.string.open_series_placeholder,
                                arrayOf<Any?>(label as String?),
                                composer),
                            null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                            composer,
                            0,
                            4)
                    }
                    composer.end(false)
                    // Closes the Row node. The two end(false) calls above close the replace groups
                    // of the count and the arrow.
                    composer.end(true)
                }
            }
            // Text entry form: a padded Box holding a centered Column with the text field, the
            // continue button and the terms.
            1 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val spacing = 16f
                    // The same 16 is used for the Box padding and for the spacing between the
                    // Column's children.
                    val padded = OffsetKt.padding_3ABfNKs(companion, spacing)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val boxModifier = Actual_jvmKt.materializeModifier(composer, padded)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(composer, boxModifier, setModifier)
                    val columnModifier = OffsetKt.width(companion, 1)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(spacing),
                        Alignment.CenterHorizontally,
                        composer,
                        54)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
                    // Second node, the Column nested in the Box. It reuses the node factory and
                    // the setters fetched for the Box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, columnMaterialized, setModifier)
                    composer.startReplaceGroup(-539376695)
                    // The last submitted text, remembered once and null until the first submit.
                    // NeverEqualPolicy makes every write count as a change, even when the same
                    // text is written again.
                    var submitted = composer.rememberedValue()
                    val empty = Composer.Empty
                    val policy = NeverEqualPolicy.`INSTANCE$3`
                    if (submitted === empty) {
                        submitted = AnchoredGroupPath.mutableStateOf(null, policy)
                        composer.updateRememberedValue(submitted)
                    }
                    val submittedState: State<*> = submitted as MutableState<*>
                    composer.end(false)
                    val submittedValue = submittedState.value as String?
                    composer.startReplaceGroup(-539374190)
                    // composer.changed compares against the text seen at the last composition. For
                    // example, going from null to "123" after a submit creates a fresh null input
                    // state, which empties the field. Submitting "123" again keeps the current
                    // input state.
                    val valueChanged = composer.changed(submittedValue)
                    var input = composer.rememberedValue()
                    if (valueChanged || input === empty) {
                        // The input is reset whenever the submitted value changes.
                        input = AnchoredGroupPath.mutableStateOf(null, policy)
                        composer.updateRememberedValue(input)
                    }
                    val inputState = input as MutableState<*>
                    // The result is tested against Composer.Empty. When it is empty, an error flag
                    // starting at false is created and remembered.
                    var error = endAndRememberGroup(-539371830, composer, false)
                    if (error === empty) {
                        error = AnchoredGroupPath.mutableStateOf(false, policy)
                        composer.updateRememberedValue(error)
                    }
                    val errorState = error as MutableState<*>
                    composer.end(false)
                    // The country code state starts as an empty string. It is shared with the text
                    // field's prefix lambda and with submitForm, which puts it in front of the
                    // typed text.
                    var code = composer.rememberedValue()
                    if (code === empty) {
                        code = mutableStateOf("")
                        composer.updateRememberedValue(code)
                    }
                    val countryCode = code as MutableState<String>
                    // A null controller is allowed, and submitForm then skips hiding the keyboard.
                    val keyboardController = composer.consume(CompositionLocalsKt.LocalSoftwareKeyboardController) as SoftwareKeyboardController?
                    composer.startReplaceGroup(-539366558)
                    // The submit action is rebuilt when onSubmit, the input state or the keyboard
                    // controller changes. countryCode and submittedState are remembered objects,
                    // and submitForm reads their values when it runs, not when it is built. For
                    // example, code "12" and input "345" submit "12345".
                    val onSubmit = count as Function1<*, *>?
                    val submitChanged = composer.changed(onSubmit) or composer.changed(inputState) or composer.changed(keyboardController)
                    var submitAction = composer.rememberedValue()
                    if (submitChanged || submitAction === empty) {
                        submitAction = submitForm(onSubmit, keyboardController, submittedState, inputState, countryCode)
                        composer.updateRememberedValue(submitAction)
                    }
                    val submit = submitAction as () -> Unit
                    // The focus requester is created once. It is attached to the field and also
                    // handed to the launched effect below.
                    var focus = endAndRememberGroup(-539360539, composer, false)
                    if (focus === empty) {
                        focus = FocusRequester()
                        composer.updateRememberedValue(focus)
                    }
                    val focusRequester = focus as FocusRequester
                    composer.end(false)
                    // The field is 420 wide and carries the focus requester. A null input is shown
                    // as an empty string.
                    val fieldModifier = FocusTraversalKt.focusRequester(SizeKt.width_3ABfNKs(companion, 420f), focusRequester)
                    val inputValue = inputState.value as String?
                    val text = inputValue ?: ""
                    // The second option depends on the error flag, and the other options are
                    // fixed.
                    val options = KeyboardOptions(4, if (errorState.value as Boolean) 0 else 4, true, 83)
                    composer.startReplaceGroup(-539339165)
                    // The keyboard's done action wraps the current submit action. It is rebuilt
                    // whenever submit is a new instance, so it never holds a replaced one.
                    val submitActionChanged = composer.changed(submit)
                    var doneAction = composer.rememberedValue()
                    if (submitActionChanged || doneAction === empty) {
                        doneAction = PhoneDoneAction(submit, 1)
                        composer.updateRememberedValue(doneAction)
                    }
                    val onDone = doneAction as Function1<*, *>?
                    composer.end(false)
                    val actions = KeyboardActions(null, null, onDone, 31)
                    val isError = errorState.value as Boolean
                    composer.startReplaceGroup(-539351438)
                    // onValueChange is keyed on the input state object. It is rebuilt when that
                    // object is replaced after a newly submitted text, so it always holds the
                    // current input state.
                    val inputChanged = composer.changed(inputState)
                    var valueChange = composer.rememberedValue()
                    if (inputChanged || valueChange === empty) {
                        valueChange = TTAppLambda1(inputState as MutableState<Any?>, 3)
                        composer.updateRememberedValue(valueChange)
                    }
                    val onValueChange = valueChange as Function1<*, *>?
                    composer.end(false)
                    // The field shows the input text, plus a prefix lambda built from the input,
                    // code and error states and an error text lambda that reads the error state.
                    // isError comes from that same error state.
                    OutlinedTextFieldKt.OutlinedTextField(
                        text, onValueChange, fieldModifier, false, false, null, null, null,
                        null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            149387486,
                            PhoneCountryCodePrefix(inputState, countryCode, errorState, 2),
                            composer),
                        null,
                        ThreadMap_jvmKt.rememberComposableLambda(-2132217316, PhoneErrorText(errorState, 3), composer),
                        isError, null, options, actions, true, 0, 0, null, null, null, composer, 0,
                        12583302, 0, 8145912)
                    // The coroutine scope holder is created on the first composition and reused
                    // afterwards, and the effect below launches in its scope.
                    val remembered = composer.rememberedValue()
                    val coroutineScope = ((if (remembered === empty) {
                        `Scale$$ExternalSyntheticOutline0`.m(AnchoredGroupPath.createCompositionCoroutineScope(composer), composer)
                    } else {
                        remembered
                    }) as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    // Because it is keyed on Unit, the effect starts once when this form enters
                    // composition and is not restarted by recomposition. It is cancelled when the
                    // form leaves composition.
                    AnchoredGroupPath.LaunchedEffect(
                        composer,
                        Unit,
                        focusPhoneField(coroutineScope, focusRequester))
                    // In this branch showArrow means loading. While it is set the button shows
                    // loading and is disabled, and the button is also disabled while the error
                    // flag is set. For example, not loading with no error enables it.
                    val isLoading = showArrow
                    ContinueLoadingButton(
                        isLoading,
                        !isLoading && !(errorState.value as Boolean),
                        submit,
                        null,
                        composer,
                        0,
                        8)
                    // The terms text is at most 350 wide. The label slot must hold
                    // TermsOfServiceData or null.
                    val termsModifier = SizeKt.`widthIn_VpY3zN4$default`(companion, 0.0f, 350f, 1)
                    TermsAndConditions(label as TermsOfServiceData?, termsModifier, composer, 56, 0)
                    // Closes the Column node first and then the Box node, the reverse of their
                    // opening order.
                    composer.end(true)
                    composer.end(true)
                }
            }
            // Language picker: shows a loading list while no languages are known, and otherwise a
            // titled list with a done button.
            2 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = count as LanguagesViewModel.UiState
                    val languages = uiState.languages
                    // An empty language list is treated as still loading.
                    if (languages.isEmpty()) {
                        composer.startReplaceGroup(1981543963)
                        LoadingLanguages(null, composer, 0)
                        composer.end(false)
                    } else {
                        // The outer group closes at the final end(false) of this branch. The inner
                        // group closes right after the selection state is remembered.
                        composer.startReplaceGroup(1981650665)
                        composer.startReplaceGroup(-2014286392)
                        val selectedLanguage = uiState.selectedLanguage
                        // The local selection is reset to the view model's selectedLanguage
                        // whenever that value changes. Otherwise it keeps the user's pick across
                        // recompositions.
                        val selectedChanged = composer.changed(selectedLanguage)
                        var selection = composer.rememberedValue()
                        val empty = Composer.Empty
                        if (selectedChanged || selection === empty) {
                            selection = AnchoredGroupPath.mutableStateOf(selectedLanguage, NeverEqualPolicy.`INSTANCE$3`)
                            composer.updateRememberedValue(selection)
                        }
                        val selectionState = selection as MutableState<*>
                        composer.end(false)
                        val companion = Modifier
                        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val compoundKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = Actual_jvmKt.materializeModifier(composer, companion)
                        val nodeFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                            `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                        val title = StringResources_androidKt.stringResource(R.string.language_picker_title, composer)
                        val titleMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
                        val centerHorizontally = Alignment.CenterHorizontally
                        TextKt.Text__4IGK_g(
                            title, OffsetKt.padding_3ABfNKs(HorizontalAlignElement(centerHorizontally), 8f),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium,
                            composer, 0, 0, 65532)
                        // The guard cannot fail for the constant 1.0. The weighted Box takes the
                        // Column height left after the title and the button.
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalScope()
                        val boxModifier = Actual_jvmKt.materializeModifier(composer, weight)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            `Scale$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, boxModifier, setModifier)
                        val selected = selectionState.value as Language?
                        composer.startReplaceGroup(391059604)
                        val selectionChanged = composer.changed(selectionState)
                        var selectAction = composer.rememberedValue()
                        // The select callback is keyed on the selection state object, which is
                        // replaced whenever selectedLanguage changes.
                        if (selectionChanged || selectAction === empty) {
                            selectAction = TTAppLambda1(selectionState as MutableState<Any?>, 8)
                            composer.updateRememberedValue(selectAction)
                        }
                        val onLanguageSelected = selectAction as (Language) -> Unit
                        composer.end(false)
                        // The list shows the current local selection and reports each pick through
                        // onLanguageSelected.
                        LanguagesList(languages, selected, onLanguageSelected, null, showArrow, composer, 72, 8)
                        composer.end(true)
                        // Done button: at least 150 wide, aligned to the end edge and padded.
                        val buttonWidth = SizeKt.`widthIn_VpY3zN4$default`(companion, 150f, 0.0f, 2)
                        val end = Alignment.End
                        val aligned = buttonWidth.then(HorizontalAlignElement(end))
                        val padding = 16f
                        val buttonModifier = OffsetKt.`padding_qDBjuR0$default`(aligned, padding, 0.0f, padding, 24f, 2)
                        composer.startReplaceGroup(-468526381)
                        val onDone = label as ((Language?) -> Unit)?
                        val doneChanged = composer.changed(onDone) or composer.changed(selectionState)
                        var doneAction = composer.rememberedValue()
                        if (doneChanged || doneAction === empty) {
                            doneAction = HomeRouteAction(29, onDone, selectionState)
                            composer.updateRememberedValue(doneAction)
                        }
                        val onDoneClick = doneAction as () -> Unit
                        composer.end(false)
                        DoneButton(0, composer, buttonModifier, onDoneClick)
                        // Closes the Column node. The next call closes the replace group of the
                        // non-empty case.
                        composer.end(true)
                        composer.end(false)
                    }
                }
            }
            else -> {
                // Subscription plan row: the price followed by a radio button whose selected state
                // comes from showArrow.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy_0680j_4(8f)
                    val centerVertically = Alignment.CenterVertically
                    val companion = Modifier
                    val rowPolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 54)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // The plan may be null. The label slot must hold the plan click callback,
                    // which is called with this plan when the radio button is clicked.
                    val plan = count as SubscriptionPlan?
                    PlanPrice(plan, composer, 8)
                    val onPlanClick = { (label as (SubscriptionPlan?) -> Unit)(plan) }
                    // The radio button is clipped to the theme's small shape.
                    val radioModifier = ClipKt.clip(companion, (composer.consume(ShapesKt.LocalShapes) as Shapes).small)
                    RadioButton(showArrow, onPlanClick, radioModifier, null, composer, 0)
                    // Closes the Row node opened in this branch.
                    composer.end(true)
                }
            }
        }
    }
}
