// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): an object value with named properties.
package com.google.android.gms.internal.measurement

open class PropertyObject : ScriptValue() {
    private val properties = mutableMapOf<String, ScriptValue>()

    /** Whether the object has its own property [name]. */
    fun zzc(name: String): Boolean = properties.containsKey(name)

    /** The property [name], or undefined. */
    fun zza(name: String): ScriptValue = properties[name] ?: k_2()

    fun zzb(name: String, value: ScriptValue) {
        properties[name] = value
    }

    override fun zzf() = "[object Object]"
}
