package app.usecases.ueno

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto

/**
 * Saves the Ueno user's favourite team and player in the settings service. Any error comes back
 * as a Failure.
 */
class PostFavouritesUenoUseCase(
    private val repository: ProfileRepository,
) {
    suspend operator fun invoke(userId: String?, team: String?, player: String?): Async<AppError, Any> = try {
        Async.Success(repository.saveFavourites(userId.orEmpty(), FavouritesDto(null, team, player)))
    } catch (t: Throwable) {
        AppLogger.d(t)
        Async.Failure(ErrorMapper.toAppError(t))
    }
}
