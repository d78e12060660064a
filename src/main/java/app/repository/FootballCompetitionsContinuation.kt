/*
 * Holds the value that a suspended getCompetitions call resumes with, then calls that method again
 * with itself as the continuation so it can read the saved result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes FootballRepository.getCompetitions; the sign bit on label marks the call as a resumption.
internal class FootballCompetitionsContinuation(val repository: FootballRepository, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is kept, so a failure reaches getCompetitions as the failure object for it
        // to check.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // The cast to untyped parameters allows the call with null arguments, which the method
        // ignores on resumption.
        @Suppress("UNCHECKED_CAST")
        val getCompetitions = FootballRepository::getCompetitions as (FootballRepository, Any?, Any?, Continuation<Any?>) -> Any?
        return getCompetitions(repository, null, null, this)
    }
}
