package app.usecases.ueno

import app.async.Async
import app.content.model.AccountStatus
import app.logging.AppLogger
import app.mappers3.ModelMappers.toFavourites
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository

/**
 * The Ueno user's favourites (competition, team, player) from the settings service, as an
 * [AccountStatus]. Any error comes back as a Failure.
 */
class GetFavouritesUenoUseCase(
    private val repository: ProfileRepository,
) {
    suspend operator fun invoke(userId: String): Async<AppError, AccountStatus> = try {
        Async.Success(repository.getFavourites(userId).toFavourites())
    } catch (t: Throwable) {
        AppLogger.d(t)
        Async.Failure(ErrorMapper.toAppError(t))
    }
}
