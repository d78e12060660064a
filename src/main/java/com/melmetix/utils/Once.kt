package com.melmetix.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value computed by a suspending block on first call and kept; a failed run is tried again,
 * and `invoke(true)` computes it anew.
 */
class Once<T>(private val block: suspend () -> T) {
    private val mutex = Mutex()
    private val state = MutableStateFlow<Any?>(UNSET)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(refresh: Boolean = false): T {
        if (!refresh) state.value.takeIf { it !== UNSET }?.let { return it as T }
        return mutex.withLock {
            if (refresh || state.value === UNSET) state.value = block()
            state.value as T
        }
    }

    /** The value, computed on first collection, then each new value. */
    @Suppress("UNCHECKED_CAST")
    fun flow(): Flow<T> = flow {
        invoke()
        emitAll(state.filter { it !== UNSET }.map { it as T })
    }

    private companion object { val UNSET = Any() }
}

fun <T> suspendLazy(block: suspend () -> T): Once<T> = Once(block)
