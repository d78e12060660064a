/*
 * Asks resendEmailSuspend, on the IO dispatcher, to resend the booking email for a reservation.
 * Its raw result is wrapped as Async.Success, and any thrown error as Async.Failure. The outcome
 * is handed to Async.ResultHandler before it is returned.
 */
package app.ralrivel.usecase

import app.logging.AppLogger
import app.async.Async
import app.content.model.UserSession
import app.format.logMessage
import app.repository.AppError
import app.repository.toAppError
import app.repository.ProfileRepository
import app.repository.resendEmailSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use Case: Reenvía el email de la reserva de entrada
 */

class ResendEmailBookTicketUseCase(private val repository: UserSession, private val service: ProfileRepository) {

    suspend operator fun invoke(email: String, reservationId:String) : Async<AppError, Any> =
        try {

            // The identifier sent with the request is the non-empty session email, else the
            // account name, else an empty string.
            val recover = withContext(Dispatchers.IO) { resendEmailSuspend(service,repository.accountDetails?.email?.takeUnless{ it.isEmpty()} ?: repository.accountDetails?.name ?: "",  email ,reservationId) }
            Async.Success(recover)
        } catch (throwable: Throwable) {
            AppLogger.error(throwable)
            Async.Failure(throwable.toAppError())
        }.also{
            when(it) {
                is Async.Success->{
                    Async.ResultHandler.handle(it.data)
                }
                is Async.Failure->{
                    logMessage(it.error.message)
                    // Failures reach the handler as Unit, so only the logged message keeps the
                    // error detail.
                    Async.ResultHandler.handle(Unit)
                }
            }
        }
}
