package prefs

import android.content.SharedPreferences

/** The key of the flag in the consent SDK's default-user preferences. */
const val DEFAULT_USER_FLAG = "OTT_DEFAULT_USER"

/** The stored default-user flag of [preferences], or [default] when none is stored. */
fun readBooleanFlag(default: Boolean, preferences: SharedPreferences): Boolean =
    preferences.getBoolean(DEFAULT_USER_FLAG, default)
