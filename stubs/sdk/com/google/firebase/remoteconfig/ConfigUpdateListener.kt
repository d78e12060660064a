// Stands in for Firebase Remote Config's real-time update listener (firebase-config, not served here).
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}
