/*
 * The switch is non-interactive because onCheckedChange is null, so a parent must handle taps.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

@Composable
internal fun UiSettingsSwitch(checked: Boolean, settingEnabled: Boolean) {
    Switch(checked = checked, onCheckedChange = null, enabled = settingEnabled)
}
