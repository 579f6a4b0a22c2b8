package com.app.tortanex.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.app.tortanex.ui.store.subscription.PurchaseGateway
import com.app.tortanex.R
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.account.EditNameDialogState
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.player.AudioTrack
import com.app.tortanex.ui.product.FootnoteContent
import com.app.tortanex.ui.product.ProductInfoUiState
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.utils.MessageDialog

/**
 * A utility class for preparing content for app slots.
 *
 * It displays different types of content based on the type of the provided view model.
 *
 * @param viewModel An object that can be used to customize the content.
 */
class TTAppSlotContent(
   private val viewModel: Any,
) {

   @Composable
   operator fun invoke() {
      // A type with no matching branch renders nothing.
      when (viewModel) {

         /**
          * Check if the view model is of type [SearchItem].
          * If it is, create a text composable displaying the item's label on at most two lines.
          */
         is SearchItem -> {
            // softWrap is false, so the label stays on one line and overflow is ellipsized even
            // though maxLines is 2.
            Text(
                text = when (viewModel) { is SearchItem.Query -> viewModel.query; is SearchItem.Tag -> viewModel.name },
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
         }

         /**
          * Check if the view model is of type [Subscription.PayedSubscription].
          * Displays the gateway of the payed subscription.
          */
        is Subscription.PayedSubscription -> {
             PurchaseGateway(viewModel.gateway)
         }

         /**
          * Check if the view model is of type [SubscriptionPlan].
          * Creates a text composable displaying the subscription's period.
          * The subscription's period is converted to total months and formatted as a quantity string.
          * The resources string is then displayed with a body large typography style.
          */
         is SubscriptionPlan -> {

            // Whole months only, so a period of 1 year 2 months gives 14; the Int is both the
            // plural selector and the format argument.
            val period = viewModel.period.toTotalMonths().toInt()

            val subscriptionPeriod: String =
               pluralStringResource(R.plurals.subscription_period_in_months, period, period)

            Text(subscriptionPeriod, fontSize = 16.sp, style = MaterialTheme.typography.bodyLarge)
         }

         /**
          * Check if the view model is of type [EditNameDialogState].
          * If it is, displays a text composable with an error message if the name of the current state is blank.
          */
         is EditNameDialogState -> with(viewModel) {
            // Blank covers empty and whitespace-only names; otherwise nothing is shown.
            if (name.isBlank()) Text(stringResource(R.string.error_name_is_empty))
         }

         /**
          * Check if the view model is of type [ImageVector].
          * Displays an icon composable with the vector image.
          */
         is ImageVector -> {
            Icon(viewModel, viewModel.name)
         }

         /**
          * Check if the view model is of type [MainScreenViewModel].
          * Creates a text button composable that dismisses the dialog.
          */
         is MainScreenViewModel -> {
            TextButton(
               onClick = { viewModel._errorMessageDialog.value = MessageDialog.Empty }
            ) { Text(stringResource(android.R.string.ok)) }
         }

         /**
          * Check if the view model is a value change callback.
          * Displays a clear icon that resets the value when clicked.
          */
         is Function1<*, *> -> {
            @Suppress("UNCHECKED_CAST")
            val onValueChange = viewModel as (String) -> Unit
            Icon(
               Icons.Filled.Clear,
               null,
               Modifier.clickable { onValueChange("") },
            )
         }

         is AudioTrack -> {
            Text(
               textAlign = TextAlign.Center,
               text = viewModel.label,
            )
         }
         is ProductInfoUiState -> {

            // The cast throws ClassCastException for any ProductInfoUiState that is not Success.
            FootnoteContent((viewModel as ProductInfoUiState.Success).actions)

         }
      }
   }
}
