package app.authentication.dsp

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ConsentsRepository
import app.repository.PutFanMeConsentsContinuation
import error.mapping.DspErrorMapperSecond

/**
 * Stores the fan's answers to the consents with the DSP service: [acceptedConsents] given,
 * [rejectedConsents] refused, for the fan addressed by [token] (its DSP user id). Any error comes
 * back as a Failure.
 */
class PutFanMeConsentsBlock(
    private val repository: ConsentsRepository,
    private val token: String,
    private val acceptedConsents: List<String>,
    private val rejectedConsents: List<String>,
) {
    suspend operator fun invoke(): Async<AppError, Unit> = try {
        PutFanMeConsentsContinuation(acceptedConsents, rejectedConsents, repository, token).putFanMeConsents()
        Async.Success(Unit)
    } catch (t: Throwable) {
        AppLogger.d(t)
        Async.Failure(DspErrorMapperSecond.toUiError(t))
    }
}
