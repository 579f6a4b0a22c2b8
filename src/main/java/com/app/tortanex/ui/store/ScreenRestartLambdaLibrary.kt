/*
 * Forwards a restart call to Ascii.ComposeSuccessStatePlugins. The five captures are passed in the
 * order capture0, capture4, capture1, capture2, capture3, each cast unchecked to its parameter
 * type, followed by the composer and the updated flags.
 */
package com.app.tortanex.ui.store

// Library code that R8 merged into ScreenRestartLambda: the restart of landscapist's own
// ComposeSuccessStatePlugins (its classId above 17). The app runs none of it; it stays out of the build (README).

import androidx.compose.runtime.ComposerImpl
import com.google.common.base.Ascii

internal object ScreenRestartLambdaLibrary {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T

    fun restart(capture0: Any?, capture1: Any?, capture2: Any?, capture3: Any?, capture4: Any?, composerImpl: ComposerImpl, updatedFlags: Int) {
        Ascii.ComposeSuccessStatePlugins(
            capture0.uncheckedCast(),
            capture4.uncheckedCast(),
            capture1,
            capture2.uncheckedCast(),
            capture3.uncheckedCast(),
            composerImpl,
            updatedFlags,
        )
    }
}
