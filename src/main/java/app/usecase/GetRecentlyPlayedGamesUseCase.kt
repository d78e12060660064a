package app.usecase

import app.async.Async as Result
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import config.ConfigMode
import games.CalendarCompetition
import retrofit2.HttpException
import ui.DtoMappers

/**
 * The last [pageSize] games a team played in a competition ([seasonId]), from the client's or the
 * master data ([modeType]). A failed request is a failure.
 */
class GetRecentlyPlayedGamesUseCase(private val repository: FootballRepository) {

    suspend fun execute(modeType: String, teamId: String, seasonId: String, pageSize: Int): Result<AppError, CalendarCompetition?> = try {
        val prefix = if (modeType == ConfigMode.MASTER.type) "makerapp/msfootball/api/master/" else "makerapp/msfootball/api/app/"
        val response = repository.api.getRecentlyPlayedGames("no-cache", prefix, teamId, seasonId, pageSize, repository.appId)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        Result.Success(DtoMappers.gamesDataInfoToModel(body))
    } catch (e: Throwable) {
        AppLogger.error(e)
        Result.Failure(ErrorMapper.toAppError(e))
    }
}
