// Stands in for Firebase Remote Config (firebase-config, not served here): with no config server,
// every value is the app's in-app default (the defaults XML given to setDefaultsAsync) until values
// are published (publish, what the config console does): they are fetched, each update listener
// hears of their keys, and activation makes them the values read. One instance per application.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser
import java.util.WeakHashMap

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val fetched = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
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

    /** Activates the fetched values. */
    fun a(): Task<Void> {
        activate()
        return Tasks.forResult(null)
    }

    /** Fetches and activates: true when published values were new. */
    fun b(): Task<Boolean?> = Tasks.forResult(activate())

    private fun activate(): Boolean = synchronized(defaults) {
        active.putAll(fetched)
        fetched.isNotEmpty().also { fetched.clear() }
    }

    /** Values published on the config server: fetched at once, and each update listener is told their keys. */
    fun publish(values: Map<String, String>) {
        synchronized(defaults) { fetched.putAll(values) }
        val update = object : ConfigUpdate { override val updatedKeys = values.keys }
        synchronized(listeners) { listeners.toList() }.forEach { it.onUpdate(update) }
    }

    /** Whether the ZIG link type is switched on. */
    fun d(): Boolean = getValue("ANDROID_IS_ZIG_ACTIVE").asBoolean()

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(defaults) { active[key] ?: defaults[key] })

    fun getString(key: String): String = getValue(key).asString()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(listeners) { listeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(listeners) { listeners.remove(listener) } }
    }

    companion object {
        private val instances = WeakHashMap<Context, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            synchronized(instances) { instances.getOrPut(applicationContext()) { FirebaseRemoteConfig() } }

        private fun applicationContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
