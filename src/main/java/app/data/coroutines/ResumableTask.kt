package app.data.coroutines

/**
 * A task that resumes a continuation with the state it holds: [takeState] hands that state over,
 * [exceptionalResult] finds the error in it (a [CompletedWithError]) and [successfulResult] the value.
 */
abstract class ResumableTask<T> {
    abstract fun takeState(): Any?

    open fun exceptionalResult(state: Any?): Throwable? = (state as? CompletedWithError)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <R> successfulResult(state: Any?): R = state as R
}
