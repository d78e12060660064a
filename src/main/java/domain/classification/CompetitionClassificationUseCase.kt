/*
 * Loads the classification for the edition held in a FormPreset state, optionally narrowed by
 * round and group. Filters are taken from the state, encoded into a query map and sent to the
 * repository with false as the final flag. A successful call is mapped to ClassificationInfo and
 * returned as a Success. Any Throwable is logged and returned as a Failure wrapping an AppError.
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

class CompetitionClassificationUseCase(
    private val repository: FootballRepository,
) {

    suspend fun fetchCompetitionClassification(
        state: BelvoTixUiState,
    ): Result<AppError, ClassificationInfo> {
        return try {
            val filters = mutableListOf<FilterDto>()
            // The round filter is added before the group filter. A state with round "3" and group
            // "A" yields two filters in that order. A null field is skipped.
            state.round?.let { value -> filters.add(FilterDto(field = "round", value = value)) }
            state.group?.let { value -> filters.add(FilterDto(field = "group", value = value)) }
            // When editionId is null, the request is still made, with an empty id instead of
            // failing early.
            val competitionId = state.editionId ?: ""

            val dto = repository.getClassificationBySource(
                competitionId,
                filters.encodeQueryMap(),
                false,
            )
            val result: Result<AppError, ClassificationInfo> =
                Result.Success(ClassificationMapper.toClassification(dto))

            // The result here is a Success, so only the first branch is evaluated.
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.toLogMessage(result.error))
                }
            )

            result

        } catch (throwable: Throwable) {
            // Both repository and mapping failures are caught here, and the throwable is logged
            // before it is converted.
            AppLogger.d(throwable)
            val result: Result<AppError, ClassificationInfo> =
                Result.Failure(ErrorMapper.toAppError(throwable))

            // The result here is always a Failure, so its mapped message is logged.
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
