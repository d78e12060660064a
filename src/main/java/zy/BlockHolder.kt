package zy

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds a created, not yet started block ([g]); resuming [g] runs it, and the block's end comes
 * back here as its completion, which clears [g].
 */
class i_2<T> : Continuation<Unit> {
    @JvmField
    var g: Continuation<Unit>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        g = null
        result.getOrThrow()
    }
}
