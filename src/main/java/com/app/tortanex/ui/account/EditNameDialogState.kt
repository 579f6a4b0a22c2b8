/*
 * Holds the state of a dialog that edits a name. The edited name starts as sourceName, the dialog
 * properties are derived from this state, and a flag asks for a discard confirmation.
 * onDismissRequest reads the name and the width class to choose between raising that flag and
 * closing.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.ui.window.DialogProperties

class EditNameDialogState(
  @JvmField val sourceName: String,
  val windowSizeClass: WindowWidthSizeClass,
  @JvmField val onDismiss: () -> Unit
) {
  @JvmField
  val `name$delegate` = AnchoredGroupPath.mutableStateOf(sourceName, NeverEqualPolicy.`INSTANCE$3`)

  /**
   * Computed by EditNameDialogActions with id 1 over this instance, and recomputed when the state
   * it reads changes.
   */
  @JvmField
  val `dialogProperties$delegate` =
      AnchoredGroupPath.derivedStateOf(EditNameDialogActions(this, 1))

  @JvmField
  val `showDiscardDialog$delegate` = AnchoredGroupPath.mutableStateOf(false, NeverEqualPolicy.`INSTANCE$3`)

  val dialogProperties: DialogProperties get() = `dialogProperties$delegate`.value as DialogProperties

  var showDiscardDialog: Boolean
    get() = `showDiscardDialog$delegate`.value
    set(value) { `showDiscardDialog$delegate`.value = value }

  val name: String
    get() {
      return `name$delegate`.value as String
    }

  val nameHasChanged: Boolean
    get() {
      // Only the edited name is trimmed: sourceName "abc" with name "abc " counts as unchanged.
      return sourceName != name.trim()
    }

  fun onDismissRequest() {
    // Up to the compact width class (0), unsaved changes ask for confirmation first.
    if (nameHasChanged && WindowWidthSizeClass.compareTo_GxU_lZo(windowSizeClass, 0) <= 0) {
      `showDiscardDialog$delegate`.value = true
    } else {
      onDismiss.invoke()
    }
  }
}
