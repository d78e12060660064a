// A helper object of this project that its files name in the measurement package
// (play-services-measurement, not served here): text of counts. Behaviour worked out from callers.
package com.google.android.gms.internal.measurement

object d6_2 {
    /** A count as text, or null when there is none. */
    fun s(count: Int?): String? = count?.toString()
}
