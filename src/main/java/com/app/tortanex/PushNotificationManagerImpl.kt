/*
 * Subscribes this app instance to, and unsubscribes it from, Firebase Cloud Messaging topics
 * listed in PushNotificationManager.Topics.
 */
package com.app.tortanex

import com.google.firebase.messaging.FirebaseMessaging

class PushNotificationManagerImpl : PushNotificationManager {

    private val firebaseMessaging = FirebaseMessaging.getInstance()

    override fun unsubscribeOfLivestreams() {
        firebaseMessaging.unsubscribeFromTopic(PushNotificationManager.Topics.LIVESTREAMS.topic)
    }

    override fun subscribeOfLivestream() {
        firebaseMessaging.subscribeToTopic(PushNotificationManager.Topics.LIVESTREAMS.topic)
    }

    override fun resetChannels() {
        // Subscribes to every topic in Topics, not only livestreams, and unsubscribes from none.
        PushNotificationManager.Topics.values().forEach { firebaseMessaging.subscribeToTopic(it.topic) }
    }
}
