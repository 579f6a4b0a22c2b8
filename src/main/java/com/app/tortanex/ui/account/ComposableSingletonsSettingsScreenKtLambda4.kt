/*
 * Draws one element of the settings screen per instance. The id given at construction picks
 * between four localized labels, the Firebase project id, a fixed caption and a navigate-next
 * icon. The companion object builds one shared instance per id, and the settings singletons wrap
 * those instances. Every call first checks whether the composer may skip the body.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import com.google.firebase.FirebaseApp

// Each classId is one of the settings screen's composable lambdas.
class `ComposableSingletons$SettingsScreenKt$lambda_4$1`(@JvmField val classId: Int) :
    Function2<ComposerImpl, Int, Unit> {
  /**
   * Runs the body unless the change flags allow skipping and the composer is skipping. For
   * example, changed = 2 gives (2 and 0xb) xor 2 = 0, so a skipping composer jumps to the group
   * end, while changed = 3 gives 1 and always draws.
   */
  override fun invoke(composer: ComposerImpl, changed: Int): Unit {
    if (changed and 0xb xor 2 != 0 || !composer.skipping) {
      when (classId) {
        0 -> TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.settings_notifications, composer), null,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        1 -> {
          // Project id of the default Firebase app, remembered across recompositions.
          composer.startReplaceGroup(-1786898919)
          var projectId = composer.rememberedValue()
          // The slot holds Composer.Empty only on the first composition, so the Firebase lookup
          // runs once and later passes reuse the stored id.
          if (projectId === `Composer$Companion`.Empty) {
            val firebaseApp = FirebaseApp.getInstance()
            firebaseApp.checkNotDeleted()
            // A null project id is stored as an empty string, which keeps the String cast below
            // from failing.
            projectId = firebaseApp.options.projectId ?: ""
            composer.updateRememberedValue(projectId)
          }
          val projectIdText = projectId as String
          // Closes the replace group opened above before the text is emitted, so the remembered
          // slot stays inside its own group.
          composer.end(false)
          TextKt.Text__4IGK_g(projectIdText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
              null, null, composer, 6, 0, 131070)
        }
        2 -> TextKt.Text__4IGK_g("Firebase project:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 6, 0, 131070)
        3 -> TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.settings_preferred_language, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
            131070)
        4 -> TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.setting_rate_app, composer), null, 0L,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        5 -> IconKt.Icon_ww6aTOc(Icons.AutoMirrored.Filled.NavigateNext,
            StringResources_androidKt.stringResource(R.string.navigate_next, composer), null, 0L, composer, 0, 12)
        else -> TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.settings_share_app, composer), null,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      }
    } else {
      // Nothing relevant changed and the composer is skipping, so the content emitted earlier is
      // kept as is.
      composer.skipToGroupEnd()
    }
  }

  companion object {
    @JvmField
    val `INSTANCE$1` = `ComposableSingletons$SettingsScreenKt$lambda_4$1`(1)

    @JvmField
    val `INSTANCE$2` = `ComposableSingletons$SettingsScreenKt$lambda_4$1`(2)

    @JvmField
    val INSTANCE = `ComposableSingletons$SettingsScreenKt$lambda_4$1`(0)

    @JvmField
    val `INSTANCE$3` = `ComposableSingletons$SettingsScreenKt$lambda_4$1`(3)

    @JvmField
    val `INSTANCE$4` = `ComposableSingletons$SettingsScreenKt$lambda_4$1`(4)

    @JvmField
    val `INSTANCE$5` = `ComposableSingletons$SettingsScreenKt$lambda_4$1`(5)

    @JvmField
    val `INSTANCE$6` = `ComposableSingletons$SettingsScreenKt$lambda_4$1`(6)
  }
}
