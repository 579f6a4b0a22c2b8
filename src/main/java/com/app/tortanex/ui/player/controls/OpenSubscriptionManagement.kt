/*
 * Opens the store's subscription management page for a Classic or Premier subscription, passing
 * its tier key and the app package as query parameters; any other kind throws
 * IllegalArgumentException.
 */
package com.app.tortanex.ui.player.controls

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.tortanex.core.model.Subscription

class OpenSubscriptionManagement(
  private val context: Context,
) : (Subscription) -> Unit {
  override operator fun invoke(sub: Subscription) {
    val sku = when (sub) {
      is Subscription.Classic -> "classic_tier"
      is Subscription.Premier -> "premier_tier"
      else -> throw IllegalArgumentException()
    }
    val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
      .buildUpon()
      .appendQueryParameter("sku", sku)
      .appendQueryParameter("package", "com.app.tortanex")
      .build()
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // If no activity can handle the view intent, nothing happens, and an ActivityNotFoundException
    // thrown at start is swallowed.
    if (intent.resolveActivity(context.packageManager) != null) {
      try {
        context.startActivity(intent)
      } catch (ignored: ActivityNotFoundException) {
      }
    }
  }
}
