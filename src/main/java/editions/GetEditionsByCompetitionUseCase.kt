/*
 * Fetches a competition's editions from the football repository and turns the response into
 * PeltaRelContent wrapped in a success or failure result. The request filters on enabledSeason
 * equal to "true" and passes the sort key "-start". Any throwable is logged and mapped to an
 * AppError failure, and the result is folded and handed to consume before being returned
 * unchanged.
 */
package editions

import app.async.Async as Result
import async.consume
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import peltarel.PeltaRelContent
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository

class GetEditionsByCompetitionUseCase(
    private val repository: FootballRepository
) {

    suspend fun getEditionsByCompetition(competitionId: String): Result<AppError, PeltaRelContent> {

        // Catches throwables from both the repository call and the DTO conversion.
        val result = runCatching {
            val query = listOf(FilterDto(field = "enabledSeason", value = "true")).encodeQueryMap()
            val dto: EditionsListByCompetitionDto =
                repository.getEditionsByCompetition(
                    competitionId = competitionId,
                    sort = "-start",
                    query = query
                )
            Result.Success(dto.toPeltaRelContent())
        }.onFailure {
            AppLogger.logger.d(it)
        }.getOrElse {
            Result.Failure(ErrorMapper.map(it))
        }

        consume(
            result.fold(
                onSuccess = { it },
                onFailure = { logMessage(ErrorMapper.message(it)) }
            )
        )

        return result

    }

}
