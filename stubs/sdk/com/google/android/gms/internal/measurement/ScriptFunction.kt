// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): a callable value.
package com.google.android.gms.internal.measurement

abstract class ScriptFunction(val name: String) : ScriptValue() {
    /** Calls the function in [context] with [arguments]. */
    abstract fun call(context: ScriptContext, arguments: List<ScriptValue?>): ScriptValue

    fun b(context: ScriptContext, arguments: List<ScriptValue?>): ScriptValue = call(context, arguments)

    override fun zzf() = "function $name() { [native code] }"
}
