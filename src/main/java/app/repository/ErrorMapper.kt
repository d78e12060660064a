package app.repository

import app.errors.MessageException
import app.errors.SessionExpiredException
import com.google.gson.JsonParseException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Turns what a repository call throws into an [AppError], and an [AppError] into the line that is logged.
 */
object ErrorMapper {

    /**
     * Branches are tested top to bottom: timeouts, an expired session, HTTP statuses (401/403 are
     * authentication, other 4xx the client's, the rest unknown), unreadable bodies, lost
     * connections, bad arguments; anything else is unknown. A null message becomes "".
     */
    @JvmStatic
    fun toAppError(throwable: Throwable): AppError {
        val message = throwable.message ?: ""
        return when (throwable) {
            is SocketTimeoutException, is TimeoutException -> AppError.TimeoutError(message)
            is SessionExpiredException -> AppError.AuthError(message, 401)
            is HttpException -> when (val code = throwable.code()) {
                401, 403 -> AppError.AuthError("$code - $message", code)
                in 400..499 -> AppError.ClientError("$code - $message", code)
                else -> AppError.UnknownError("$code - $message", code)
            }
            is JsonParseException, is JsonDataException, is JsonEncodingException -> AppError.ParseError(message)
            is IOException -> AppError.UnknownError(message)
            is MessageException -> AppError.ClientError(message)
            is IllegalArgumentException -> AppError.InvalidInputError(message)
            else -> AppError.UnknownError(message)
        }
    }

    @JvmStatic fun fromThrowable(throwable: Throwable): AppError = toAppError(throwable)
    @JvmStatic fun from(throwable: Throwable): AppError = toAppError(throwable)
    @JvmStatic fun map(throwable: Throwable): AppError = toAppError(throwable)
    @JvmStatic fun toUiError(throwable: Throwable): AppError = toAppError(throwable)

    /** "<kind>: <message>", with the status code when there is one. */
    @JvmStatic
    fun toMessage(error: AppError): String {
        val kind = error::class.simpleName ?: "AppError"
        return if (error.code != 0) "$kind (${error.code}): ${error.message}" else "$kind: ${error.message}"
    }

    @JvmStatic fun map(error: AppError): String = toMessage(error)
    @JvmStatic fun message(error: AppError): String = toMessage(error)
    @JvmStatic fun messageOf(error: AppError): String = toMessage(error)
    @JvmStatic fun errorMessage(error: AppError): String = toMessage(error)
    @JvmStatic fun describe(error: AppError): String = toMessage(error)
    @JvmStatic fun toLogMessage(error: AppError): String = toMessage(error)
    @JvmStatic fun toLogString(error: AppError): String = toMessage(error)
    @JvmStatic fun toDomainDefaultError(error: AppError): String = toMessage(error)
}
