/*
 * Loads the classification for one edition, narrowed to the team held in a FormPreset state. It
 * builds a list of FilterDto entries, encodes them into a query map and calls the repository with
 * false as the final flag. A successful call is mapped to ClassificationInfo and wrapped in a
 * Success. Any Throwable is logged and turned into a Failure carrying an AppError.
 */
package domain.classification

import classification.ClassificationInfo
import app.domain.grid.FormPreset as BelvoTixUiState
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.async.Async as Result
import app.async.ResultHandler
import app.logging.AppLogger
import mappers.ClassificationMapper

class ClassificationUseCase(
    private val repository: FootballRepository,
) {

    suspend fun fetchClassificationForTeam(
        state: BelvoTixUiState,
        editionId: String,
    ): Result<AppError, ClassificationInfo> {
        return try {
            // The filter list starts empty. A state whose teamId is "42" adds one FilterDto with
            // field "team" and value "42". A null teamId adds nothing, so the request has no team
            // filter.
            val filters = mutableListOf<FilterDto>()
            state.teamId?.let { value -> filters.add(FilterDto(field = "team", value = value)) }

            // The edition id and the encoded filters are passed by position, not by name.
            val dto = repository.getClassificationBySource(
                editionId,
                filters.encodeQueryMap(),
                false,
            )
            val result: Result<AppError, ClassificationInfo> =
                Result.Success(ClassificationMapper.toClassification(dto))

            // The result here is always a Success, so the logging branch cannot run.
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.toLogMessage(result.error))
                }
            )

            result

        } catch (throwable: Throwable) {
            // Any exception from the request or the mapping ends here and is logged first.
            AppLogger.d(throwable)
            val result: Result<AppError, ClassificationInfo> =
                Result.Failure(ErrorMapper.toAppError(throwable))

            // The result here is always a Failure, so the error's log message is written.
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.toLogMessage(result.error))
                }
            )

            result
        }
    }
}
