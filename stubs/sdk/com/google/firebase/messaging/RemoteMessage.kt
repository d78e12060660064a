// Stands in for Firebase Cloud Messaging's message (firebase-messaging, not served here): a message
// read from a Bundle. Keys "gcm.notification.title", ".body", ".link", ".channel_id" and ".image"
// make up the notification block; every other string entry is the data payload.
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filter { !it.startsWith(NOTIFICATION_PREFIX) }
            .mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }
            .toMap()
    }

    val notification: Notification? by lazy {
        if (bundle.keySet().any { it.startsWith(NOTIFICATION_PREFIX) }) Notification(bundle) else null
    }

    class Notification internal constructor(bundle: Bundle) {
        val title: String? = bundle.getString(NOTIFICATION_PREFIX + "title")
        val body: String? = bundle.getString(NOTIFICATION_PREFIX + "body")
        val channelId: String? = bundle.getString(NOTIFICATION_PREFIX + "channel_id")
        val link: Uri? = bundle.getString(NOTIFICATION_PREFIX + "link")?.let { Uri.parse(it) }
        val imageUrl: Uri? = bundle.getString(NOTIFICATION_PREFIX + "image")?.let { Uri.parse(it) }
    }

    private companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
    }
}
