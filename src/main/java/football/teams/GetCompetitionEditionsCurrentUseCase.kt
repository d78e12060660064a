package football.teams

import app.async.Async as Result
import app.domain.grid.MetadataCollection
import app.mappers3.ModelMappers
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import jalvaria.TeamEdition

/**
 * The current edition of the competition that the first metadata entry targets; an empty list
 * asks with an empty competition id.
 */
class GetCompetitionEditionsCurrentUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(metaDataCollections: List<MetadataCollection>): Result<AppError, TeamEdition?> =
        try {
            val dto = repository.getEditionsCurrent(metaDataCollections.firstOrNull()?.targetEntityId.orEmpty())
            Result.Success(with(ModelMappers) { dto.toTeamEdition() })
        } catch (t: Throwable) {
            Result.Failure(t.toAppError())
        }
}
