// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here); written from its callers (mappers.DtoMappers,
// app.core.DtoMappersKt). A value of the script language.
package com.google.android.gms.internal.measurement

open class ScriptValue {
    /** The value as a boolean (its truthiness). */
    open fun zzd(): Boolean = true

    /** The value as a string. */
    open fun zzf(): String = toString()

    private class BooleanValue(private val value: Boolean) : ScriptValue() {
        override fun zzd() = value
        override fun zzf() = value.toString()
    }

    companion object {
        @JvmField
        val TRUE_VALUE: ScriptValue = BooleanValue(true)

        @JvmField
        val FALSE_VALUE: ScriptValue = BooleanValue(false)
    }
}
