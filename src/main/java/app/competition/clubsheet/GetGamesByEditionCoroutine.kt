/*
 * Loads one competition edition and its games into the view model, then ends the loading state.
 * The competition is fetched first, and only if that succeeds are the optional round, group,
 * gameweek and team filters turned into FilterDto entries. Those entries are encoded as a query
 * map and sent with the same id to the games repository. A non-empty game list gets its
 * broadcasters, is published to matches and, when peltaVioEnabled is set, is passed to
 * QuaviLorCoroutine. A failed competition fetch, a failed games fetch or an empty game list sets
 * error to true and loading to false before updateState runs.
 */
package app.competition.clubsheet

import app.async.Async
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import fixtures.MatchweekFixture
import kotlinx.coroutines.launch

/**
 * A null filter argument is left out of the query instead of being sent as an empty value.
 */
internal class GetGamesByEditionCoroutine(
    private val viewModel: BaseViewModelModule,
    private val editionParams: MatchweekFixture,
    private val roundFilter: String?,
    private val groupFilter: String?,
    private val gameweekFilter: String?,
    private val teamFilter: String?
) {
    suspend operator fun invoke() {
        val id = editionParams.id
        // The competition is stored before games are requested, so it stays set even if the games
        // call fails later.
        when (val competitionResult = viewModel.editionRepository.fetchCompetition(id)) {
            is Async.Success -> {
                val competition = competitionResult.value
                viewModel.competition.value = competition

                val listOfFilters: MutableList<FilterDto> = mutableListOf()
                // Only round is given condition "in", while the other filters are built without a
                // condition argument. With only roundFilter "1" and teamFilter "7" set, the list
                // holds two entries, round then team.
                this.roundFilter?.let { filterRound ->
                    listOfFilters.add(FilterDto(field = "round", condition = "in", value = filterRound))
                }
                this.groupFilter?.let { filterGroup ->
                    listOfFilters.add(FilterDto(field = "group", value = filterGroup))
                }
                this.gameweekFilter?.let { filterGameweek ->
                    listOfFilters.add(FilterDto(field = "gameweek", value = filterGameweek))
                }
                this.teamFilter?.let { filterTeam ->
                    listOfFilters.add(FilterDto(field = "team", value = filterTeam))
                }

                when (val gameEditionsResult = viewModel.gamesRepository.getGamesByEdition(
                    id, encodeQueryMap(listOfFilters)
                )
                ) {
                    is Async.Success -> {
                        val calendarCompetition = gameEditionsResult.value

                        if (calendarCompetition.games.isNotEmpty()) {
                            val games = calendarCompetition.games
                            // Broadcasters are requested once for all game ids together, not once
                            // per game.
                            when (val broadcastersResult = viewModel.broadcastersRepository.getBroadcastersList(
                                games.map { it.gameId }
                            )
                            ) {
                                is Async.Success -> {
                                    val broacastersOfGames = broadcastersResult.value
                                    // Each game takes the broadcasters of the first entry whose
                                    // gameId matches. When no entry matches it gets null, which
                                    // replaces any earlier value.
                                    games.forEach { game ->
                                        game.broadcasters =
                                            broacastersOfGames.firstOrNull { broadcasterGame ->
                                                broadcasterGame.gameId == game.gameId
                                            }?.broadcasters
                                    }
                                }

                                is Async.Failure -> { /* Broadcasters can fail silently */
                                }
                            }

                            // Games are published whether or not the broadcaster call succeeded,
                            // so they can reach the UI without broadcasters.
                            viewModel.matches.value = games

                            if (viewModel.appConfig.settings.peltaVioEnabled) {
                                // This launch is not awaited, so loading is cleared and the state
                                // is updated while the QuaviLor fetch may still be running.
                                viewModel.viewModelScope.launch {
                                    QuaviLorCoroutine(
                                        matches = games, viewModel = viewModel
                                    ).invoke()
                                }
                            }
                            viewModel.loading.value = false
                            viewModel.updateState()
                        } else {
                            // An empty game list is reported as an error, the same way as a failed
                            // request.
                            viewModel.error.value = true
                            viewModel.loading.value = false
                            viewModel.updateState()
                        }
                    }

                    is Async.Failure -> {
                        viewModel.loading.value = false
                        viewModel.error.value = true
                        viewModel.updateState()
                    }
                }
            }

            is Async.Failure -> {
                viewModel.loading.value = false
                viewModel.error.value = true
                viewModel.updateState()
            }
        }
    }
}
