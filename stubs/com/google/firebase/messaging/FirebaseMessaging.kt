// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): topic subscriptions kept in
// memory, the messaging service base class and the message type. No server sends anything here.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val topics: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /**
     * Completes at once and only adds the topic to topics; Firebase's call registers the
     * subscription with the server, and its task finishes later or fails.
     */
    fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forResult<Void?>(null).also { topics += topic }

    /**
     * Likewise only removes the topic from topics, with a task that has already finished.
     */
    fun unsubscribeFromTopic(topic: String): Task<Void?> = Tasks.forResult<Void?>(null).also { topics -= topic }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    final override fun onBind(intent: Intent?): IBinder? = null
}

/** A message as a Bundle of its fields: "from", "google.message_id", "gcm.notification.title", ... */
class RemoteMessage(private val bundle: Bundle) {
    val from: String? get() = bundle.getString("from")
    val senderId: String? get() = bundle.getString("google.c.sender.id")
    val messageId: String? get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")
    val messageType: String? get() = bundle.getString("message_type")
    val sentTime: Long get() = bundle.get("google.sent_time").toString().toLongOrNull() ?: 0L
    val data: Map<String, String>
        get() = bundle.keySet().filterNot { it == "from" || it.startsWith("google.") || it.startsWith("gcm.") || it == "message_type" || it == "collapse_key" }
            .associateWith { bundle.get(it).toString() }
    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith("gcm.n.") || it.startsWith("gcm.notification.") }) Notification(bundle) else null

    class Notification internal constructor(private val bundle: Bundle) {
        private fun value(key: String) = bundle.getString("gcm.n.$key") ?: bundle.getString("gcm.notification.$key")
        val title: String? get() = value("title")
        val body: String? get() = value("body")
        val channelId: String? get() = value("android_channel_id")
        val imageUrl: Uri? get() = value("image")?.let(Uri::parse)
        val tag: String? get() = value("tag")
        val link: Uri? get() = value("link")?.let(Uri::parse)
    }
}
