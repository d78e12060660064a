package app.repository

/**
 * Sealed, so a when over AppError can cover every subtype without an else branch.
 */
sealed class AppError(val message: String) {
    class UnknownError(message: String) : AppError(message)
    class InvalidInputError(message: String) : AppError(message)
    class AuthError(message: String) : AppError(message)
    class TimeoutError(message: String) : AppError(message)
    class ParseError(message: String) : AppError(message)
    class ClientError(message: String) : AppError(message)
}
