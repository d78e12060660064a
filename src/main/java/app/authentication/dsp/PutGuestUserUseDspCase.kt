/*
 * Sends the guest user's primary and secondary consents, together with the current locale's
 * language and country, through a PutGuestUserAction on the IO dispatcher and reports the result
 * as Async. A CancellationException is rethrown. Any other Throwable is logged, mapped into an
 * AppError and returned as Failure. ResultHandler.handle(Unit) runs after either outcome.
 */
package app.authentication.dsp

import app.logging.AppLogger
import app.content.AppLocale
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.GuestUserRepository
import app.repository.PutGuestUserAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import error.mapping.DspErrorMapperSecond
import app.async.Async
import app.async.ResultHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class PutGuestUserUseDspCase(
    val guestUserRepository: GuestUserRepository
) {

    suspend operator fun invoke(
        primaryConsents: List<String>,
        secondaryConsents: List<String>
    ): Async<AppError, Unit> {
        return withContext(Dispatchers.IO) {
            val outcome: Async<AppError, Unit> = try {
                // The repository call runs with NonCancellable added to the Dispatchers.IO context. The language
                // and country are read at call time.
                withContext(Dispatchers.IO + NonCancellable) {
                    // A new action is built and invoked at once on each call, so nothing is kept
                    // between calls.
                    PutGuestUserAction(
                        guestUserRepository,
                        AppLocale.languageCode(),
                        AppLocale.countryCode(),
                        primaryConsents,
                        secondaryConsents
                    )()
                }
                Async.Success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.d(e)
                val uiError = DspErrorMapperSecond.toUiError(e)
                logMessage(ErrorMapper.toMessage(uiError))
                Async.Failure(uiError)
            }
            ResultHandler.handle(Unit)
            outcome
        }
    }

}
