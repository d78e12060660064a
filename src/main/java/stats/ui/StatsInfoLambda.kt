/*
 * Loads competition stats for a FormPreset into a StatsViewModel, then picks the stat leaders and
 * fetches their details. run marks the stats entry as loading, awaits garroZaUseCase and stores
 * the result under the key l_2.m(request). On success it scans the players for the highest goals,
 * assists and saves, then launches a coroutine in viewModelScope. That coroutine fetches the team
 * logo and each leader's player stats in turn and writes successes into maps keyed by the request
 * itself. run returns once that coroutine is launched, not when it finishes.
 */
package stats.ui

import androidx.lifecycle.viewModelScope
import app.domain.grid.FormPreset
import app.gamedetail.stats.StatsListView
import com.google.android.gms.common.api.l_2
import app.async.Async as Result
import config.ConfigMode
import kotlinx.coroutines.launch

class StatsInfoLambda(
    private val viewModel: StatsViewModel,
    private val request: FormPreset
) {
    suspend fun run() {
        // Both branches below overwrite this entry, so the loading state lasts only while the use
        // case runs.
        viewModel.stats[l_2.m(request)] = StatsViewModel.UiStateStats(loading = true)
        // A request with no mode falls back to the MASTER type.
        when (val statsInfo = viewModel.garroZaUseCase(
            competitionId = request.id,
            resourceType = request.mode?.type ?: ConfigMode.MASTER.type,
            seasonId = request.seasonId,
        )) {
            is Result.Failure -> {
                // On failure the failed result is stored for the UI, while selectedStats and the
                // leader ids keep their old values.
                viewModel.stats[l_2.m(request)] = StatsViewModel.UiStateStats(statsInfo = statsInfo)
            }
            is Result.Success -> {
                viewModel.stats[l_2.m(request)] = StatsViewModel.UiStateStats(statsInfo = statsInfo)
                viewModel.selectedStats.value = statsInfo.value
                val players = statsInfo.value.players
                // With no players, the progress maps and id states are not reset, and the three
                // ids below become null, so no player fetch runs.
                if (players.any()) {
                    // Each progress starts at 0f with the first player as holder, so if every
                    // value is 0 or missing, the first player stays the leader.
                    viewModel.goalsProgress[l_2.m(request)] = 0f
                    viewModel.seasonId.value = players.first().player.id

                    viewModel.assistsProgress[l_2.m(request)] = 0f
                    viewModel.competitionId.value = players.first().player.id

                    viewModel.savesProgress[l_2.m(request)] = 0f
                    viewModel.teamId.value = players.first().player.id

                    // Keep the player with the highest goals, assists and saves
                    players.forEach {
                        // Strict > keeps the earliest player on ties: goals of 2, 5 and 5 leave
                        // the second player's id in seasonId with progress 5.
                        if (viewModel.goalsProgress[l_2.m(request)] != null) {
                            // A missing stat counts as 0f, so it can never beat the starting
                            // value.
                            val aux =  StatsListView.getStat(it.stats,"goals") ?: 0f
                            if (aux > viewModel.goalsProgress[l_2.m(request)]!!) {
                                viewModel.goalsProgress[l_2.m(request)] = aux
                                viewModel.seasonId.value = it.player.id
                            }
                        }
                        if (viewModel.assistsProgress[l_2.m(request)] != null) {
                            val aux =  StatsListView.getStat(it.stats,"goalAssists") ?: 0f
                            if (aux > viewModel.assistsProgress[l_2.m(request)]!!) {
                                viewModel.assistsProgress[l_2.m(request)] = aux
                                viewModel.competitionId.value = it.player.id
                            }
                        }
                        if (viewModel.savesProgress[l_2.m(request)] != null) {
                            val aux =  StatsListView.getStat(it.stats,"savesMade") ?: 0f
                            if (aux > viewModel.savesProgress[l_2.m(request)]!!) {
                                viewModel.savesProgress[l_2.m(request)] = aux
                                viewModel.teamId.value = it.player.id
                            }
                        }
                    }
                }
                // The ids are read into locals before the launch, so the coroutine works on the
                // leaders found by this run even if those states change meanwhile.
                val localPlayerId = if (players.any()) viewModel.seasonId.value else null
                val keeperId = if (players.any()) viewModel.competitionId.value else null
                val stannId = if (players.any()) viewModel.teamId.value else null
                // Runs in viewModelScope, so the fetches go on after run returns and are cancelled
                // only with the view model.
                viewModel.viewModelScope.launch {
                    // A failed logo search leaves logos and selectedLogo untouched, and the player
                    // fetches still run.
                    when (val logoResult = viewModel.searchQueryUseCase(
                        resourceType = "teams",
                        seasonId = request.seasonId,
                        query = request.id,
                        verifyRedirect = "true",
                        queryType = QueryType.TEAMS_SEARCH
                    )) {
                        is Result.Failure -> {
                        }
                        is Result.Success -> {
                            // logos and the player maps below are keyed by request, unlike stats
                            // and the progress maps, which use l_2.m(request).
                            viewModel.logos[request] = StatsViewModel.UiStateLogos(statsInfo = logoResult)
                            viewModel.selectedLogo.value = logoResult.value
                        }
                    }

                    if (localPlayerId != null) {
                        // The three player fetches run one after another in this coroutine, so a
                        // slow call delays the next. Each empty failure branch leaves that map's
                        // old entry and selected state in place.
                        when (val stats = viewModel.playersUseCase(
                            teamId = request.id,
                            player = localPlayerId,
                            queryType = QueryType.PLAYER_STATS
                        )) {
                            is Result.Failure -> {
                            }
                            is Result.Success -> {
                                viewModel.localPlayer[request] = StatsViewModel.UiStateLocalPlayer(statsInfo = stats)
                                viewModel.selectedLocalPlayer.value = stats.value
                            }
                        }
                    }

                    if (keeperId != null) {
                        when (val keeper = viewModel.playersUseCase(
                            teamId = request.id,
                            player = keeperId,
                            queryType = QueryType.PLAYER_STATS
                        )) {
                            is Result.Failure -> {
                            }
                            is Result.Success -> {
                                viewModel.keeper[request] = StatsViewModel.UiStateKeeper(statsInfo = keeper)
                                viewModel.selectedKeeper.value = keeper.value
                            }
                        }
                    }

                    if (stannId != null) {
                        when (val stann = viewModel.playersUseCase(
                            teamId = request.id,
                            player = stannId,
                            queryType = QueryType.PLAYER_STATS
                        )) {
                            is Result.Failure -> {
                            }
                            is Result.Success -> {
                                viewModel.stann[request] = StatsViewModel.UiStateStann(statsInfo = stann)
                                viewModel.selectedStann.value = stann.value
                            }
                        }
                    }
                }
            }
        }
    }
}
