package app.repository

/**
 * Sealed, so a when over AppError can cover every subtype without an else branch.
 * [code] is the HTTP or service status behind the error, 0 when there is none.
 */
sealed class AppError(val message: String, val code: Int = 0) {
    class UnknownError(message: String, code: Int = 0) : AppError(message, code)
    class InvalidInputError(message: String, code: Int = 0) : AppError(message, code)
    class AuthError(message: String, code: Int = 0) : AppError(message, code)
    class TimeoutError(message: String, code: Int = 0) : AppError(message, code)
    class ParseError(message: String, code: Int = 0) : AppError(message, code)
    class ClientError(message: String, code: Int = 0) : AppError(message, code)
    /** The request was cancelled (e.g. the user left); screens stay silent about it. */
    class Cancelled(message: String = "", code: Int = 0) : AppError(message, code)
}
