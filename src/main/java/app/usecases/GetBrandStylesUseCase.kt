/*
 * Fetches brand styles, maps them, copies corners, shadows and icon set into the shared session
 * config, and returns the result wrapped in Async.
 */
package app.usecases

import app.async.Async
import app.async.exhaustive
import app.content.model.BrandStyles
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.mapping3.toBrandStyles
import app.repository.AppError
import app.repository.BrandingsRepository
import app.repository.ErrorMapper

class GetBrandStylesUseCase(
    private val state: UserSession,
    private val brandStylesRepository: BrandingsRepository
) {
    suspend operator fun invoke(): Async<AppError, BrandStyles> {
        val result: Async<AppError, BrandStyles> = try {
            val remote = brandStylesRepository.getBrandStyles()

            val brandStyle = remote.toBrandStyles()

            // Reached only when both fetching and mapping succeed, so a failure leaves the
            // session's previous style values untouched.
            with(state.config) {
                brandCorners    = brandStyle.brandCorners
                brandShadows    = brandStyle.brandShadows
                brandIconSet    = brandStyle.brandIconSet
            }

            Async.Success(brandStyle)
        } catch (e: Throwable) {
            // Any throwable, including one thrown while writing the config, is logged and mapped
            // to an AppError Failure.
            AppLogger.error(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }

        // Failures are additionally logged with their readable message
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        // The result is returned unchanged; the when above only adds logging.
        return result
    }
}
