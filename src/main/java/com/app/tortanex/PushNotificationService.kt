/*
 * Receives Firebase Cloud Messaging pushes and turns their notification payload into Android
 * system notifications on one of two channels. onMessageReceived logs every field, ignores
 * messages without a notification block, and sends livestream messages (matched by channel id or
 * topic) to a high-importance channel and all others to a default-importance marketing channel.
 * Each channel and its group are created on first use. Both paths build through
 * convertToAndroidNotification, which tries to fetch the payload image within ten seconds, falls
 * back to a text style, and then lets the caller override builder settings. onNewToken calls
 * PushNotificationManager.instance.resetChannels() and then recreates both channels.
 */
package com.app.tortanex

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.app.tortanex.common.util.logd
import com.app.tortanex.util.NetworkBitmapLoader
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class PushNotificationService : FirebaseMessagingService() {

    /**
     * Created in onCreate and cancelled in onDestroy, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainScope: CoroutineScope
    /**
     * Lazy so the service context is only used after the service is attached.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(this) }
    private val networkImageLoader by lazy { NetworkBitmapLoader(this) }

    override fun onCreate() {
        super.onCreate()
        mainScope = MainScope()
    }

    override fun onDestroy() {
        mainScope.cancel()
        super.onDestroy()
    }

    /**
     * runBlocking holds the calling thread until the notification is posted, which can include up
     * to ten seconds of image download.
     */
    override fun onMessageReceived(message: RemoteMessage) = runBlocking {
        val notification = message.notification
        val messageTopic = message.getTopic()
        // True when the sender id, not a "/topics/" path, is in from; the value is only logged.
        val isTokenTargeted = message.from != null && message.from == message.senderId
        val from = message.from
        val messageId = message.messageId
        val messageType = message.messageType
        val senderId = message.senderId
        val sentTime = message.sentTime
        val sentDateTime = Date(sentTime)
        val notificationTitle = notification?.title
        val notificationBody = notification?.body
        val notificationTag = notification?.tag
        val notificationLinkUri = notification?.link
        val notificationLink = notificationLinkUri?.toString()
        val notificationImageUri = notification?.imageUrl
        val messageData = message.data
        logd(TAG,"""
            |FCM onMessageReceived:
            |       topic = '$messageTopic'
            |       isTokenTargeted = '$isTokenTargeted'
            |       from = '$from'
            |       messageId = '$messageId'
            |       messageType = '$messageType'
            |       senderId = '$senderId'
            |       sendTime = '$sentDateTime'
            |       notification:
            |           title = '$notificationTitle'
            |           body = '$notificationBody'
            |           tag = '$notificationTag'
            |           link = '$notificationLink'
            |           imageUrl = '$notificationImageUri'
            |       other data: $messageData
            |""".trimMargin(),
        )
        // Data-only messages are logged and then dropped.
        if (notification == null) return@runBlocking
        // A message from "/topics/livestreams" matches here even without the livestream channel
        // id, because getTopic strips the prefix.
        if (notification.channelId == LIVESTREAM_NOTIFICATION_CHANNEL_ID || message.getTopic() == TOPIC_LIVESTREAMS) {
            // Channel setup and posting run on the main dispatcher; the image fetch inside still
            // switches to IO.
            withContext(Dispatchers.Main) {
                setupLivestreamNotificationChannel()
                postLivestreamNotification(notification)
            }
        } else {
            // Check permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Without the runtime grant on Android 13 and later, notify would not show
                // anything, so the message is dropped.
                val isGranted = ContextCompat.checkSelfPermission(this@PushNotificationService, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                if (!isGranted) return@runBlocking
            }

            // Post notification
            withContext(Dispatchers.Main) {
                // The channel must exist before notify, or Android 8 and later will not show the
                // notification.
                setupMarketingNotificationChannel()
            }
            val androidNotification = convertToAndroidNotification(notification) { builder ->
                builder.setSmallIcon(R.drawable.ic_notification_icon)
                // Replaces the livestream channel id that convertToAndroidNotification passes to
                // the builder constructor.
                builder.setChannelId(MARKETING_NOTIFICATION_CHANNEL_ID)
            }
            // Distinct message ids give separate notifications, and a repeated id replaces the
            // earlier one. Every message with a null id shares id 0, so each replaces the last.
            val notificationId = message.messageId?.hashCode() ?: 0
            notificationManager.notify(notificationId, androidNotification)
        }
    }

    override fun onNewToken(token: String) {
        logd(TAG,"FCM onNewToken: $token")
        runBlocking {
            // Existing channels are reset first, and the two channels below are then created again
            // if missing.
            PushNotificationManager.instance.resetChannels()
            withContext(Dispatchers.Main) {
                setupLivestreamNotificationChannel()
                setupMarketingNotificationChannel()
            }
        }
    }

    // region Notifications
    private fun setupLivestreamNotificationChannel() {
        val compatNotificationManager = NotificationManagerCompat.from(this)
        val existingChannel =
            compatNotificationManager.getNotificationChannel(LIVESTREAM_NOTIFICATION_CHANNEL_ID)
        // An existing channel is left untouched, so settings the user changed are kept.
        if (existingChannel == null) {
            val groupId = MEDIA_NOTIFICATION_CHANNEL_GROUP_ID
            val groupName = getString(R.string.notification_channel_group_media)
            // The group is created before the channel, because the channel refers to it by id.
            createNotificationGroupIfNeeded(compatNotificationManager, groupId, groupName)
            // The user-visible name of the channel.
            val name = getString(R.string.section_livestream)

            // Create the channel for the notification
            val mChannel =
                NotificationChannel(LIVESTREAM_NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
            mChannel.group = MEDIA_NOTIFICATION_CHANNEL_GROUP_ID
            // Set the Notification Channel for the Notification Manager.
            compatNotificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun setupMarketingNotificationChannel() {
        val compatNotificationManager = NotificationManagerCompat.from(this)
        val existingChannel = compatNotificationManager.getNotificationChannel(MARKETING_NOTIFICATION_CHANNEL_ID)
        // Same create-once rule as the livestream channel, with default importance.
        if (existingChannel == null) {
            val groupId = MARKETING_NOTIFICATION_CHANNEL_GROUP_ID
            val groupName = getString(R.string.notification_channel_group_news)
            createNotificationGroupIfNeeded(compatNotificationManager, groupId, groupName)
            // The user-visible name of the channel.
            val name = getString(R.string.notification_channel_group_news)

            // Create the channel for the notification
            val mChannel =
                NotificationChannel(MARKETING_NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.group = MARKETING_NOTIFICATION_CHANNEL_GROUP_ID

            // Set the Notification Channel for the Notification Manager.
            compatNotificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Does nothing when a group with this id already exists, so repeated calls are harmless.
     */
    private fun createNotificationGroupIfNeeded(compatNotificationManager: NotificationManagerCompat, groupId: String, groupName: String) {
        val existingGroup = compatNotificationManager.getNotificationChannelGroup(groupId)
        if (existingGroup == null) {
            compatNotificationManager.createNotificationChannelGroup(NotificationChannelGroup(groupId, groupName))
        }
    }

    private suspend fun postLivestreamNotification(notification: RemoteMessage.Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Same check as the marketing path, because this path returns before that check runs.
            val isGranted = ContextCompat.checkSelfPermission(this@PushNotificationService, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) return
        }

        val livestreamNotification = convertToAndroidNotification(notification) { builder ->
            builder.setSmallIcon(R.drawable.ic_notification_icon)
            builder.setCategory(NotificationCompat.CATEGORY_EVENT)
            // Keeps the notification on this device, so it is not bridged to connected devices.
            builder.setLocalOnly(true)
            builder.setGroup(MEDIA_NOTIFICATION_CHANNEL_GROUP_ID)
        }
        // Fixed id 2, so each new livestream notification replaces the previous one.
        notificationManager.notify(2, livestreamNotification)
    }

    private suspend fun convertToAndroidNotification(
        notification: RemoteMessage.Notification,
        configuration: (builder: NotificationCompat.Builder) -> Unit,
    ): android.app.Notification {
        // Defaults to the livestream channel; callers change it in configuration.
        val builder = NotificationCompat.Builder(this, LIVESTREAM_NOTIFICATION_CHANNEL_ID)

        // A loader failure or a timeout yields null, and the notification falls back to text
        // style.
        val bitmap = try {
            // Gives up after ten seconds, so a slow image server cannot hold up posting for
            // longer.
            withTimeoutOrNull(10.seconds) {
                withContext(Dispatchers.IO) {
                    val imageUri = notification.imageUrl
                    // A payload without an image URL yields null without any network request.
                    imageUri?.let { networkImageLoader.loadImageAsBitmap(imageUri.toString(), false) }
                }
            }
        } catch (t: Throwable) {
            null
        }

        // Icon, category and group are defaults that configuration can override or repeat.
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        builder.setContentTitle(notification.title)
        builder.setContentText(notification.body)
        builder.setCategory(NotificationCompat.CATEGORY_EVENT)
        // The notification is removed when the user taps it.
        builder.setAutoCancel(true)
        builder.setGroup(MEDIA_NOTIFICATION_CHANNEL_GROUP_ID)
        if (bitmap != null) {
            val pictureStyle = NotificationCompat.BigPictureStyle(builder)
            pictureStyle.bigPicture(bitmap)
            // Clears the large icon in the expanded view so the picture is not shown twice; the
            // collapsed view keeps it as a thumbnail through setLargeIcon.
            pictureStyle.bigLargeIcon(null as Bitmap?)
            builder.setStyle(pictureStyle)
            builder.setLargeIcon(bitmap)
        } else {
            // Lets a long body expand instead of being cut to one line.
            val textStyle = NotificationCompat.BigTextStyle(builder)
            builder.setStyle(textStyle)
        }
        // Runs last so caller settings, such as the marketing channel id, win over the defaults
        // above.
        configuration(builder)
        return builder.build()
    }
    // endregion

    private companion object {
        const val TAG = "PushNotificationService"
        const val LIVESTREAM_NOTIFICATION_CHANNEL_ID = "com.app.tortanex.CHANNEL_LIVESTREAM"
        const val MEDIA_NOTIFICATION_CHANNEL_GROUP_ID = "com.app.tortanex.CHANNEL_MEDIA_GROUP"
        const val MARKETING_NOTIFICATION_CHANNEL_ID = "com.app.tortanex.CHANNEL_MARKETING"
        const val MARKETING_NOTIFICATION_CHANNEL_GROUP_ID = "com.app.tortanex.CHANNEL_MARKETING_GROUP"
        /**
         * Compared with getTopic output, which has the "/topics/" prefix already removed.
         */
        const val TOPIC_LIVESTREAMS = "livestreams"
    }
}

// A topic message names its topic in from, as "/topics/<name>".
private fun RemoteMessage.getTopic(): String? = from?.takeIf { it.startsWith("/topics/") }?.removePrefix("/topics/")
