/*
 * Turns any throwable into an AppError by type, and the first matching branch wins: session expiry
 * becomes a parse error, I/O failures an unknown error, API errors are split by code, message
 * exceptions become a client error, and anything else an auth error. A null message becomes "".
 */
package error.mapping

import androidx.core.content.x_2
import app.errors.MessageException
import app.errors.SessionExpiredException
import app.repository.AppError
import com.weldaria.maker.repositories.remote.ApiException
import java.io.IOException
import java.net.UnknownHostException

/** Maps low-level/network/data exceptions to [AppError]. */
object BasicErrorMapper {

    @JvmStatic
    fun toUiError(throwable: Throwable): AppError =
        when (throwable) {
            is SessionExpiredException -> AppError.ParseError(throwable.message ?: "")
            is IOException, is UnknownHostException -> AppError.UnknownError(throwable.message ?: "")
            is ApiException -> {
                when (throwable.code) {
                    // Code 404 yields a ClientError built from 404 and " - empty-view", discarding
                    // the message, while other codes keep it.
                    404 -> AppError.ClientError(x_2.b(throwable.code, " - empty-view"))
                    else -> AppError.AuthError(x_2.b(throwable.code, " - ${throwable.message ?: ""}"))
                }
            }

            is MessageException -> AppError.ClientError(throwable.message ?: "", 0)
            else -> AppError.AuthError(throwable.message ?: "", 0)
        }
}
