package failure

import app.repository.AppError

/**
 * A failed request as a screen handles it: a [Recoverable] one offers a retry, a [Silent] one
 * (the request was cancelled) keeps the user where they are, [Other] is any other. [error] is the
 * error behind it.
 */
sealed class Failure(val error: AppError) {
    class Recoverable(error: AppError) : Failure(error)
    class Silent(error: AppError) : Failure(error)
    class Other(error: AppError) : Failure(error)

    companion object {
        /** A parse error can be retried, a cancelled request is silent. */
        fun of(error: AppError): Failure = when (error) {
            is AppError.ParseError -> Recoverable(error)
            is AppError.Cancelled -> Silent(error)
            else -> Other(error)
        }
    }
}
