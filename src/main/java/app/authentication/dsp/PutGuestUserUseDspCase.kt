package app.authentication.dsp

import app.content.AppLocale
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.GuestUserRepository
import app.repository.PutGuestUserAction
import app.data.coroutines.a1_2
import app.data.coroutines.g2_2
import error.mapping.DspErrorMapperSecond
import app.async.Async
import app.async.ResultHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class PutGuestUserUseDspCase(
    val guestUserRepository: GuestUserRepository
) {

    suspend operator fun invoke(
        primaryConsents: List<String>,
        secondaryConsents: List<String>
    ): Async<AppError, Unit> {
        return withContext(a1_2.c) {
            val outcome: Async<AppError, Unit> = try {
                // The repository call runs with g2_2.d added to the a1_2.c context. The language
                // and country are read at call time.
                withContext((a1_2.c as CoroutineContext) + g2_2.d) {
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
                r00.a_2.a.d(e)
                val uiError = DspErrorMapperSecond.toUiError(e)
                logMessage(ErrorMapper.toMessage(uiError))
                Async.Failure(uiError)
            }
            ResultHandler.handle(Unit)
            outcome
        }
    }

}
