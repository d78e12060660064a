/*
 * Asks recoverTicketSuspend, on the IO dispatcher, to recover a ticket for the given email. Its
 * raw result is returned as Async.Success, and any thrown error is returned as Async.Failure.
 * Either outcome also goes to Async.ResultHandler.
 */
package app.ralrivel.usecase

import app.logging.AppLogger
import app.async.Async
import app.content.model.UserSession
import app.format.logMessage
import app.repository.AppError
import app.repository.toAppError
import app.repository.ProfileRepository
import app.repository.recoverTicketSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use Case: Recupera una entrada en digital pass
 */

class RecoverTicketUseCase(private val repository: UserSession, private val service: ProfileRepository) {

    suspend operator fun invoke(email: String, ticket:String) : Async<AppError, Any> =
        try {
            // The account identifier falls back from a non-empty session email to the account
            // name, then to an empty string. Unlike the login call, this block has no
            // NonCancellable, so cancelling the caller can stop it.
            val recover = withContext(Dispatchers.IO) { recoverTicketSuspend(service,repository.accountDetails?.email?.takeUnless{ it.isEmpty()} ?: repository.accountDetails?.name ?: "",  email ,ticket) }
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
                    Async.ResultHandler.handle(Unit)
                }
            }
        }
}
