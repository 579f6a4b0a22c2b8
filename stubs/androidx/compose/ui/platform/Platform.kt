// Stand-in for androidx.compose.ui.platform: the composition locals the host provides (context, density, configuration, view) and small platform services.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** What the host gives the content when no provider is present: set by the activity's setContent. */
object StandInHost { var context: Context? = null }

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { StandInHost.context ?: error("No context: compose through setContent") }
val LocalConfiguration: ProvidableCompositionLocal<Configuration> = staticCompositionLocalOf { LocalContextValue().resources.configuration }
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf {
    // With no provider this reads the host's display metrics, or 1 without a host; Compose's
    // default throws.
    StandInHost.context?.resources?.displayMetrics?.let { Density(it.density, it.scaledDensity / it.density) } ?: Density(1f)
}
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }
val LocalLifecycleOwner: ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner> = androidx.lifecycle.compose.LocalLifecycleOwner
val LocalInspectionMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
/**
 * Defaults to a controller that only flips visible; Compose's default is null, and its controller
 * drives the IME.
 */
val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> = staticCompositionLocalOf { SoftwareKeyboardController() }
// As on Android: a link opens in the activity that views it (browser, mail, store); started from the host's application context.
val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf {
    object : UriHandler {
        override fun openUri(uri: String) = LocalContextValue().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
private fun LocalContextValue() = StandInHost.context ?: error("No context: compose through setContent")

class SoftwareKeyboardController { var visible = false; fun show() { visible = true }; fun hide() { visible = false } }
interface UriHandler { fun openUri(uri: String) }

/** R8 merged the platform locals here; these are those the code reads. */
object CompositionLocalsKt {
    @JvmField val LocalSoftwareKeyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController
    @JvmField val LocalLayoutDirection = androidx.compose.ui.platform.LocalLayoutDirection
    @JvmField val LocalDensity = androidx.compose.ui.platform.LocalDensity
}
