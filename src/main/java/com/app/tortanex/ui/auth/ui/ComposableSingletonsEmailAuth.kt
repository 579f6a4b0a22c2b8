/*
 * Holds the fixed composable content used by the email sign-in screens as shared lambda instances:
 * button labels, icon-and-label rows and field labels, all built only from string resources. None
 * of them captures outside values, so each instance is created once and reused on every
 * recomposition. Lambdas typed with RowScope fit row-scoped slots, such as a button's content. Two
 * private previews render EmailVerification and EmailLoginPassword with sample addresses.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MailLock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.app.tortanex.R

object `ComposableSingletons$EmailAuthKt` {
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.fui_continue))
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Text(stringResource(R.string.prompt_email))
    }

    @JvmField
    val lambda_3: @Composable () -> Unit = {
        Text(stringResource(R.string.prompt_enter_email))
    }

    /**
     * The icon's content description comes from sign_up_with_email, while the visible label is
     * create_account. The 8dp spacer separates the icon from the label.
     */
    @JvmField
    val lambda_4: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.MarkEmailUnread, stringResource(R.string.sign_up_with_email))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.create_account))
    }

    @JvmField
    val lambda_5: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Lock, stringResource(R.string.login_with_a_password))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.auth_login_email_password))
    }

    /**
     * One resolved string serves as both the icon's content description and the visible label.
     * Capping the label at 240dp and centring it makes a long text wrap into centred lines instead
     * of widening the row.
     */
    @JvmField
    val lambda_6: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.auth_login_email_link)
        Icon(Icons.Outlined.MailLock, text)
        Spacer(Modifier.width(8.dp))
        Text(text, modifier = Modifier.widthIn(max = 240.dp), textAlign = TextAlign.Center)
    }

    @JvmField
    val lambda_7: @Composable () -> Unit = {
        Text(stringResource(R.string.auth_email_address))
    }

    @JvmField
    val lambda_8: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.top_level_login))
    }

    // Preview content, not referenced elsewhere
    private val emailVerificationPreview: @Composable () -> Unit = {
        EmailVerification("jane.roe@mail.example", Modifier.systemBarsPadding())
    }

    /**
     * The preview passes false and two empty callbacks, so clicking anything in it does nothing.
     */
    private val emailLoginPasswordPreview: @Composable () -> Unit = {
        EmailLoginPassword("sample.user@mail.example", false, {}, {}, Modifier)
    }
}
