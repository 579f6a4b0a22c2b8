/*
 * Draws a settings link's headline by calling Text's composer-taking form directly, and skips the
 * call when Compose reports nothing to redo.
 */
package com.app.tortanex.ui.common

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

/** A settings link row's headline: shows [text] (classId 7 about, 8 terms, 9 privacy; all the same body). */
class SettingsLinkText(private val text: String, private val classId: Int) : (Composer, Int) -> Unit {
    /**
     * The group is skipped only when the low two bits of changed equal 2 and the composer is
     * skipping; in every other case Text is called.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
