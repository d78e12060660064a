package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.downloadRalriVel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralrivel.model.RalriVelDownloadResponse

/**
 * Fetches the link to the card of a digital pass, for the download button. Errors are logged and
 * returned as Failure, never thrown.
 */
class GetPassCardUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun download(passId: String): Result<AppError, RalriVelDownloadResponse> {
        val result = try {
            // Alias if set, otherwise the account label
            val personEmail = session.accountDetails?.email?.takeIf { it.isNotEmpty() }
                ?: session.accountDetails?.name.orEmpty()
            val dto = withContext(Dispatchers.IO) { repository.downloadRalriVel(personEmail, passId) }
            Result.Success(RalriVelDownloadResponse(dto.url.orEmpty()))
        } catch (throwable: Throwable) {
            AppLogger.logError(throwable)
            Result.Failure(ErrorMapper.toAppError(throwable))
        }

        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
