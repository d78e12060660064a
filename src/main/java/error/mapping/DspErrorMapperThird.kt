/*
 * Classifies a throwable into an AppError, and the first branch whose type matches decides:
 * session expiry means a parse error, I/O failures an unknown error, API failures depend on their
 * code, message exceptions mean a client error, and everything else an auth error, with null
 * messages turned into "".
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
object DspErrorMapperThird {

    @JvmStatic
    fun toUiError(throwable: Throwable): AppError =
        when (throwable) {
            is SessionExpiredException -> AppError.ParseError(throwable.message ?: "")
            is IOException, is UnknownHostException -> AppError.UnknownError(throwable.message ?: "")
            is ApiException -> {
                // Codes 404 and 412 get fixed tags ("empty-view", "dsp-error") as ClientError and
                // InvalidInputError, while any other code such as 500 becomes an AuthError that
                // includes the exception message.
                when (throwable.code) {
                    404 -> AppError.ClientError(x_2.b(throwable.code, " - empty-view"))
                    412 -> AppError.InvalidInputError(x_2.b(throwable.code, " - dsp-error"))
                    else -> AppError.AuthError(x_2.b(throwable.code, " - ${throwable.message ?: ""}"))
                }
            }

            is MessageException -> AppError.ClientError(throwable.message ?: "", 0)
            else -> AppError.AuthError(throwable.message ?: "", 0)
        }
}
