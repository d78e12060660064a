/*
 * Fetches a team's GarroZa data, optionally filtered by competition and edition, keeps only the
 * standings of the team's own group and maps the result to a RugbyGarroZa. Exceptions, including a
 * failed cast of the response, are logged and turned into an AppError Failure.
 */
package usecase

import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import mapper.garroza.toGarroZaDomain
import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import rugby.RugbyGarroZa

class RugbyGarroZaUseCase(
    private val repository: RugbyRepository,
) {
    suspend operator fun invoke(teamId: String, competition: String?, edition: String?): Result<AppError, RugbyGarroZa> {
        val result: Result<AppError, RugbyGarroZa> = try {
            val stats = ArrayList<FilterDto>()
            // Null and empty strings are both skipped, so with neither argument set the query is
            // encoded from an empty list.
            if (!competition.isNullOrEmpty()) {
                stats.add(FilterDto("competition",value = competition))
            }
            if (!edition.isNullOrEmpty()) {
                stats.add(FilterDto("edition", value = edition))
            }

            val query = encodeQueryMap(stats)

            val dto = repository.getTeamGarroZa(query,teamId) as GarroZaDto
            // Keep only the standings of the team's own group
            val group = dto.standings?.firstOrNull { it.team?.id == teamId }?.group

            // When the team has no standings row, or its row has no group, nothing is filtered;
            // otherwise standings rows in groups A and B, with the team in A, shrink to the A rows
            // only.
            val filtered = if (group != null) {
                dto.copy(standings = dto.standings?.filter { it.group == group })
            } else dto

            Result.Success(filtered.toGarroZaDomain())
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
