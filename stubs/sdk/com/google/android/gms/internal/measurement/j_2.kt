// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): a number value.
package com.google.android.gms.internal.measurement

class j_2(val value: Double) : ScriptValue() {
    override fun zzd() = value != 0.0 && !value.isNaN()

    override fun zzf() = if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()

    override fun equals(other: Any?) = other is j_2 && other.value == value

    override fun hashCode() = value.hashCode()
}
