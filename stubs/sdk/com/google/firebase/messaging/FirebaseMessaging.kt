// Stands in for Firebase Cloud Messaging (firebase-messaging, not served here): hands out this
// install's push token; no push service is reached.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val installToken: String = UUID.randomUUID().toString()

    /** The token of this install; the same for the whole process. */
    val token: Task<String?> get() = Tasks.forResult(installToken)

    companion object {
        @get:JvmName("sharedInstance")
        private val instance by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
