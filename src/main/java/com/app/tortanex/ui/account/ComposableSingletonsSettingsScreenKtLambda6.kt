/*
 * Draws the string handed over by an animated content transition as text in the default style.
 */
package com.app.tortanex.ui.account

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.TextStyle

class `ComposableSingletons$SettingsScreenKt$lambda_6$1` :
    Function4<AnimatedContentScopeImpl, String, ComposerImpl, Int, Unit> {
  override fun invoke(
    scope: AnimatedContentScopeImpl,
    text: String,
    composer: ComposerImpl,
    changed: Int
  ): Unit {
    // The text's change flags are shifted right by 3 and masked with 0xe before they are passed
    // on; for example, changed = 0x10 yields 2.
    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        TextStyle.Default, composer, changed shr 3 and 0xe, 1572864, 65534)
  }

  companion object {
    @JvmField
    val INSTANCE = `ComposableSingletons$SettingsScreenKt$lambda_6$1`()
  }
}
