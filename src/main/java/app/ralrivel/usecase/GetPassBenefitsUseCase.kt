/*
 * Resolves the account key from the session, fetches the pass's personal data on the IO
 * dispatcher, and copies it into the model. Any throwable raised along the way is mapped by
 * ErrorMapper into a Failure. Each Failure's mapped message is then passed to logMessage before
 * the result is returned.
 */
package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.RalriVelPersonalDataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralrivel.model.RalriVelPersonalData

/**
 * Reads the personal data held for a digital pass. Missing fields become empty strings; errors are
 * logged and returned as Failure, never thrown.
 */
class GetPassBenefitsUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun getPersonalData(passId: String): Result<AppError, RalriVelPersonalData> {
        // When both the alias and the account label are null or empty, the key becomes "" and the
        // fetch still runs with it.
        val result = try {
            // Alias if set, otherwise the account label
            val personEmail = session.accountDetails?.email?.takeIf { it.isNotEmpty() }
                ?: session.accountDetails?.name.orEmpty()
            // Only the network fetch moves to the IO dispatcher; the session is read on the
            // caller's dispatcher before it.
            val dto = withContext(Dispatchers.IO) {
                RalriVelPersonalDataFetcher(repository, personEmail, passId).fetch()
            }
            // zip falls back to postalCode only when zip is null, so zip "" with postalCode
            // "28001" still gives "".
            Result.Success(
                RalriVelPersonalData(
                    documentNumber = dto.documentNumber.orEmpty(),
                    email = dto.email.orEmpty(),
                    phone = dto.phone.orEmpty(),
                    street = dto.street.orEmpty(),
                    streetType = dto.streetType.orEmpty(),
                    streetNumber = dto.streetNumber.orEmpty(),
                    floor = dto.floor.orEmpty(),
                    floorStair = dto.floorStair.orEmpty(),
                    country = dto.country.orEmpty(),
                    locality = dto.locality.orEmpty(),
                    zip = dto.zip ?: dto.postalCode.orEmpty(),
                    iban = dto.iban.orEmpty(),
                )
            )
        } catch (throwable: Throwable) {
            AppLogger.logError(throwable)
            // The throwable is mapped only after it has been logged, so the log keeps the original
            // stack trace.
            Result.Failure(ErrorMapper.toAppError(throwable))
        }

        // The Success branch only yields its value, which makes the when an expression for
        // exhaustive to check; only Failure writes a log line.
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        // The result goes back unchanged, whichever branch ran.
        return result
    }
}
