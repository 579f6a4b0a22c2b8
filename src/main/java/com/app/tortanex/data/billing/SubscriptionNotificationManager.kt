/*
 * Posts one notification per purchase outcome on a shared channel, keeping subscription and in-app
 * results apart.
 */
package com.app.tortanex.data.billing

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.tortanex.R

/** Tells the user how a purchase verified in the background ended. */
class SubscriptionNotificationManager(private val context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    /**
     * Each outcome has a fixed id, so a newer notification for the same outcome replaces the older
     * one.
     */
    fun showSuccessSubPurchaseNotification(title: String?) = show(1, title, R.string.purchase_verify_confirmed_successfully)

    fun showSuccessIapPurchaseNotification(title: String?) = show(2, title, R.string.purchase_verify_confirmed_successfully)

    fun showFailedSubPurchaseNotification() = show(3, null, R.string.purchase_verify_confirmation_failed)

    fun showFailedIapPurchaseNotification() = show(4, null, R.string.purchase_verify_confirmation_failed)

    /**
     * A null title falls back to the message text, so failures show the message as both the title
     * and the body.
     */
    private fun show(id: Int, title: String?, text: Int) {
        // Creating the channel on every call does no harm for an existing id, and it makes sure
        // the channel exists before the first notify.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Subscription Purchase").build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title ?: context.getString(text))
            .setContentText(context.getString(text))
            .setAutoCancel(true)
            .build()
        // Without the permission to post notifications the outcome is only in the log.
        if (manager.areNotificationsEnabled()) runCatching { manager.notify(id, notification) }
    }

    private companion object {
        /**
         * The channel id shared by all four outcomes.
         */
        const val CHANNEL_ID = "subscription_purchase"
    }
}
