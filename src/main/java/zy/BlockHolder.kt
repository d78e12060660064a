package zy

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds a created, not yet started block ([pendingBlock]); resuming [pendingBlock] runs it, and
 * the block's end comes back here as its completion, which clears [pendingBlock].
 */
class BlockHolder<T> : Continuation<Unit> {
    @JvmField
    var pendingBlock: Continuation<Unit>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        pendingBlock = null
        result.getOrThrow()
    }
}
