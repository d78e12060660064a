package app.data.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A coroutine started in place that restores the thread context itself when it completes. */
interface UndispatchedCompletion {
    /** Whether the caller must still restore the thread context (false when this coroutine will). */
    fun clearThreadContext(): Boolean
}

/**
 * The coroutine of [continuation]'s chain that was started in place and keeps [oldValue] to restore,
 * or null: nothing here starts coroutines in place with a thread context, so the caller restores it.
 */
@Suppress("UNUSED_PARAMETER")
fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? = null
