/*
 * Renders the language selection screen inside a sheet and wires its cancel action to hide that
 * sheet. fromModal picks the cancel lambda, and only the non-modal branch passes showTopBar =
 * false. Both lambdas launch the hide in the supplied scope and, once that job ends, clear
 * showLanguageModalScreen only if the sheet really reached Hidden.
 */
package com.app.tortanex.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.app.tortanex.ui.language.LanguagesScreen
import com.app.tortanex.ui.utils.rememberStickyNestedScroll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class LanguageSheetContent(
   private val scope: CoroutineScope,
   private val languageSheetState: SheetState,
   private val showLanguageModalScreen: MutableState<Boolean>,
   private val fromModal: Boolean,
) {
   @Composable
   operator fun invoke(paddingValues: PaddingValues) {
      // Both branches get this same modifier, so the screen's nested scrolling goes through the
      // sticky connection.
      val stickyScrollContext = rememberStickyNestedScroll()
      val modifier: Modifier = Modifier
         .nestedScroll(stickyScrollContext)
      if (fromModal) {
         LanguagesScreen(
            modifier = modifier,
            onCancel = hideModalSheetOnCancel(),
         )
      } else {
         LanguagesScreen(
            modifier = modifier,
            onCancel = hideSheetOnCancel(),
            showTopBar = false,
         )
      }
   }

   /**
    * This element is used to hide the language selection screen
    */
   private fun hideSheetOnCancel(): () -> Unit {
      return {
         // Because of this guard, a cancel on a sheet that is not visible launches nothing and
         // leaves the flag untouched.
         if (languageSheetState.isVisible) {
            scope.launch {
               hideLanguageSheet(languageSheetState)
            }.invokeOnCompletion {
               // invokeOnCompletion also runs when the hide coroutine is cancelled, so the flag is
               // cleared only if the sheet actually ended Hidden; otherwise it stays shown.
               if (languageSheetState.currentValue == SheetValue.Hidden) {
                  showLanguageModalScreen.value = false
               }
            }
         }
      }

   }

   /**
    * Hides the language sheet shown from the modal screen.
    * The sheet is hidden in a coroutine launched in [scope] and the state is updated afterwards.
    *
    * @return Returns a lambda function that performs the hide operation.
    */
   private fun hideModalSheetOnCancel(): () -> Unit {
      return {
         // Same guard and completion check as the non-modal handler; only the suspending helper it
         // calls differs.
         if (languageSheetState.isVisible) {
            scope.launch {
               hideLanguageSheetFromModal(languageSheetState)
            }.invokeOnCompletion {
               if (languageSheetState.currentValue == SheetValue.Hidden) {
                  showLanguageModalScreen.value = false
               }
            }
         }
      }
   }
}
