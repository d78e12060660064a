/*
 * Fetches the default branding, maps it to a BrandingConfig, copies its id, colours, theme and
 * logos into the user session's config, and returns it as a success. A throwable from fetching or
 * mapping is logged and wrapped as an AppError failure. That failure's message is logged again
 * before the same result is returned.
 */
package app.usecases

import app.content.model.BrandingConfig
import app.content.model.UserSession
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

class GetBrandingsDefaultUseCase(
    private val brandingStore: UserSession,
    private val repository: BrandingsRepository,
) {
    suspend operator fun invoke(): Outcome<AppError, BrandingConfig> {
        val result: Outcome<AppError, BrandingConfig> = try {
            val brandings: BrandingsDto = repository.getBrandingsDefault()
            val brandingConfig: BrandingConfig = brandings.toBrandingConfig()

            // The default branding is stored before the result is returned
            brandingStore.run {
                // These writes run only after the fetch and mapping succeed, so a failure leaves
                // the stored default branding as it was. The branding's id is kept as
                // brandingDefaultId.
                config.brandingDefaultId = brandingConfig.id
                config.brandPrimary = brandingConfig.brandPrimary
                config.brandSecondary = brandingConfig.brandSecondary
                config.brandTertiary = brandingConfig.brandTertiary
                config.brandNeutral = brandingConfig.brandNeutral
                config.theme = brandingConfig.theme
                config.brandLogo = brandingConfig.brandLogo
                config.brandLogoBlack = brandingConfig.brandLogoBlack
                config.brandLogoWhite = brandingConfig.brandLogoWhite
            }

            Outcome.Success(brandingConfig)
        } catch (throwable: Throwable) {
            AppLogger.error(throwable)
            Outcome.Failure(throwable.toAppError())
        }

        // Only the Failure branch does any work. Calling exhaustive makes the when an expression,
        // so each Outcome case must have a branch.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(result.value.toErrorMessage())
        }.exhaustive

        return result

    }
}
