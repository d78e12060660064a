// A Firebase Cloud Messaging internal (firebase-messaging, not served here) that its callers only
// read as a shared instance (c).
package com.google.firebase.messaging

class l_2 private constructor() {
    companion object {
        @JvmField
        val c = l_2()
    }
}
