/*
 * Builds the account screen and its editing flows. The route collects the account view model's
 * state and keeps which sheet is open in a remembered state. It hands the name, password, sheet
 * and logout actions down to the stateless screen. The name and password dialogs each work over a
 * state object whose fields drive validation, the save button and a discard question for unsaved
 * input. The email sheet follows the email view model's step flow and the phone sheet follows its
 * screen navigation, and both close by setting the shared sheet value back to null.
 */
package com.app.tortanex.ui.account

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.app.tortanex.R
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.EmailStep
import com.app.tortanex.ui.auth.ui.EmailVerification
import com.app.tortanex.ui.auth.ui.EnterEmailAuthScreen
import com.app.tortanex.ui.auth.ui.EnterPhoneAuthRoute
import com.app.tortanex.ui.auth.ui.EnterSmsCodeRoute
import com.app.tortanex.ui.auth.ui.ErrorScreenContainer
import com.app.tortanex.ui.auth.ui.PhoneAuthScreen
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import com.app.tortanex.ui.utils.LocalActivityKt
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

// Account management: the user's name, contacts and password, the dialogs that edit them and the
// sheets that add an email address or a phone number. The trailing composer, changed and defaults
// parameters let the compiled-form callers reach the same functions.

/** The sheet account management shows, if any. */
enum class AccountDialog { EmailAddress, PhoneNumber }

/** A password is accepted from eight characters on. */
internal fun String.validatePassword() = length >= 8

/**
 * The route: the signed-in user's account from [viewModel]; [onLogout] runs once nobody is signed in. A phone number is
 * added in the screen's own sheet ([ShowAddPhoneNumber]); [onPhoneSignIn] (phone sign-in) is not used here.
 */
@Composable
fun AccountManagement(entryProvider: BackStackEntryProvider?, windowWidthSizeClass: WindowWidthSizeClass, onPhoneSignIn: () -> Unit, onLogout: () -> Unit,
    modifier: Modifier? = null, viewModel: AccountViewModel? = null, composer: Composer? = null, changed: Int = 0) {
    // A view model passed in wins; otherwise Koin supplies one.
    val model = viewModel ?: koinViewModel<AccountViewModel>()
    val accountInfo = model.accountInfoUiState.collectAsState()
    // It is taken here, outside the sheet, so the sheet receives it instead of creating one
    // itself.
    val emailAuthViewModel = koinViewModel<EmailAuthViewModel>()
    // Null means no sheet is open; the two add actions set it, and the sheets set it back to null
    // when they close.
    val visibleFlow = remember { mutableStateOf<AccountDialog?>(null) }
    // This mirrors the latest account state into a remembered holder on every recomposition, so
    // the logout check below reads the current value and not one captured when the check began.
    val state = remember { mutableStateOf<UiState?>(null) }
    state.value = accountInfo.value
    // This restarts whenever the account state changes, and each run gets onLogout and the
    // mirrored state.
    LaunchedEffect(accountInfo.value) { accountManagementLogoutCheck(onLogout, state) }
    ErrorScreenContainer(model.userMessage.messages, modifier ?: Modifier) {
        // The width class is passed as its raw value; the stateless overload wraps it back into a
        // WindowWidthSizeClass.
        AccountManagement(accountInfo.value, windowWidthSizeClass.value, { model.updateName(it) }, { model.setPassword(it) },
            { visibleFlow.value = AccountDialog.EmailAddress }, { visibleFlow.value = AccountDialog.PhoneNumber }, { model.logout() }, Modifier)
    }
    // Both sheets read the same single value, so at most one of them shows at a time.
    if (visibleFlow.value == AccountDialog.EmailAddress) AddEmailAddressSheet(emailAuthViewModel, visibleFlow)
    // The activity comes from the LocalActivity that MainActivity provides; the phone view model
    // takes it to send the code.
    if (visibleFlow.value == AccountDialog.PhoneNumber) ShowAddPhoneNumber(koinViewModel(), rememberModalBottomSheetState(), { visibleFlow.value = null },
        LocalActivityKt.LocalActivity.current as Activity)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddEmailAddressSheet(emailAuthViewModel: EmailAuthViewModel, visibleFlow: androidx.compose.runtime.MutableState<AccountDialog?>) {
    // It is remembered inside the sheet's composable, which leaves composition when the value
    // turns null, so each opening starts with a fresh sheet state.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // The step is EnterEmail until the view model's flow emits.
    val step by emailAuthViewModel.emailScreen.collectAsState(EmailStep.EnterEmail)
    // A swipe or an outside tap closes the sheet through the same hide-and-reset path as finishing
    // the flow. It is launched on the remembered scope because the dismiss callback is not a
    // coroutine.
    ModalBottomSheet(onDismissRequest = { scope.launch { hideSheetAndResetEmail(sheetState, emailAuthViewModel, visibleFlow) } }, sheetState = sheetState) {
        // The shared sheet content sits above whichever step is showing.
        AccountManagementSheetContent(scope, sheetState, emailAuthViewModel, visibleFlow)
        // The link-verification step shows the address being verified, CloseLoginFlow closes the
        // sheet, and any other step, EnterEmail included, shows the email form, which submits
        // through submitEmail.
        when (step) {
            EmailStep.EmailLinkVerification -> EmailVerification(emailAuthViewModel.email)
            // The sheet is closed from an effect, once, and not during composition.
            EmailStep.CloseLoginFlow -> LaunchedEffect(Unit) { hideSheetAndResetEmail(sheetState, emailAuthViewModel, visibleFlow) }
            else -> EnterEmailAuthScreen(emailAuthViewModel, { emailAuthViewModel.submitEmail(it) })
        }
    }
}

/** The screen over the account [uiState]. */
@Composable
fun AccountManagement(uiState: UiState, windowWidthSizeClass: Int, onSubmitNameChange: (String) -> Unit, onSubmitPassword: (String) -> Unit,
    onAddEmailAddress: () -> Unit, onAddPhoneNumber: () -> Unit, onLogoutClick: () -> Unit, modifier: Modifier, composer: Composer? = null, changed: Int = 0) {
    // AccountManagementContent returns a composable that is invoked at once inside the box; it
    // takes logout before the two add actions, an order that differs from this function's
    // parameters.
    Box(modifier) {
        AccountManagementContent(uiState, WindowWidthSizeClass(windowWidthSizeClass), onSubmitNameChange, onSubmitPassword, onLogoutClick,
            onAddEmailAddress, onAddPhoneNumber)()
    }
}

/** Adding a phone number in a sheet: the number form, then the code; the sheet closes once done. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowAddPhoneNumber(viewModel: PhoneAuthViewModel, sheetState: SheetState, onDismissRequest: () -> Unit, activity: Activity, modifier: Modifier? = null,
    composer: Composer? = null, changed: Int = 0) {
    // This scope outlives the Finished effect, so closing the sheet is not cancelled when the step
    // changes.
    val scope = rememberCoroutineScope()
    // The view model gets the activity once, when the sheet first composes and before any code can
    // be sent.
    LaunchedEffect(Unit) { viewModel.updateActivityReference(activity) }
    ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier ?: Modifier, sheetState = sheetState) {
        // screenNavigation picks the step: EnterSms shows the code form, Finished closes the
        // sheet, and anything else shows the number form.
        when (viewModel.screenNavigation) {
            PhoneAuthScreen.EnterSms -> EnterSmsCodeRoute(viewModel, activity)
            // ShowAddPhoneNumberLambda gets the sheet state and onDismissRequest and runs on the
            // remembered scope.
            PhoneAuthScreen.Finished -> LaunchedEffect(Unit) { scope.launch { ShowAddPhoneNumberLambda(sheetState, onDismissRequest)(this) } }
            else -> EnterPhoneAuthRoute(viewModel, AccountManagementLambda0(viewModel, activity, 1))
        }
    }
}

/** Account management's merged callbacks; [kind] 1 sends a code to the number typed. */
class AccountManagementLambda0(private val viewModel: PhoneAuthViewModel, private val activity: Activity, private val kind: Int) : (String) -> Unit {
    /**
     * The number goes, as typed, with the activity to sendSmsCode.
     */
    override fun invoke(phone: String) = viewModel.sendSmsCode(phone, activity)
}

/** The set-password dialog's actions; [kind] 1 discards the entry and closes the dialog. */
class SetPasswordDialogAction(private val state: SetPasswordDialogState, private val kind: Int) : () -> Unit {
    /**
     * The discard question is cleared, then the password dialog closes through onDismiss; the
     * discard button runs this.
     */
    override fun invoke() {
        state.showDiscardDialog = false
        state.onDismiss()
    }
}

/** The shared texts of the account management screens that other screens use. */
object AccountManagementSingletons {
    /**
     * The same lambda2 value that FullScreenSetPassword uses as its form title.
     */
    @JvmField val setPasswordTitle = lambda2
}

/** The name dialog: full screen on compact widths, else a dialog that keeps unsaved edits from an outside tap. */
@Composable
fun EditNameDialog(editNameDialogState: EditNameDialogState, onSubmit: (String) -> Unit, composer: Composer? = null, changed: Int = 0) {
    // Every dismissal request, from an outside tap or back, goes to the state's onDismissRequest,
    // and the state supplies the dialog properties too.
    Dialog(onDismissRequest = editNameDialogState::onDismissRequest, properties = editNameDialogState.dialogProperties) {
        Surface(shape = MaterialTheme.shapes.large) { EditNameDialogContent(editNameDialogState, onSubmit) }
    }
    // The discard question is composed after the dialog and outside it, so it appears as a
    // separate dialog on top.
    if (editNameDialogState.showDiscardDialog) DiscardConfirmationDialog(editNameDialogState)
}

/**
 * Delegates straight to CompactEditNameContent with the same state and callback.
 */
@Composable
fun CompactEditName(uiState: EditNameDialogState, onSubmitNameChange: (String) -> Unit, composer: Composer? = null, changed: Int = 0) =
    CompactEditNameContent(uiState, onSubmitNameChange)

@Composable
fun FullScreenEditName(uiState: EditNameDialogState, onDismiss: () -> Unit, onSubmitNameChange: (String) -> Unit) {
    // Save is enabled only when the name has changed and is not blank, the same check
    // NameInputField applies to Done, so both paths submit the same names.
    FullScreenForm(lambda13, onDismiss, { TextButton(onClick = SubmitNameLambda(uiState, onSubmitNameChange), enabled = uiState.nameHasChanged && uiState.name.isNotBlank(),
        content = ComposableSingletonsAccountRouteKtLambda1.saveButtonText) }) {
        NameInputField(uiState, onSubmitNameChange)
    }
}

/** The name field; Done submits a changed, non-blank name. */
@Composable
fun NameInputField(uiState: EditNameDialogState, onSubmitNameChange: (String) -> Unit, composer: Composer? = null, changed: Int = 0) {
    // Each keystroke is written straight into the state's name, which the blank check and the save
    // conditions read. A name of spaces only counts as blank, so it shows the error text and error
    // styling.
    OutlinedTextField(uiState.name, { uiState.`name$delegate`.value = it }, Modifier.fillMaxWidth(), label = lambda15,
        supportingText = if (uiState.name.isBlank()) lambda19 else null, isError = uiState.name.isBlank(), singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { if (uiState.nameHasChanged && uiState.name.isNotBlank()) onSubmitNameChange(uiState.name) }))
}

/** Asks before unsaved name edits are dropped. */
@Composable
fun DiscardConfirmationDialog(state: EditNameDialogState, composer: Composer? = null, changed: Int = 0) {
    // Dismissing the question and pressing Cancel both run the same EditNameDialogActions(state,
    // 0) action.
    Dialog(onDismissRequest = { EditNameDialogActions(state, 0)() }) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp)) {
                Text(stringResource(R.string.edit_name), style = MaterialTheme.typography.titleLarge)
                Row(Modifier.align(Alignment.End), Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { EditNameDialogActions(state, 0)() }, content = ComposableSingletonsAccountRouteKtLambda1.thirdCancelButtonText)
                    // Discard hides the question first, then closes the name dialog through
                    // onDismiss.
                    TextButton(onClick = { state.`showDiscardDialog$delegate`.value = false; state.onDismiss() },
                        content = ComposableSingletonsAccountRouteKtLambda1.discardButtonText)
                }
            }
        }
    }
}

/** Closes the password dialog, or asks first once a password was typed. */
private fun SetPasswordDialogState.requestDismiss() {
    // isBlank treats spaces-only input as nothing typed, so "   " closes at once while "abc"
    // raises the discard question.
    if (password.isBlank()) onDismiss() else showDiscardDialog = true
}

/** The password dialog. */
@Composable
fun SetPasswordDialog(setPasswordDialogState: SetPasswordDialogState, onSubmit: (String) -> Unit, composer: Composer? = null, changed: Int = 0) {
    val state = setPasswordDialogState
    // An outside tap and the form's close button both go through requestDismiss.
    Dialog(onDismissRequest = state::requestDismiss, properties = state.dialogProperties) {
        Surface(shape = MaterialTheme.shapes.large) {
            // Each keystroke revalidates both fields: a new password is rechecked against the
            // current re-entry, and a new re-entry against the current password, both through
            // validateRePassword. A seven-letter password such as "abcdefg" fails
            // validatePassword, and an eighth letter makes it pass.
            FullScreenSetPassword(state, state::requestDismiss, onSubmit,
                { state.password = it; state.isPasswordValid = it.validatePassword(); state.isRepasswordValid = SetPasswordDialogState.validateRePassword(it, state.repassword) },
                { state.repassword = it; state.isRepasswordValid = SetPasswordDialogState.validateRePassword(state.password, it) })
        }
    }
}

@Composable
fun FullScreenSetPassword(state: SetPasswordDialogState, onDismiss: () -> Unit, onSubmit: (String) -> Unit, onPasswordChange: (String) -> Unit,
    onRepasswordChange: (String) -> Unit, composer: Composer? = null, changed: Int = 0) {
    // Save and the second field's Done key both require both flags, and only the change callbacks
    // update them.
    val canSave = state.isPasswordValid && state.isRepasswordValid
    FullScreenForm(lambda2, onDismiss, { TextButton(onClick = { onSubmit(state.password) }, enabled = canSave, content = ComposableSingletonsAccountRouteKtLambda1.thirdSaveButtonText) }) {
        // The length error shows only once something is typed and fails the check, so an empty
        // field shows the requirements hint instead.
        PasswordField(Modifier.fillMaxWidth(), state.password, onPasswordChange, stringResource(R.string.prompt_password), stringResource(R.string.password_requirements),
            stringResource(R.string.password_length_requirement), state.password.isNotEmpty() && !state.isPasswordValid, null, ImeAction.Next.value, null)
        // The second field's Done submits under the same condition as the save button; the first
        // field passes null, which leaves Next to its default behavior.
        PasswordField(Modifier.fillMaxWidth(), state.repassword, onRepasswordChange, stringResource(R.string.reenter_password), stringResource(R.string.password_requirements),
            stringResource(R.string.passwords_dont_match), state.repassword.isNotEmpty() && !state.isRepasswordValid, null, ImeAction.Done.value,
            { if (canSave) onSubmit(state.password) })
    }
    // Dismissing the question keeps the typed passwords and returns to the form.
    if (state.showDiscardDialog) Dialog(onDismissRequest = { state.showDiscardDialog = false }) {
        Surface(shape = MaterialTheme.shapes.large) {
            Row(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { state.showDiscardDialog = false }, content = ComposableSingletonsAccountRouteKtLambda1.fourthCancelButtonText)
                // Discard runs SetPasswordDialogAction, which hides the question and closes the
                // dialog.
                TextButton(onClick = SetPasswordDialogAction(state, 1), content = ComposableSingletonsAccountRouteKtLambda1.discardButtonText)
            }
        }
    }
}

/** A top bar with a close button, [title] and [action], over the [content] column. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FullScreenForm(title: @Composable () -> Unit, onDismiss: () -> Unit, action: @Composable () -> Unit, content: @Composable () -> Unit) {
    // Fills the available space: the bar on top, then the content with 16dp padding and 16dp gaps.
    Column(Modifier.fillMaxSize()) {
        TopAppBar(title = title, navigationIcon = { IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, stringResource(R.string.close)) } },
            actions = { action() })
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp)) { content() }
    }
}

/** A password field: [hint] under it, or [errorMessage] while [isError]; [imeAction] is the keyboard action's value. */
@Composable
fun PasswordField(modifier: Modifier, value: String, onValueChange: (String) -> Unit, label: String, hint: String?, errorMessage: String, isError: Boolean,
    trailingIcon: (@Composable () -> Unit)?, imeAction: Int, onImeAction: ((KeyboardActionScope) -> Unit)?, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // With no error and a null hint there is no supporting line. The int is turned back into an
    // ImeAction, and the same onImeAction is wired to both Done and Next, so whichever action the
    // keyboard shows runs it.
    OutlinedTextField(value, onValueChange, modifier, label = { Text(label) }, trailingIcon = trailingIcon,
        supportingText = (if (isError) errorMessage else hint)?.let { { Text(it) } }, isError = isError, singleLine = true,
        visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction(imeAction)),
        keyboardActions = KeyboardActions(onDone = onImeAction, onNext = onImeAction))
}

/** A field that shows [value] and cannot be edited. */
@Composable
fun ReadOnlyTextField(value: String, modifier: Modifier = Modifier, label: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null) {
    // The change callback ignores input and readOnly blocks editing, so the text changes only when
    // the caller passes a new value.
    OutlinedTextField(value, {}, modifier, readOnly = true, label = label, trailingIcon = trailingIcon, singleLine = true)
}

/**
 * The account management screens' texts that R8 merged into one class, by [id]: 1 the name dialog's
 * title, 2 the name field's label, 3 its error, 4 the password dialog's title, 5 and 6 the two
 * password labels, 7 the password requirements, 8 the mismatch error, 9 the close icon, 10 the
 * discard question.
 */
class AccountRouteLambda3(private val id: Int) : (Composer, Int) -> Unit {
    /**
     * Any id outside 1 to 9 falls to the discard text, so 10 and any unknown id show the same
     * thing.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (id) {
            1 -> Text(stringResource(R.string.edit_name))
            2 -> Text(stringResource(R.string.name))
            3 -> Text(stringResource(R.string.error_name_is_empty))
            4 -> Text(stringResource(R.string.set_password))
            5 -> Text(stringResource(R.string.prompt_password))
            6 -> Text(stringResource(R.string.reenter_password))
            7 -> Text(stringResource(R.string.password_requirements))
            8 -> Text(stringResource(R.string.passwords_dont_match))
            9 -> Icon(Icons.Filled.Close, stringResource(R.string.close))
            else -> Text(stringResource(R.string.discard))
        }
    }

    /**
     * There is one shared instance per id, created once with the class, so callers reuse them
     * instead of allocating new ones.
     */
    companion object {
        @JvmField val instance1 = AccountRouteLambda3(1)
        @JvmField val instance2 = AccountRouteLambda3(2)
        @JvmField val instance3 = AccountRouteLambda3(3)
        @JvmField val instance4 = AccountRouteLambda3(4)
        @JvmField val instance5 = AccountRouteLambda3(5)
        @JvmField val instance6 = AccountRouteLambda3(6)
        @JvmField val instance7 = AccountRouteLambda3(7)
        @JvmField val instance8 = AccountRouteLambda3(8)
        @JvmField val instance9 = AccountRouteLambda3(9)
        @JvmField val instance10 = AccountRouteLambda3(10)
    }
}
