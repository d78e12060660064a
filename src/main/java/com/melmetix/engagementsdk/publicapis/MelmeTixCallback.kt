package com.melmetix.engagementsdk.publicapis

/** A result or an error message, for callers that don't pass a lambda. */
abstract class MelmeTixCallback<T> {
    abstract fun onResponse(result: T?, error: String?)
}
