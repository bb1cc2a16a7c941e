/*
 * Receives Firebase Cloud Messaging callbacks for incoming messages and refreshed registration
 * tokens, and hands each one straight to the base FirebaseMessagingService implementation.
 */
package com.zentador.gloogloo.data.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FireBasePushNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
