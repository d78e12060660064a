/*
 * Backs the team comparator screen. It loads the teams a user can pick from and keeps two lists in
 * Compose state: a full list and a visible list that follows the current query. It also fetches
 * stats for one team in a chosen competition. loadTeams fills allTeams on unfiltered loads and
 * visibleTeams on every load. It can then move a selected team to the front of the visible list,
 * fetching that team separately when allTeams lacks it. loadStandingsForCompetition sorts the
 * competition by the types of its rounds and returns stats through a callback, built from the
 * classification, from the team's game chosen by loadGamesByEdition, or from both.
 */
package app.comparator.teams

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async as Result
import app.navigation.ComparatorNavigation
import app.competition.CompetitionSkeleton
import app.football.squad.Team
import app.teams.GetTeamsUseCase
import app.teams.stats.RoundsType
import app.teams.stats.TeamStatsInfo
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import domain.classification.ClassificationFilterUseCase
import football.teams.GetGamesByEditionUseCase
import football.teams.GetTeamInfoUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Team ids and the competition id are read from the saved state once, at construction. team1Id and
 * team2Id fall back to an empty string and are vars that callers can reassign.
 */
class ComparatorTeamsViewModel(
    val savedStateHandle: SavedStateHandle,
    private val teamsUseCase: GetTeamsUseCase,
    private val classificationFilterUseCase: ClassificationFilterUseCase,
    private val gamesByEditionUseCase: GetGamesByEditionUseCase,
    val teamInfoUseCase: GetTeamInfoUseCase,
) : ViewModel() {

    /**
     * Shared by every stats request in this class. Each request sets it back to false when it
     * ends, whether it succeeded or failed.
     */
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    /**
     * True from the start of loadTeams until its coroutine exits. Every exit path below sets it
     * back to false.
     */
    val isTeamsLoading = mutableStateOf(false)

    /** Whether the teams' selection screen waits for the teams (it shows its progress bar meanwhile). */
    val isTeamsScreenEnabled get() = isTeamsLoading

    /** Whether the teams' comparison shows its stats sections below the two teams' cards. */
    val isStatsViewEnabled = mutableStateOf(true)
    /**
     * The last unfiltered team list. findTeamById searches only this list, so a query load leaves
     * it untouched and a selected team can still be found during a search.
     */
    val allTeams = mutableStateOf<List<Team>?>(null)
    /**
     * What the picker shows: the result of the latest load, with or without a query, possibly with
     * a selected team moved to the front. It stays null until the first load ends.
     */
    val visibleTeams = mutableStateOf<List<Team>?>(null)
    var team1Id: String = savedStateHandle.get<String>("team1Id") ?: ""
    var team2Id: String = savedStateHandle.get<String>("team2Id") ?: ""
    private val competitionId: String? = savedStateHandle.get<String>("competitionId")

    fun loadTeams(
        competition: ComparatorNavigation? = null,
        selectedTeamId: String? = null,
        query: String? = null,
    ) {
        isTeamsLoading.value = true

        viewModelScope.launch {
            // A non-empty competitionMaster switches to master mode and becomes the filtered
            // competition; otherwise the competition's own id is used. For example, master "m1"
            // with id "c1" gives mode "master" and filter "m1", while an empty master with id "c1"
            // gives "client" and "c1".
            val mode = if (competition?.competitionMaster.orEmpty().isNotEmpty()) "master" else "client"
            val effectiveCompetitionId = competition?.competitionMaster.orEmpty()
                .ifEmpty { competition?.id.orEmpty() }

            // The competition filter is always sent. The "q" filter is added only for a non-empty
            // query; otherwise listOfNotNull drops the null.
            val filters = listOfNotNull(
                FilterDto(field = "filterCompetition", condition = "eq", value = effectiveCompetitionId),
                if (!query.isNullOrEmpty()) FilterDto(field = "q", value = query) else null
            )

            when (val result = teamsUseCase(
                mode = mode,
                sortBy = "-gamesPlayed,-goals,name",
                filter = filters,
            )) {
                is Result.Failure -> {
                    // On failure both lists are emptied, so the picker shows no teams instead of
                    // the previous result.
                    allTeams.value = emptyList()
                    visibleTeams.value = emptyList()
                    isTeamsLoading.value = false
                }

                is Result.Success -> {
                    val teams = result.value
                    // An empty unfiltered result also clears allTeams; a query with no matches
                    // keeps it.
                    if (teams.isEmpty()) {
                        // With a query, only visibleTeams is cleared, so a search with no matches
                        // keeps the full list for later lookups.
                        if (query.isNullOrEmpty()) allTeams.value = emptyList()
                        visibleTeams.value = emptyList()
                        isTeamsLoading.value = false
                        return@launch
                    }

                    // Only an unfiltered load replaces allTeams, which keeps it the full list that
                    // findTeamById searches.
                    if (query.isNullOrEmpty()) {
                        allTeams.value = teams
                    }

                    visibleTeams.value = teams

                    if (selectedTeamId.isNullOrEmpty()) {
                        isTeamsLoading.value = false
                        return@launch
                    }

                    // A selected team already in allTeams is put at the front of the visible list,
                    // even when the current query results do not contain it.
                    findTeamById(selectedTeamId)?.let { team ->
                        pinTeamToTop(team)
                        isTeamsLoading.value = false
                        return@launch
                    }

                    // With a query, a selected team missing from allTeams is not fetched.
                    if (!query.isNullOrEmpty()) {
                        isTeamsLoading.value = false
                        return@launch
                    }

                    // The selected team is not among the loaded ones: fetch it and pin it on top
                    when (val teamResult = async { teamInfoUseCase(selectedTeamId) }.await()) {
                        is Result.Success -> {
                            pinTeamToTop(teamResult.value)
                        }

                        is Result.Failure -> Unit
                    }

                    // Reached after the single-team fetch whether it succeeded or not. On failure,
                    // visibleTeams stays as loaded.
                    isTeamsLoading.value = false


                }
            }
        }

    }

    /**
     * Returns null before any successful unfiltered load, or for an id that is not in allTeams.
     */
    fun findTeamById(teamId: String): Team? {
        return allTeams.value?.firstOrNull { it.id == teamId }
    }

    /**
     * Removes any entry with the same id before inserting at index 0, so the team appears once.
     * Pinning C in [A, B, C] gives [C, A, B], and pinning D gives [D, A, B, C]. A new list is
     * assigned to the state. When visibleTeams is null it stays null.
     */
    private fun pinTeamToTop(team: Team) {
        val updatedTeams = visibleTeams.value?.toMutableList()
        updatedTeams?.let {
            it.removeIf { existingTeam -> existingTeam.id == team.id }
            it.add(0, team)
        }
        visibleTeams.value = updatedTeams
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun loadStandingsForCompetition(
        competition: CompetitionSkeleton,
        teamId: String,
        onStandingsLoaded: (TeamStatsInfo) -> Unit
    ) {
        // When the competition has no rounds or teamId is empty, nothing is requested and the
        // callback is never called.
        if (competition.rounds.isNotEmpty() && teamId.isNotEmpty()) {
            setLoading(true)
            // Classify the competition by the types of its rounds
            val roundsType = when {
                // Examples: [table] gives TABLE_ONLY, and a single round of any other type gives
                // ONE_CUP_ROUND. [table, table] gives TABLE_ONLY and [cup, cup] gives
                // SEVERAL_CUP_ROUNDS. [table, cup], or any longer list with another type, gives
                // SEVERAL_MIX_ROUNDS.
                competition.rounds.size == 1 && competition.rounds.first().type == "table" -> RoundsType.TABLE_ONLY
                competition.rounds.size == 1 -> RoundsType.ONE_CUP_ROUND
                competition.rounds.all { it.type == "table" } -> RoundsType.TABLE_ONLY
                competition.rounds.all { it.type == "cup" } -> RoundsType.SEVERAL_CUP_ROUNDS
                else -> RoundsType.SEVERAL_MIX_ROUNDS
            }

            when (roundsType) {
                RoundsType.TABLE_ONLY -> {
                    if (!isLoading.value) {
                        setLoading(true)
                    }
                    // Table only: the edition's classification, filtered by team, supplies
                    // position and points.
                    viewModelScope.launch {
                        val filteredClassification = listOfNotNull(
                            FilterDto(field = "team", value = teamId)
                        ).encodeQueryMap()

                        when (val result = classificationFilterUseCase.fetchFilteredClassification(
                            competition.edition.id,
                            filteredClassification,
                            true
                        )) {
                            is Result.Success -> {
                                // The row is matched by team id once more. If no row matches,
                                // position and points become empty strings, but the callback still
                                // runs.
                                val item = result.value.data.firstOrNull { it.team.id == teamId }
                                val position = item?.let { it.position.toString() } ?: ""
                                val points = item?.let { it.points.toInt().toString() } ?: ""
                                onStandingsLoaded(
                                    TeamStatsInfo(
                                        position = position,
                                        points = points
                                    )
                                )
                                setLoading(false)
                            }

                            is Result.Failure -> {
                                // On failure the callback is not called; only the loading flag is
                                // cleared.
                                setLoading(false)
                            }
                        }
                    }

                }

                // A cup with one round needs only the round of the team's game. The callback
                // passes on just round from the TeamStatsInfo built by loadGamesByEdition.
                RoundsType.ONE_CUP_ROUND -> {
                    loadGamesByEdition(
                        competitionId = competition.edition.id,
                        teamId = teamId,
                        roundsType = RoundsType.ONE_CUP_ROUND,
                        onEditionLoaded = { games ->
                            onStandingsLoaded(
                                TeamStatsInfo(round = games.round)
                            )
                        }
                    )
                }

                RoundsType.SEVERAL_CUP_ROUNDS -> {
                    loadGamesByEdition(
                        competitionId = competition.edition.id,
                        teamId = teamId,
                        roundsType = RoundsType.SEVERAL_CUP_ROUNDS,
                        onEditionLoaded = { games ->
                            onStandingsLoaded(
                                TeamStatsInfo(round = games.round)
                            )
                        }
                    )

                }

                // Mixed rounds: the classification is fetched first, then the game. The callback
                // runs only when both succeed and a game is found. It combines round and group
                // from the game with position and points from the classification row.
                RoundsType.SEVERAL_MIX_ROUNDS -> {
                    if (!isLoading.value) {
                        setLoading(true)
                    }
                    viewModelScope.launch {
                        val filteredClassification = listOfNotNull(
                            FilterDto(field = "team", value = teamId)
                        ).encodeQueryMap()

                        when (val result = classificationFilterUseCase.fetchFilteredClassification(
                            competition.edition.id,
                            filteredClassification,
                            true
                        )) {
                            is Result.Success -> {
                                // item is captured here and read inside the game callback, after
                                // the second request.
                                val item = result.value.data.firstOrNull { it.team.id == teamId }
                                loadGamesByEdition(
                                    competitionId = competition.edition.id,
                                    teamId = teamId,
                                    roundsType = RoundsType.SEVERAL_MIX_ROUNDS,
                                    onEditionLoaded = { games ->
                                        val position = item?.let { it.position.toString() } ?: ""
                                        val points = item?.let { it.points.toInt().toString() } ?: ""
                                        onStandingsLoaded(
                                            TeamStatsInfo(
                                                round = games.round,
                                                group = games.group,
                                                position = position,
                                                points = points
                                            )
                                        )
                                        setLoading(false)
                                    }
                                )

                            }

                            is Result.Failure -> {
                                // If the classification fails, the game request is never made.
                                setLoading(false)

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests one game of the edition, filtered by team, taking the first under the "-time" sort
     * with a page size of 1. That game is turned into a TeamStatsInfo according to roundsType.
     * onEditionLoaded runs only for a non-empty result, and the loading flag is cleared on every
     * outcome.
     */
    fun loadGamesByEdition(
        competitionId: String,
        teamId: String,
        roundsType: RoundsType,
        onEditionLoaded: (TeamStatsInfo) -> Unit
    ) {
        if (!isLoading.value) {
            setLoading(true)
        }

        viewModelScope.launch {
            val filteredCalendar = listOfNotNull(
                FilterDto(field = "team", value = teamId)
            ).encodeQueryMap()

            when (val result = gamesByEditionUseCase(
                competitionId,
                filteredCalendar,
                sortBy = "-time",
                pageSize = 1
            )) {
                is Result.Failure -> {
                    setLoading(false)
                }

                is Result.Success -> {
                    val calendar = result.value
                    // An empty page skips the callback, so the caller gets no stats for a team
                    // without games.
                    if (calendar.data.isNotEmpty()) {
                        val game = calendar.data.first()
                        var teamStatsInfo = TeamStatsInfo()
                        // TABLE_ONLY falls to the else branch and keeps the default TeamStatsInfo.
                        when (roundsType) {
                            RoundsType.ONE_CUP_ROUND -> {
                                teamStatsInfo = TeamStatsInfo(round = game.gameweek.round.name)
                            }

                            RoundsType.SEVERAL_CUP_ROUNDS -> {
                                teamStatsInfo = TeamStatsInfo(round = game.gameweek.round.name)
                            }

                            RoundsType.SEVERAL_MIX_ROUNDS -> {
                                // For a table round, round is null and only the group letter is
                                // kept. Position and points are empty here and are filled by the
                                // mixed-rounds caller from the classification row.
                                if (game.gameweek.round.type == "table") {
                                    teamStatsInfo = TeamStatsInfo(
                                        round = null,
                                        group = game.group.letter,
                                        position = "",
                                        points = ""
                                    )
                                } else {
                                    teamStatsInfo = TeamStatsInfo(
                                        round = game.gameweek.round.name,
                                        group = game.group.letter,
                                        position = "",
                                        points = ""
                                    )
                                }
                            }

                            else -> {
                            }
                        }
                        onEditionLoaded(teamStatsInfo)
                    }
                    // Cleared even when no game was found. In the mixed path the callback has
                    // already cleared it just before this line.
                    setLoading(false)
                }
            }
        }
    }
}
