// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): the undefined value, which operations that fail
// give back.
package com.google.android.gms.internal.measurement

class k_2 : ScriptValue() {
    override fun zzd() = false

    override fun zzf() = "undefined"
}
