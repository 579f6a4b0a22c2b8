/*
 * Builds the account tab in Compose. AccountRoute takes the passed view model or one from Koin,
 * collects its uiState into a remembered holder, and hands that holder with the click callbacks to
 * AccountRouteContent inside ErrorScreenContainer, which also receives the view model's message
 * stream. AccountScreen draws a spinner while the state is null. Otherwise it draws the user's
 * card or the login prompt, then the settings and help cards. AccountInformation and
 * AccountDetails split the signed-in card into profile, subscription and count rows.
 * BuildInformation hashes the signing certificate once and hands the digests to
 * BuildInformationContent, and the id-based lambda class serves fixed titles and icons to the
 * account screens.
 */
package com.app.tortanex.ui.account

import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.BuildConfig
import com.app.tortanex.R
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.auth.ui.ErrorScreenContainer
import com.app.tortanex.ui.navigation.BackStackEntryProvider
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.util.debug.SigningInfo
import java.security.MessageDigest
import com.app.tortanex.core.model.Date
import org.koin.androidx.compose.koinViewModel

// The account tab: the signed-in user's card or the login prompt, then settings and help. The
// trailing composer, changed and defaults parameters let the compiled-form callers reach the same
// functions.

/** The help links the settings and livestream screens open. */
enum class HelpLinkType { ABOUT, TERMS_AND_CONDITIONS, PRIVACY_POLICY }

/** A subscription's end date as the account card shows it. */
fun formatExpireDate(date: Date): String =
    java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM).format(date.localDate)

/**
 * Entry point of the account tab: it gets the state, keeps it current and wraps the content in the
 * error container, so callers only supply navigation callbacks.
 */
@Composable
fun AccountRoute(entryProvider: BackStackEntryProvider?, modifier: Modifier?, viewModel: AccountViewModel?, onLoginClick: (() -> Unit)?,
    onSubscriptionClick: (() -> Unit)?, onAccountClick: (() -> Unit)?, onHistoryClick: (() -> Unit)?, onFavoritesClick: (() -> Unit)?,
    onSettingsClick: (() -> Unit)?, onHelpAndSupportClick: (() -> Unit)?, composer: Composer? = null, changed: Int = 0) {
    // A passed view model takes precedence; otherwise koinViewModel resolves one tied to the
    // current ViewModelStore owner, so recompositions get the same instance rather than a new one.
    val model = viewModel ?: koinViewModel<AccountViewModel>()
    // collectAsState subscribes to the flow and recomposes this function whenever a new state is
    // emitted.
    val uiState = model.uiState.collectAsState()
    // The content reads the state through a MutableState of its own.
    val state = remember { mutableStateOf<AccountUiState?>(null) }
    // The holder starts at null and only gets the latest state through this assignment, which runs
    // on every recomposition triggered by the collected flow.
    state.value = uiState.value
    // User messages from the view model go to the container, and the account content is built
    // inside its slot.
    ErrorScreenContainer(model.userMessage.messages, Modifier) {
        // AccountRouteContent returns a composable function value, which is called at once with
        // the current composer and a changed value of 0.
        AccountRouteContent(modifier, onLoginClick, onSubscriptionClick, onAccountClick, onHistoryClick, onFavoritesClick, onSettingsClick,
            onHelpAndSupportClick, state, 0)(currentComposer, 0)
    }
}

/** The account tab over [uiState]; null shows a spinner. */
@Composable
fun AccountScreen(uiState: AccountUiState?, modifier: Modifier?, onLoginClick: (() -> Unit)?, onSubscriptionClick: (() -> Unit)?,
    onAccountClick: (() -> Unit)?, onHistoryClick: (() -> Unit)?, onFavoritesClick: (() -> Unit)?, onSettingsClick: (() -> Unit)?,
    onHelpAndSupportClick: (() -> Unit)?, composer: Composer? = null, changed: Int = 0) {
    // A null state means nothing is loaded yet: only a centered spinner is drawn and the function
    // returns, so none of the click callbacks can fire.
    if (uiState == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // Padding comes after verticalScroll, so the 16dp top and bottom gap lies inside the
        // scrolled content and scrolls with it; children are spaced 8dp apart.
        Column((modifier ?: Modifier).verticalScroll(rememberScrollState()).padding(vertical = 16.dp), Arrangement.spacedBy(8.dp)) {
            val info = uiState.accountInfo
            // A non-null accountInfo picks the signed-in card; otherwise the login prompt gets a
            // clickable modifier, and a null onLoginClick makes that click do nothing.
            if (info != null) AccountInformation(info, uiState.subscription, onSubscriptionClick, onAccountClick, onHistoryClick, onFavoritesClick)
            else LoginRegister(Modifier.clickable { onLoginClick?.invoke() })
            // Both the settings card and the help card take their inner row from shared precreated
            // lambdas, and each click invokes its callback only when one was given.
            ElevatedCard(onClick = { onSettingsClick?.invoke() }, modifier = Modifier.padding(horizontal = 16.dp),
                content = `ComposableSingletons$AccountRouteKt`.lambda_1)
            ElevatedCard(onClick = { onHelpAndSupportClick?.invoke() }, modifier = Modifier.padding(horizontal = 16.dp),
                content = `ComposableSingletons$AccountRouteKt`.lambda_2)
        }
    }
}

/** The signed-in user: name and contact, the subscription, then history and favorites. */
@Composable
fun AccountInformation(accountInfo: AccountInfo, subscription: Subscription?, onSubscriptionClick: (() -> Unit)?, onAccountClick: (() -> Unit)?,
    onHistoryClick: (() -> Unit)?, onFavoritesClick: (() -> Unit)?, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0) {
    // A null modifier falls back to a blank Modifier, and the column adds its own 16dp side
    // padding.
    Column((modifier ?: Modifier).padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp)) {
        ElevatedCard(Modifier.fillMaxWidth()) {
            // Email wins over phone: with email null and phoneNumber set, the phone is shown; with
            // both null the supporting slot is null and the row shows only the name.
            ListItem(
                headlineContent = { Text(accountInfo.name, style = MaterialTheme.typography.titleLarge) },
                supportingContent = (accountInfo.email ?: accountInfo.phoneNumber)?.let { { Text(it) } },
                leadingContent = { Icon(with(CursorUtil) { Icons.Outlined.PersonOutline }, null) },
            )
        }
        // The headline picks its string by subscription subtype: Premier and Classic have their
        // own, and any other value, null included, gets the generic title. The renew line appears
        // only for a PayedSubscription and shows its expireDate through formatExpireDate.
        ElevatedCard(onClick = { onSubscriptionClick?.invoke() }, modifier = Modifier.fillMaxWidth()) {
            ListItem(
                headlineContent = {
                    Text(stringResource(when (subscription) {
                        is Subscription.Premier -> R.string.subscription_premier
                        is Subscription.Classic -> R.string.subscription_classic
                        else -> R.string.my_subscription
                    }))
                },
                supportingContent = (subscription as? Subscription.PayedSubscription)?.let {
                    { Text(stringResource(R.string.subscription_renew_date_template, formatExpireDate(it.expireDate))) }
                },
                trailingContent = { Icon(Icons.AutoMirrored.Filled.NavigateNext, stringResource(R.string.my_subscription)) },
            )
        }
        // The history and favorites counts come straight from accountInfo and are shown as given.
        AccountDetails(onAccountClick, onHistoryClick, accountInfo.itemsInHistory, onFavoritesClick, accountInfo.favoritesCount, Modifier.fillMaxWidth())
    }
}

/** Account management, history and favorites, each a row of [SettingsListItem]. */
@Composable
fun AccountDetails(onAccountClick: (() -> Unit)?, onHistoryClick: (() -> Unit)?, itemsInHistory: Int, onFavoritesClick: (() -> Unit)?,
    itemsInFavorites: Int, modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0) {
    // The card body is AccountDetailsContent. Its arguments come in a different order from this
    // function's, with the history count before the history callback, so keep them aligned when
    // editing.
    OutlinedCard(modifier ?: Modifier,
        content = ComposableLambdaImpl(0, AccountDetailsContent(onAccountClick, itemsInHistory, onHistoryClick, onFavoritesClick, itemsInFavorites), false))
}

/** One row: [icon], [label], then the [count] (when set) and an arrow (when [showArrow]). */
@Composable
fun SettingsListItem(icon: ImageVector, label: String, modifier: Modifier? = null, count: Int? = null, showArrow: Boolean = true,
    composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    // The label is the headline and the icon has no content description. The trailing slot comes
    // from SettingsListItemContent, which receives count, label and showArrow.
    ListItem(
        headlineContent = { Text(label) },
        modifier = modifier ?: Modifier,
        leadingContent = { Icon(icon, null) },
        trailingContent = ComposableLambdaImpl(0, SettingsListItemContent(0, count, label, showArrow), false),
    )
}

/** The prompt to log in or create an account; [modifier] carries the click. */
@Composable
fun LoginRegister(modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    // The horizontal padding sits on the card, while the caller's modifier, click included, goes
    // to LoginRegisterContent, so the click applies wherever that content puts it inside the card.
    ElevatedCard(Modifier.padding(horizontal = 16.dp), content = ComposableLambdaImpl(0, LoginRegisterContent(modifier, 0), false))
}

/**
 * A settings row with a next arrow; the arrow's content description is the navigate_next string.
 */
@Composable
fun SettingsItem(modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    ListItem(
        headlineContent = { Text(stringResource(R.string.account_settings)) },
        modifier = modifier,
        trailingContent = { Icon(Icons.AutoMirrored.Filled.NavigateNext, stringResource(R.string.navigate_next)) },
    )
}

/**
 * Same shape as SettingsItem, with the help and support title.
 */
@Composable
fun HelpAndSupport(modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    ListItem(
        headlineContent = { Text(stringResource(R.string.account_help_support)) },
        modifier = modifier,
        trailingContent = { Icon(Icons.AutoMirrored.Filled.NavigateNext, stringResource(R.string.navigate_next)) },
    )
}

/** The app's signing certificate digests, revealed by a long press on the build row. */
@Composable
fun BuildInformation() {
    val context = LocalContext.current
    // remember has no keys, so the package lookup and both hashes run once while this composable
    // stays in the composition, not on each recomposition.
    val signature = remember {
        @Suppress("DEPRECATION")
        val signer = runCatching {
            // Takes the first signer of the APK contents; runCatching turns any Throwable from the
            // lookup into null, and a missing signingInfo also ends in null.
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners?.firstOrNull()
        }.getOrNull()?.toByteArray()
        // Each digest byte becomes two uppercase hex digits joined by colons, so bytes 0x0A and
        // 0xFF give "0A:FF"; a SHA-1 result (20 bytes) is 59 characters and a SHA-256 result (32
        // bytes) is 95. With no signer both fields are empty.
        fun digest(algorithm: String) = signer?.let { bytes -> MessageDigest.getInstance(algorithm).digest(bytes).joinToString(":") { "%02X".format(it) } } ?: ""
        SigningInfo(digest("SHA-1"), digest("SHA-256"))
    }
    // The computed pair is passed down for display.
    BuildInformationContent(signature)
}

/**
 * The account screens' shared composable lambdas that R8 merged into one class, by [id]: 0 the login
 * prompt's title, 11 its icon, 16 the build row's title, 27 its value; every other id is the
 * open-in-new mark of the help, about, terms and privacy links.
 */
class `ComposableSingletons$AccountRouteKt$lambda_3$1`(private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only ids 0, 11, 16 and 27 have their own content; the companion's other instances (12 to
        // 15, 17 to 26, 28 and 29) all fall through to the same decorative icon with no content
        // description.
        when (id) {
            0 -> Text(stringResource(R.string.auth_log_in_or_create_account))
            // Unlike the decorative icons below, this one carries the sign_in string as its
            // content description.
            11 -> Icon(with(CursorUtil) { Icons.Outlined.PersonOutline }, stringResource(R.string.sign_in))
            // Shows the application id that BuildConfig holds for this build.
            16 -> Text(BuildConfig.APPLICATION_ID)
            // The build flavor name, in the smaller body style.
            27 -> Text(BuildConfig.FLAVOR, style = MaterialTheme.typography.bodySmall)
            else -> Icon(Icons.AutoMirrored.Filled.OpenInNew, null)
        }
    }

    /**
     * Each instance is created once when the class loads and carries only its id, so callers reuse
     * these fixed objects instead of allocating a lambda per use; INSTANCE is the one with id 0.
     */
    companion object {
        @JvmField val INSTANCE = `ComposableSingletons$AccountRouteKt$lambda_3$1`(0)
        @JvmField val `INSTANCE$11` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(11)
        @JvmField val `INSTANCE$12` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(12)
        @JvmField val `INSTANCE$13` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(13)
        @JvmField val `INSTANCE$14` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(14)
        @JvmField val `INSTANCE$15` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(15)
        @JvmField val `INSTANCE$16` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(16)
        @JvmField val `INSTANCE$17` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(17)
        @JvmField val `INSTANCE$18` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(18)
        @JvmField val `INSTANCE$19` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(19)
        @JvmField val `INSTANCE$20` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(20)
        @JvmField val `INSTANCE$21` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(21)
        @JvmField val `INSTANCE$22` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(22)
        @JvmField val `INSTANCE$23` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(23)
        @JvmField val `INSTANCE$24` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(24)
        @JvmField val `INSTANCE$25` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(25)
        @JvmField val `INSTANCE$26` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(26)
        @JvmField val `INSTANCE$27` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(27)
        @JvmField val `INSTANCE$28` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(28)
        @JvmField val `INSTANCE$29` = `ComposableSingletons$AccountRouteKt$lambda_3$1`(29)
    }
}
