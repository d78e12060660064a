// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): argument-count checks of built-in functions.
package com.google.android.gms.internal.measurement

object ArgumentChecks {
    /** Exactly [count] arguments. */
    @JvmStatic
    fun checkArgCount(name: String, count: Int, arguments: List<*>) {
        require(arguments.size == count) { "$name operation requires $count parameters found ${arguments.size}" }
    }

    /** At least [count] arguments. */
    @JvmStatic
    fun k(name: String, count: Int, arguments: List<*>) {
        require(arguments.size >= count) { "$name operation requires at least $count parameters found ${arguments.size}" }
    }

    /** At most [count] arguments. */
    @JvmStatic
    fun m(name: String, count: Int, arguments: List<*>) {
        require(arguments.size <= count) { "$name operation requires at most $count parameters found ${arguments.size}" }
    }
}
