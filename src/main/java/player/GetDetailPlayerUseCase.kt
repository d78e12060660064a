/*
 * Fetches one player with caching disabled and maps the body to DetailPlayer. HTTP errors, empty
 * bodies and mapping exceptions all end in the catch, which logs them and maps them to an
 * AppError.
 */
package player

import app.async.Async as Result
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import mappers.DtoMappers
import playerdetail.DetailPlayer
import retrofit2.HttpException

/** A football player's detail from the players endpoint; any failure becomes a Failure. */
class GetDetailPlayerUseCase(private val repository: FootballRepository) {
    /** The same as [invoke]. */
    suspend fun execute(playerId: String): Result<AppError, DetailPlayer> = invoke(playerId)

    suspend operator fun invoke(playerId: String): Result<AppError, DetailPlayer> = try {
        val response = repository.api.getDetailPlayer("no-cache", playerId, repository.appId)
        val dto = response.body()
        // A successful response with a null body is treated like an HTTP error, so callers never
        // receive a Success without data.
        if (!response.isSuccessful || dto == null) throw HttpException(response)
        Result.Success(DtoMappers.toDetailPlayer(dto, null))
    } catch (e: Throwable) {
        AppLogger.instance.error(e)
        Result.Failure(ErrorMapper.fromThrowable(e))
    }
}
