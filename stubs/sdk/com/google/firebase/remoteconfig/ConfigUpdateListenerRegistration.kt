// Stands in for Firebase Remote Config's listener handle (firebase-config, not served here).
package com.google.firebase.remoteconfig

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
