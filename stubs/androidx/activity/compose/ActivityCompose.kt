// Stand-in for androidx.activity:activity-compose: setContent composes into a StandInComposition the activity keeps; BackHandler registers with its back dispatcher.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.*
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.StandInHost
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

val LocalOnBackPressedDispatcherOwner = staticCompositionLocalOf<OnBackPressedDispatcherOwner?> { null }
/** The compositions set on activities, by activity, so that a host (the start command, tests) can reach them. */
val compositions = java.util.WeakHashMap<ComponentActivity, StandInComposition>()

/** Composes [content] with the activity as context, lifecycle, view model store and back dispatcher owner; recomposes on its main looper. */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    // The parent argument is never used here, whereas activity-compose sets it as the parent
    // composition of the content.
    StandInHost.context = applicationContext
    val handler = android.os.Handler(mainLooper)
    val composition = compositions.getOrPut(this) { StandInComposition(lifecycleScope, { handler.post(it) }) }
    composition.onBack = { onBackPressedDispatcher.onBackPressed() }
    composition.setContent {
        CompositionLocalProvider(LocalContext provides this, LocalLifecycleOwner provides this, androidx.compose.ui.platform.LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this, LocalOnBackPressedDispatcherOwner provides this, content = content)
    }
}
/** Stands for the parent composition the real API takes; the stand-in has none. */
class CompositionContext

/** Calls [onBack] on a back press while [enabled] and in the composition. */
@Composable fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // With no dispatcher owner provided, this stub quietly registers nothing, whereas
    // activity-compose throws when it finds no owner.
    val owner = LocalOnBackPressedDispatcherOwner.current ?: return
    val current = rememberUpdatedState(onBack)
    val callback = remember { object : OnBackPressedCallback(enabled) { override fun handleOnBackPressed() = current.value() } }
    callback.isEnabled = enabled
    DisposableEffect(owner) { owner.onBackPressedDispatcher.addCallback(callback); onDispose { callback.remove() } }
}
/** The compiled form: enabled, onBack, composer, changed flags, defaults. */
@Composable fun BackHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, default: Int) =
    BackHandler(default and 1 != 0 || enabled) { onBack() }
