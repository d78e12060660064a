package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's small key-value store (flags, tokens, URLs the server handed out), kept in the
 * private preferences file "MAKDataStorePreferences". A key that was never written reads as null.
 */
class DataStorePreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("MAKDataStorePreferences", Context.MODE_PRIVATE)

    /** The flag under [key], or null when it was never written. */
    fun get(key: String): Boolean? = getOrNull(key)

    fun getOrNull(key: String): Boolean? =
        if (preferences.contains(key)) preferences.all[key] as? Boolean else null

    fun getBoolean(key: String): Boolean = getOrNull(key) ?: false

    fun getBooleanOrDefault(key: String, default: Boolean): Boolean = getOrNull(key) ?: default

    fun getString(key: String): String? = preferences.all[key] as? String

    /** The value under [key] as it was stored, or null. */
    fun load(key: String): Any? = preferences.all[key]

    fun readAll(): Map<String, *> = preferences.all

    fun save(keyAlias: String, data: String) = putString(keyAlias, data)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)
}
