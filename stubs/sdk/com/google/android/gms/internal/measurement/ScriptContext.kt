// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): the scope a script runs in.
package com.google.android.gms.internal.measurement

open class ScriptContext(private val parent: ScriptContext? = null) {
    private val variables = mutableMapOf<String, ScriptValue>()

    /** Evaluates [value] in this scope; a value that is already evaluated stands for itself. */
    open fun evaluate(value: ScriptValue): ScriptValue = value

    fun d(value: ScriptValue): ScriptValue = evaluate(value)

    fun get(name: String): ScriptValue = variables[name] ?: parent?.get(name) ?: k_2()

    fun set(name: String, value: ScriptValue) {
        variables[name] = value
    }
}
