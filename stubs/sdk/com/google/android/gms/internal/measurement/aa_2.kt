// A helper object of this project that its files name in the measurement package
// (play-services-measurement, not served here): a log line, and a null check for injected values.
package com.google.android.gms.internal.measurement

import android.util.Log

object aa_2 {
    /** Logs [message] followed by [arg] under [tag] at [priority] (android.util.Log levels). */
    @JvmStatic
    fun d(priority: Int, message: String, arg: String, tag: String) {
        Log.println(priority, tag, message + arg)
    }

    /** Returns [value], throwing when an injected value is missing. */
    @JvmStatic
    fun <T> g(value: T?): T = requireNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
}
