/*
 * Loads the social network list from the page repository, converts it with DtoMappers, and returns
 * it inside Async. Unlike the page loads, a failure is only debug-logged and mapped, with no extra
 * message.
 */
package app.domain.usecases

import app.content.model.SocialNetwork
import app.async.Async
import app.logging.AppLogger
import mappers.DtoMappers
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.PageRepository

class GetSocialNetworksUseCase(
    private val configRepository: PageRepository
) {
    suspend operator fun invoke(): Async<AppError, List<SocialNetwork>> {
        return try {
            val dtoList = configRepository.getSocialNetworks()
            Async.Success(DtoMappers.toSocialNetworks(dtoList))
        } catch (t: Throwable) {
            AppLogger.logger.d(t)
            Async.Failure(ErrorMapper.toAppError(t))
        }
    }
}
