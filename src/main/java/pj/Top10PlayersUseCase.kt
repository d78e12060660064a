package pj

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import mappers.toTop10List
import retrofit2.HttpException
import topplayers.Top10List

/**
 * The player rankings (goals, assists, passes…) of an edition; with a [year], only those of that
 * season. A failed request or an empty body is a failure.
 */
class Top10PlayersUseCase(private val repository: FootballRepository) {

    suspend fun loadTop10Players(competitionEdition: String, year: String?): Async<AppError, Top10List> = try {
        val response = repository.api.getTop10Players(
            "no-cache", editionId = competitionEdition, filter0Field = "season", filter0Value = year.orEmpty(),
            sk = repository.appId
        )
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        Async.Success(body.toTop10List())
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
