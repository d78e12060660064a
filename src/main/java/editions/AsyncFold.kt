package editions

import app.async.Async

/** [onSuccess] of the value of a success, or [onFailure] of the error of a failure. */
inline fun <E, T, R> Async<E, T>.fold(onSuccess: (T) -> R, onFailure: (E) -> R): R = when (this) {
    is Async.Success -> onSuccess(value)
    is Async.Failure -> onFailure(error)
}
