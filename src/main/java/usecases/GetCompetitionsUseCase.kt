/*
 * Fetches the competition list with the caller's sort and filters and maps it with
 * toCompetitionListModel into CompetitionHubData inside an Outcome.
 */
package usecases

import app.async.Async as Outcome
import app.async.exhaustive
import app.format.logMessage
import app.logging.AppLogger
import app.mapper.DtoMapper.Companion.toCompetitionListModel
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import hub.CompetitionHubData

/** The competitions that pass [filters], in the [sort] order (e.g. those with a hub, by name). */
class GetCompetitionsUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(sort: String, filters: List<FilterDto>): Outcome<AppError, CompetitionHubData> {
        val result: Outcome<AppError, CompetitionHubData> = try {
            // The filter list is encoded into a query map here, so callers pass plain FilterDto
            // values rather than an encoded map.
            Outcome.Success(repository.getCompetitions(sort, filters.encodeQueryMap()).toCompetitionListModel())
        } catch (e: Throwable) {
            // Any exception is logged and turned into a Failure by ErrorMapper.fromThrowable; the
            // when below logs its message as well.
            AppLogger.error(e)
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
