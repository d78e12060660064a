// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): an array value that may have holes.
package com.google.android.gms.internal.measurement

import java.util.TreeMap

class g_2 : ScriptValue() {
    private val elements = TreeMap<Int, ScriptValue>()
    private var length = 0

    /** The length: one past the highest index ever set. */
    fun h(): Int = length

    /** Whether index [i] holds an element (false for a hole). */
    fun p(i: Int): Boolean = elements.containsKey(i)

    /** The element at [i], or undefined for a hole. */
    fun e(i: Int): ScriptValue = elements[i] ?: k_2()

    /** Sets the element at [i], growing the array as needed. */
    fun n(i: Int, value: ScriptValue) {
        require(i >= 0) { "Out of bounds index: $i" }
        elements[i] = value
        if (i >= length) length = i + 1
    }

    /** The indices that hold elements, in ascending order. */
    fun q(): Iterator<Int> = elements.keys.toList().iterator()

    override fun zzf() = (0 until length).joinToString(",") { if (p(it)) e(it).zzf() else "" }
}
