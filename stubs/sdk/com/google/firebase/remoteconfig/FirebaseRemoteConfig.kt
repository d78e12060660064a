// Stands in for Firebase Remote Config (firebase-config, not served here): with no config server,
// every value is the app's in-app default (the defaults XML given to setDefaultsAsync), fetches
// complete at once with nothing new, and no real-time update ever arrives.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val listeners = mutableListOf<ConfigUpdateListener>()

    /** Loads the `<entry><key/><value/></entry>` pairs of the XML resource [resourceId] as defaults. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = applicationContext().resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { synchronized(defaults) { defaults[it] = parser.text } }
                }
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /** Activates fetched values: there are none beyond the defaults. */
    fun a(): Task<Void> = Tasks.forResult(null)

    /** Fetches and activates: no server answers, so nothing new is activated (false). */
    fun b(): Task<Boolean?> = Tasks.forResult(false)

    /** Whether the ZIG link type is switched on. */
    fun d(): Boolean = getValue("ANDROID_IS_ZIG_ACTIVE").asBoolean()

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(defaults) { defaults[key] })

    fun getString(key: String): String = getValue(key).asString()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(listeners) { listeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(listeners) { listeners.remove(listener) } }
    }

    companion object {
        @get:JvmName("sharedInstance")
        private val instance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun applicationContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
