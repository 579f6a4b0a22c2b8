package com.app.tortanex.ui.main

import com.app.tortanex.ui.search.AnimatedLeadingIcon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.app.tortanex.R
import com.app.tortanex.ui.utils.MessageDialog
import com.app.tortanex.ui.utils.MessageDialog.Alert

class ErrorDialogContent(
   private val errorMessageDialog: MutableState<MessageDialog?>
) {
   /**
    * Shows the title of the current alert; the dialog is expected to be an [Alert].
    */
   @Composable
   fun Title() {
      // The cast throws if the dialog is null or a MessageDialog other than Alert, so show this
      // only while an Alert is set.
      Text((errorMessageDialog.value as Alert).title)
   }

   /**
    * Shows the message of the current alert; the dialog is expected to be an [Alert].
    */
   @Composable
   fun Message() {
      // Same precondition as Title: the current dialog must be a non-null Alert.
      Text((errorMessageDialog.value as Alert).message)
   }
}

/**
 * Edit icon that switches the state to editing when clicked.
 */
@Composable
fun EditIcon(isEditing: MutableState<Boolean>) {
   Icon(
      Icons.Filled.Edit,
      contentDescription = stringResource(R.string.edit),
      modifier = Modifier
         .clickable(
            onClick = remember {
               {
                  isEditing.value = true
               }
            },
         )
   )
}

/**
 * Shows an error while the entered email address is invalid.
 */
@Composable
fun InvalidEmailError(isEmailInvalid: MutableState<Boolean>) {
   // Reads the state, so the error appears and disappears on recomposition as the flag changes.
   if (isEmailInvalid.value) {
      Text(stringResource(R.string.invalid_email_address))
   }
}

@Composable
fun AnimatedErrorMessage(isVisible: MutableState<Boolean>) {
   // Enter and exit combine fade with vertical size change, so surrounding content slides rather
   // than jumps.
   AnimatedVisibility(
      visible = isVisible.value,
      enter = fadeIn() + expandVertically(),
      exit = fadeOut() + shrinkVertically(),
   ) {
      // trimIndent removes the common leading indentation and the blank first and last lines.
      Text(
         """
                  The last security token is no longer available.
                  Please sign-in to your account again
               """.trimIndent()
      )
   }
}

@Composable
fun ToggleLeadingIcon(isToggled: MutableState<Boolean>) {
   // Passes the current value and a setter so the icon writes the toggle back into the shared
   // state.
   AnimatedLeadingIcon(
      isToggled.value,
      {
         isToggled.value = it
      },
   )
}
