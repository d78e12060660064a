package app.async

/**
 * Outcome of a use case: the same type as [Async]. Callers that qualify its cases
 * (Result.Success …) import it as `app.async.Async as Result`.
 */
typealias Result<E, T> = Async<E, T>
