/*
 * Fetches the editions of one competition from the rugby repository, asking only for those flagged
 * as enabled seasons, and maps the response into domain RugbyEdition objects. Any exception from
 * the request or the mapping is logged and turned into a Failure carrying an AppError. A Failure
 * also has its mapped message logged before the same Result is returned.
 */
package usecase

import app.format.logMessage
import app.mapping.toEditions
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import rugby.RugbyEdition

class RugbyEditionsByCompetitionUseCase(
    private val repository: RugbyRepository,
) {
    suspend operator fun invoke(competitionId: String): Result<AppError, List<RugbyEdition>> {
        val result: Result<AppError, List<RugbyEdition>> = try {
            val filters = ArrayList<FilterDto>()
            // This is the only filter added, so the encoded query map always carries just the
            // enabledSeason=true condition.
            filters.add(FilterDto("enabledSeason", value = "true"))
            val map = encodeQueryMap(filters)
            val dto = repository.getEditionsByCompetition(competitionId, "-start", map)
            val editions = toEditions  (dto)
            Result.Success(editions)

        } catch (t: Throwable) {
            AppLogger.d(t)
            Result.Failure(ErrorMapper.toAppError(t))
        }
        // Failures are logged; the result itself is returned unchanged
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
