package football.teams

import app.async.Async as Result
import app.domain.grid.FormPreset
import app.mappers3.ModelMappers
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import jalvaria.TeamEdition

/**
 * The current edition of the competition a clubs carousel's preset names; a preset without a
 * competition asks with an empty competition id.
 */
class GetCompetitionEditionsCarouselUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(preset: FormPreset): Result<AppError, TeamEdition> =
        try {
            val dto = repository.getEditionsCurrent(preset.competition.orEmpty())
            Result.Success(with(ModelMappers) { dto.toTeamEdition() })
        } catch (t: Throwable) {
            Result.Failure(t.toAppError())
        }
}
