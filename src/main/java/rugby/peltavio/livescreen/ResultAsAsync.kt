package rugby.peltavio.livescreen

import app.async.Async
import app.async.Async as Result

/** The same outcome as the [Async] the match tabs take: a success keeps its value, a failure its error. */
fun <E, T> Result<E, T>.asAsync(): Async<E, T> = when (this) {
    is Result.Success -> Async.Success(value)
    is Result.Failure -> Async.Failure(error)
}
