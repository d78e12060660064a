package com.melmetix.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A value computed by a suspending block on first call and kept; a failed run is tried again. */
class Once<T>(private val block: suspend () -> T) {
    private val mutex = Mutex()
    @Volatile private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): T {
        value.takeIf { it !== UNSET }?.let { return it as T }
        return mutex.withLock {
            if (value === UNSET) value = block()
            value as T
        }
    }

    private companion object { val UNSET = Any() }
}

fun <T> suspendLazy(block: suspend () -> T): Once<T> = Once(block)
