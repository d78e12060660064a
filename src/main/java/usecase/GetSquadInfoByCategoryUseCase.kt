package usecase

import app.async.Async
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.football.squad.Squad
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import mappers.toSquadModel

/**
 * Loads the squad that a squad-tabs module shows: the preset's team, or the page metadata's
 * target ([season] as the screen passes it) when the preset names none.
 */
class GetSquadInfoByCategoryUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(metadata: MetadataCollection?, preset: FormPreset, season: String?): Async<AppError, Squad> =
        try {
            val teamId = preset.team.ifEmpty { season ?: metadata?.targetEntityId.orEmpty() }
            Async.Success(repository.getSquad(teamId).toSquadModel())
        } catch (t: Throwable) {
            Async.Failure(t.toAppError())
        }
}
