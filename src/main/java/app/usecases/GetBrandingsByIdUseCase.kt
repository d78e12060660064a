/*
 * Fetches the branding with the given id, maps the DTO to a BrandingConfig and returns it as a
 * success. A throwable from fetching or mapping is logged and wrapped as an AppError failure.
 */
package app.usecases

import app.content.model.BrandingConfig
import app.logging.AppLogger
import app.async.Async as Outcome
import app.async.exhaustive
import app.format.logMessage
import app.mapper3.toBrandingConfig
import app.repository.AppError
import app.repository.BrandingsRepository
import app.repository.toAppError
import app.repository.toMessage as toErrorMessage
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto

class GetBrandingsByIdUseCase(
    private val repository: BrandingsRepository,
) {
    suspend operator fun invoke(id: String): Outcome<AppError, BrandingConfig> {
        val result: Outcome<AppError, BrandingConfig> = try {
            val brandings: BrandingsDto = repository.getBrandingsById(id)
            Outcome.Success(brandings.toBrandingConfig())
        } catch (throwable: Throwable) {
            AppLogger.error(throwable)
            Outcome.Failure(throwable.toAppError())
        }

        // The value of this when is dropped, and its only work is logging a failure's message.
        // Calling exhaustive on it makes it an expression, so each Outcome case needs a branch.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(result.value.toErrorMessage())
        }.exhaustive

        return result
    }
}
