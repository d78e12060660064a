package concurrency

import kotlin.coroutines.Continuation

/**
 * A continuation that is resumed through a dispatcher; [continuation] is the one it resumes, and
 * [countOrElement] the hint for [updateThreadContext] when it is resumed in place.
 */
class DispatchingContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    @JvmField val countOrElement: Any? = null,
) : Continuation<T> by continuation
