// Stands in for Firebase Remote Config's update notice (firebase-config, not served here).
package com.google.firebase.remoteconfig

interface ConfigUpdate {
    val updatedKeys: Set<String>
}
