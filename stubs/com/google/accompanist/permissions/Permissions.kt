// Stand-in for accompanist-permissions: permission state read from the context; a request asks the activity when there is one.
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

@RequiresOptIn annotation class ExperimentalPermissionsApi
@Stable sealed interface PermissionStatus { object Granted : PermissionStatus; data class Denied(val shouldShowRationale: Boolean) : PermissionStatus }
val PermissionStatus.isGranted get() = this == PermissionStatus.Granted
val PermissionStatus.shouldShowRationale get() = (this as? PermissionStatus.Denied)?.shouldShowRationale ?: false
@Stable interface PermissionState { val permission: String; val status: PermissionStatus; fun launchPermissionRequest() }
class MutablePermissionState(override val permission: String, private val context: Context, private val onPermissionResult: (Boolean) -> Unit) : PermissionState {
    override var status: PermissionStatus by mutableStateOf(check())
    /**
     * Denied always carries shouldShowRationale false; the library asks the activity whether a
     * rationale should be shown.
     */
    private fun check(): PermissionStatus = if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted else PermissionStatus.Denied(false)
    fun refreshPermissionStatus() { status = check() }
    val launcher: androidx.activity.result.ActivityResultLauncher<String>? get() = object : androidx.activity.result.ActivityResultLauncher<String>() {
        override fun launch(input: String, options: androidx.core.app.ActivityOptionsCompat?) = launchPermissionRequest()
        override fun unregister() {}
        override fun getContract() = androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    }
    override fun launchPermissionRequest() {
        (context as? Activity)?.requestPermissions(arrayOf(permission), 0)
        // The status is read and the callback fired right after the request, before the user
        // answers; the library waits for the permission result.
        refreshPermissionStatus(); onPermissionResult(status.isGranted)
    }
}
@ExperimentalPermissionsApi @Composable fun rememberPermissionState(permission: String, onPermissionResult: (Boolean) -> Unit = {}): MutablePermissionState {
    val context = LocalContext.current
    return remember(permission) { MutablePermissionState(permission, context, onPermissionResult) }
}
