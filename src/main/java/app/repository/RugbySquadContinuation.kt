/*
 * Holds the value that a suspended getSquad call resumes with, then calls that method again with
 * itself as the continuation so it can read the saved result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes RugbyRepository.getSquad; the sign bit on label marks the call as a resumption.
internal class RugbySquadContinuation(val repository: RugbyRepository, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is kept, so a failure reaches getSquad as the failure object for it to
        // check.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // The cast to untyped parameters allows the call with a null argument, which the method
        // ignores on resumption.
        @Suppress("UNCHECKED_CAST")
        val getSquad = RugbyRepository::getSquad as (RugbyRepository, Any?, Continuation<Any?>) -> Any?
        return getSquad(repository, null, this)
    }
}
