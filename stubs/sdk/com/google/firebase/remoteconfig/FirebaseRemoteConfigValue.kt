// Stands in for Firebase Remote Config's value (firebase-config, not served here): one config
// value as text; a key with no value reads as "" and false.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {

    fun asString(): String = value ?: ""

    fun asBoolean(): Boolean = asString().trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
}
