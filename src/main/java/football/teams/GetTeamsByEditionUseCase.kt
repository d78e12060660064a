/*
 * Wraps a single repository request in the Paging library so a list screen can collect the teams
 * as PagingData. Errors reach the screen through the onError callback.
 */
package football.teams

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.coroutines.TeamMapper
import app.football.squad.TeamEdition
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import app.teamstats.Group
import kotlinx.coroutines.flow.Flow

/**
 * The teams of an edition as a paged list, sorted by name. The repository answers an edition's
 * teams in one page; a failure reaches [getPaged]'s onError and ends the list.
 */
class GetTeamsByEditionUseCase(val repository: FootballRepository) {

    /**
     * The page size of 20 does not limit anything. The source ignores the requested load size and
     * returns the whole edition at once.
     */
    fun getPaged(source: String, edition: String, onError: (AppError) -> Unit): Flow<PagingData<TeamEdition>> =
        Pager(PagingConfig(pageSize = 20)) { TeamsByEditionSource(edition, onError) }.flow

    private inner class TeamsByEditionSource(
        private val edition: String,
        private val onError: (AppError) -> Unit
    ) : PagingSource<Int, TeamEdition>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TeamEdition> = try {
            // Teams are sorted by "name" with no filters. A null data list yields an empty page
            // instead of an error.
            val teams = repository.getFilteredTeams(edition, "name", null).data.orEmpty()
            // Both keys are null, so the Pager stops after this first page and never asks for a
            // neighbour.
            LoadResult.Page(
                data = teams.map { dto ->
                    val team = TeamMapper.toTeam(dto, null)
                    // Teams from this request carry no group, so each one gets a placeholder Group
                    // with empty fields.
                    TeamEdition(id = team.id, team = team, venue = team.venue, group = Group("", "", "", null))
                },
                prevKey = null,
                nextKey = null
            )
        } catch (t: Throwable) {
            // onError receives the mapped AppError before the Pager gets the raw throwable as its
            // error state.
            onError(t.toAppError())
            LoadResult.Error(t)
        }

        /**
         * A null key means a refresh starts again from load, which returns the same full list.
         */
        override fun getRefreshKey(state: PagingState<Int, TeamEdition>): Int? = null
    }
}
