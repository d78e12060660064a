package core

import app.async.Async
import app.repository.AppError

/** The outcome of a sign-in step: its value, or the error it failed with. */
sealed class AppResult<out T> {
    data class Success<out T>(val value: T) : AppResult<T>()
    data class Failure(val error: AppError) : AppResult<Nothing>()
}

/** The same outcome as an [AppResult]; a success without a value keeps null. */
@Suppress("UNCHECKED_CAST")
fun <T> Async<AppError, T>.toAppResult(): AppResult<T?> = when (this) {
    is Async.Success -> AppResult.Success(value as T?)
    is Async.Failure -> AppResult.Failure(error)
}
