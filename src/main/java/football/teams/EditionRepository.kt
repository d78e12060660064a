package football.teams

import app.async.Async
import app.competition.CompetitionSkeleton
import app.data.coroutines.toCompetitionSkeleton
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import quavilor.QuaviLor
import retrofit2.HttpException
import retrofit2.Response
import ui.DtoMappers

/**
 * An edition's skeleton (season, rounds, current gameweek) and the man-of-the-match cards of its
 * games, as the calendar, classification and matches tabs load them. A failed request or an empty
 * body is a failure.
 */
class EditionRepository(private val repository: FootballRepository) {

    suspend fun getEditionSkeleton(editionId: String): Async<AppError, CompetitionSkeleton> = load {
        repository.api.getEditionSkeleton("no-cache", editionId, repository.appId).bodyOrThrow().toCompetitionSkeleton()
    }

    /** The competition an edition belongs to, with its season and rounds: the edition's skeleton. */
    suspend fun fetchCompetition(editionId: String): Async<AppError, CompetitionSkeleton> = getEditionSkeleton(editionId)

    /** The man-of-the-match cards of the games whose ids [matchIds] lists, comma-separated. */
    suspend fun getQuaviLor(matchIds: String): Async<AppError, List<QuaviLor>> = load {
        val dto = repository.api.getQuaviLor("gameId", matchIds, "in", repository.appId).bodyOrThrow()
        DtoMappers.quaviLorToModel(dto).data
    }

    /** [getQuaviLor], by the name the matches tab uses. */
    suspend fun fetch(matchIds: String): Async<AppError, List<QuaviLor>> = getQuaviLor(matchIds)

    private fun <T> Response<T>.bodyOrThrow(): T = body().takeIf { isSuccessful } ?: throw HttpException(this)

    private inline fun <T> load(block: () -> T): Async<AppError, T> = try {
        Async.Success(block())
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
