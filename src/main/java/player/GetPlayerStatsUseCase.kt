/*
 * Requests a player's tracks, optionally filtered by edition, and maps the body to a list. A null
 * mapped list becomes an empty Success, while any thrown error becomes a logged Failure.
 */
package player

import app.async.Async as Result
import app.logging.AppLogger
import app.mapper3.toTrackList
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import playerdetail.Track
import retrofit2.HttpException

/** The games a player took part in ([trackId] is the player id), limited to the edition [seasonId] when given. */
class GetPlayerStatsUseCase(private val repository: FootballRepository) {
    suspend fun getTracksPlayer(trackId: String?, seasonId: String?): Result<AppError, List<Track>> = try {
        // A null or empty seasonId sends no filter, so tracks from every edition come back;
        // seasonId "e1" sends the key filter[edition][eq] with value "e1".
        val filters = if (seasonId.isNullOrEmpty()) emptyMap() else mapOf("filter[edition][eq]" to seasonId)
        // A null trackId is sent as an empty string rather than failing here.
        val response = repository.api.getTracksPlayer(null, trackId.orEmpty(), null, filters, repository.appId)
        val dto = response.body()
        if (!response.isSuccessful || dto == null) throw HttpException(response)
        Result.Success(dto.toTrackList() ?: emptyList())
    } catch (e: Throwable) {
        AppLogger.instance.error(e)
        Result.Failure(ErrorMapper.fromThrowable(e))
    }
}
