/*
 * Drives a rugby match page: it reads navigation arguments from the saved state, loads the match
 * by its item id and then fills Compose state that the UI observes. After the match arrives,
 * getMatchGame runs six loaders at the same time: layouts, events, match stats, player bars,
 * comments and lineups. Once all six finish, it starts the head-to-head team data in a separate
 * coroutine. Loaders in this package get the view model itself and reach its use cases through the
 * internal getters. clearState empties the match data before a reload, and hasNoResults combines
 * the loading, match, layout and branding states.
 */
package rugby.peltavio.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content.model.BrandingConfig
import app.content.model.Language
import app.content.model.UserSession
import app.async.Async as Result
import app.domain.grid.PageConfig
import app.mapper3.NewsMapper
import app.module.common.BaseViewModel
import app.repository.AppError
import app.rugby.matches.GetEventsRugbyMatchUseCase as GetRugbyEventsUseCase
import app.rugby.stats.RugbyTeamsSeasonStatsModel
import app.rugby.usecase.GetRugbyCommentsUseCase
import app.rugby.usecase.GetRugbyH2HMatchUseCase
import app.rugby.usecase.GetRugbyLayoutsUseCase
import app.rugby.usecase.GetRugbyMatchLineupUseCase
import app.rugby.usecase.GetRugbyMatchUseCase
import app.rugby.usecase.GetRugbyStatsMatchUseCase
import app.rugby.usecase.GetRugbyStatsPlayerByTeamUseCase
import app.rugby.usecase.GetRugbyTeamGamesUseCase
import app.rugby.usecase.GetRugbyRenmeViaByEditionsUseCase
import app.usecases.GetBrandingsByIdUseCase
import app.rugby.playerdetail.getBrandingsById
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rugby.RugbyEventsMatch as EventsMatchRugby
import rugby.RugbyH2HMatch
import rugby.RugbyMatch
import rugby.RugbyEventList
import rugby.RugbyLineup
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.domain.grid.ComparatorData
import app.state.Placeholder
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateListOf
import app.content.mergeNestedMaps
import app.content.toNestedFloatMap

class RugbyPeltaVioLayoutViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val getLayoutsUseCase: GetRugbyLayoutsUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getRugbyMatchUseCase: GetRugbyMatchUseCase,
    private val getRugbyStatsMatchUseCase: GetRugbyStatsMatchUseCase,
    private val getRugbyStatsPlayerByTeamUseCase: GetRugbyStatsPlayerByTeamUseCase,
    private val getRugbyH2HMatchUseCase: GetRugbyH2HMatchUseCase,
    private val getRugbyTeamGamesUseCase: GetRugbyTeamGamesUseCase,
    private val getRugbyRenmeViaByEditionsUseCase: GetRugbyRenmeViaByEditionsUseCase,
    internal val session: UserSession,
    internal val language: Language,
    private val getEventsRugbyMatchUseCase: GetRugbyEventsUseCase,
    private val getRugbyCommentsUseCase: GetRugbyCommentsUseCase,
    private val getTeamLineupUseCase: GetRugbyMatchLineupUseCase,
) : BaseViewModel() {
    /**
     * A missing layoutType argument is mapped as an empty string.
     */
    val layoutType = NewsMapper.toRugbyPageType(savedStateHandle["layoutType"] ?: "")
    private val teamId = savedStateHandle.get<String>("teamId")

    // Navigation arguments may arrive as the literal string "null"
    val competitionId = savedStateHandle.get<String>("competitionId").let {
    // A missing argument gives null, which passes the check and then becomes "" through the elvis,
    // while the literal "null" becomes "" inside the let, so both cases end as an empty string.
    if (it != "null") it else ""
    } ?: ""
    /**
     * The match id comes from the "itemId" argument and is empty when that argument is absent.
     */
    private val matchId = savedStateHandle["itemId"] ?: ""
    /**
     * Normalized the same way as competitionId, so a missing value or the literal "null" gives "".
     */
    val initialTab = savedStateHandle.get<String>("initialTab").let {
        if (it != "null") it else ""
    } ?: ""

    /**
     * Set only through setLoading. hasNoResults reports nothing only when this is false.
     */
    val isLoading = mutableStateOf(false)

    /**
     * Stays null until loadBranding runs. It then becomes false when a different branding was
     * fetched, and true on a failed fetch or when no fetch was needed.
     */
    val isLoadingTeam = mutableStateOf<Boolean?>(null)

    /**
     * Cleared by clearState. hasNoResults treats null here as no layout found for the page.
     */
    val statsMatch = mutableStateOf<PageConfig?>(null)

    internal val isRefreshing = mutableStateOf(false)

    /**
     * Set only by a successful fetch in loadBranding, and not reset by clearState.
     */
    var branding: BrandingConfig? = null

    val match = mutableStateOf<RugbyMatch?>(null)

    /**
     * Same "null"-to-empty normalization as the other optional arguments.
     */
    val source = mutableStateOf(savedStateHandle.get<String>("source").let {
    if (it != "null") it else ""
    } ?: "")

    /**
     * Returns the same value as getMatch.
     */
    fun currentMatch(): RugbyMatch? = match.value

    val teamColor = mutableStateOf<Color?>(null)

    val tabSelected = mutableStateOf("")

    /**
     * Replaced as a whole by loadEventsMatch, and reset to its default by clearState.
     */
    val uiStateEvents = mutableStateOf(UiStateEvents())

    val lineups = mutableStateOf<RugbyMatchStatsMap?>(null)

    val barsStats = mutableStateOf<Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?>(null)

    val comments = mutableStateOf<RugbyGeneralHeadToHeadModel?>(null)

    val playersStats = mutableStateOf<RugbyEventList?>(null)

    val events = mutableStateOf<RugbyLineup?>(null)

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    /**
     * For example, layout branding "b2" with session branding "b1" triggers a fetch, while a null,
     * empty or equal branding sets isLoadingTeam to true without any call.
     */
    suspend fun loadBranding(layout: PageConfig) {
        // Only fetch a branding that differs from the one already in the session
        if (!layout.branding.isNullOrEmpty() && session.user.brandingId != layout.branding) {
            when (val brandingResult = getBrandingsByIdUseCase.getBrandingsById(layout.branding ?: "")) {
                is Result.Success -> {
                    isLoadingTeam.value = false
                    branding = brandingResult.value
                }

                is Result.Failure -> {
                    isLoadingTeam.value = true
                }
            }
        } else {
            isLoadingTeam.value = true
        }
    }

    /**
     * A team without an id is sent as an empty string, and a failed lookup returns null instead of
     * an error.
     */
    suspend fun loadH2HMatch(match: RugbyMatch): RugbyH2HMatch? {
        return when (val h2h = getRugbyH2HMatchUseCase.invoke(
            match.homeTeam?.id ?: "",
            match.awayTeam?.id ?: "",
        )) {
            is Result.Success -> h2h.value
            is Result.Failure -> null
        }
    }


    /**
     * Passes the fixed arguments 1 and 5 after the team id, and returns null on failure.
     */
    suspend fun loadTeamGames(idTeam: String) =
        when (val teamGames = getRugbyTeamGamesUseCase.invoke(idTeam, 1, 5)) {
            is Result.Success -> teamGames.value
            is Result.Failure -> null
        }

    suspend fun loadTeamStats(match: RugbyMatch): RugbyTeamsSeasonStatsModel? {
        // The edition id goes in the teamId parameter. The filter asks for both teams at once:
        // home "h1" and away "a2" give the value "h1,a2", and a missing team id is written as the
        // text "null".
        val statsTeams = getRugbyRenmeViaByEditionsUseCase.invoke(
            teamId = match.edition?.id ?: "",
            filters = encodeQueryMap(
                listOf(
                    FilterDto(
                        "team", "in",
                        "${match.homeTeam?.id},${match.awayTeam?.id}"
                    )
                )
            )
        )
        return when (statsTeams) {
            is Result.Success -> {
                val stats = statsTeams.value
                // The first entry with a matching team id wins. If a team is absent from the
                // response, its half of each pair below is empty (or 0).
                val statsTeamHome = stats.data.find { it.team?.id == match.homeTeam?.id }
                val statsTeamAway = stats.data.find { it.team?.id == match.awayTeam?.id }
                // Each pair is ordered home first, then away. The two teams' stats are converted
                // to nested float maps and merged into one map.
                RugbyTeamsSeasonStatsModel(
                    teamsImage = Pair(
                        statsTeamHome?.team?.getLogoUrl().orEmpty(),
                        statsTeamAway?.team?.getLogoUrl().orEmpty()
                    ),
                    teamsName = Pair(statsTeamHome?.team?.name.orEmpty(), statsTeamAway?.team?.name.orEmpty()),
                    teamsGamesPlayed = Pair(
                        statsTeamHome?.gamesPlayed ?: 0f,
                        statsTeamAway?.gamesPlayed ?: 0f
                    ),
                    stats = statsTeamHome?.stats.toNestedFloatMap()
                        .mergeNestedMaps(statsTeamAway?.stats.toNestedFloatMap())
                )
            }

            is Result.Failure -> {
                null
            }
        }

    }

    /**
     * With withPreLoading false, no loading flag is shown while the match is fetched. Failure
     * clears loading and sets the error flag from the base class.
     */
    fun getMatchGame(withPreLoading: Boolean) {
        viewModelScope.launch {
            setLoading(withPreLoading)
            when (val matchResult = getRugbyMatchUseCase.invoke(matchId)) {
                is Result.Success -> {
                    val matchGame = matchResult.value
                    // The match is published before the loaders start, so they can read it from
                    // this view model.
                    match.value = matchGame

                    // These six async children start at once and run concurrently inside this
                    // coroutine.
                    val layouts = async {
                        loadLayouts(matchGame.competition?.id)
                    }
                    val eventsMatch = async {
                        loadEventsMatch(matchGame.id)
                    }
                    val statsMatch = async {
                        loadStatsMatch()
                    }
                    val barsDataStatsPlayers = async {
                        loadBarsDataStatsPlayers()
                    }
                    val commentsResponse = async {
                        loadComments()
                    }
                    val lineupsResponse = async {
                        loadLineups()
                    }

                    // The awaits run in sequence, but the work is already running in parallel, so
                    // this order only fixes when all six are known to be done.
                    layouts.await()
                    eventsMatch.await()
                    statsMatch.await()
                    barsDataStatsPlayers.await()
                    commentsResponse.await()
                    lineupsResponse.await()

                    // Starts its own coroutine, so loading ends without waiting for the
                    // head-to-head data.
                    loadTeamsData(matchGame)
                    setLoading(false)
                }

                is Result.Failure -> {
                    setLoading(false)
                    setError(true)
                }
            }
        }
    }

    /**
     * Takes the competition of the loaded match, which may be null, and not the competitionId
     * navigation argument.
     */
    private suspend fun loadLayouts(competitionId: String?) {
        LayoutsLoader(this@RugbyPeltaVioLayoutViewModel, competitionId).load()
    }

    suspend fun loadEventsMatch(gameId: String) {
        // Replaces the whole events state with the use case result, whether Success or Failure.
        uiStateEvents.value = UiStateEvents(eventsMatch = getEventsRugbyMatchUseCase.invoke(gameId))
    }

    private suspend fun loadStatsMatch() {
        getStatsMatch()
    }

    private suspend fun loadBarsDataStatsPlayers() {
        getBarsDataStatsPlayers()
    }

    private suspend fun loadComments() {
        getComments()
    }

    private suspend fun loadLineups() {
        getLineups()
    }

    /**
     * Runs HeadToHeadTabDataLoader's load for this match in a new coroutine in viewModelScope.
     */
    private fun loadTeamsData(match: RugbyMatch) {
        viewModelScope.launch {
            with(HeadToHeadTabDataLoader(this@RugbyPeltaVioLayoutViewModel, match)) { load() }
        }
    }

    /**
     * Before events load, the state is a Success holding null, not a Failure.
     */
    data class UiStateEvents(
        val eventsMatch: Result<AppError, EventsMatchRugby> = Result.Success(null)
    )

    /** The page's use cases and arguments under the names this package's loaders use. */
    internal val layoutsUseCase: GetRugbyLayoutsUseCase get() = getLayoutsUseCase
    internal val rugbyStatsMatchUseCase: GetRugbyStatsMatchUseCase get() = getRugbyStatsMatchUseCase
    internal val rugbyStatsPlayerByTeamUseCase: GetRugbyStatsPlayerByTeamUseCase get() = getRugbyStatsPlayerByTeamUseCase
    internal val rugbyCommentsUseCase: GetRugbyCommentsUseCase get() = getRugbyCommentsUseCase
    internal val teamLineupUseCase: GetRugbyMatchLineupUseCase get() = getTeamLineupUseCase
    internal val eventsRugbyMatchUseCase: GetRugbyEventsUseCase get() = getEventsRugbyMatchUseCase
    internal val itemId: String get() = matchId
    /**
     * Returns the same state object as uiStateEvents, so writes through either name are shared.
     */
    internal val eventsMatch get() = uiStateEvents

    /** The match the page shows, once loaded. */
    fun getMatch(): RugbyMatch? = match.value

    /** Loads the match and then its page, events, stats, comments, lineups and teams' data. */
    fun loadMatchGame(withPreLoading: Boolean) = getMatchGame(withPreLoading)

    /** The state (error or empty) each common module reported, by module id. */
    val moduleStates = mutableStateMapOf<String, Placeholder>()

    /** The grids of the page drawn so far. */
    val loadedGrids = mutableStateListOf<ComparatorData>()

    /**
     * Clears and refills the existing list instead of assigning a new one, so observers keep the
     * same state list.
     */
    fun setGrids(grids: List<ComparatorData>) {
        loadedGrids.clear()
        loadedGrids.addAll(grids)
    }

    /**
     * Calls the package-level setGrids with this view model and the page. The full name keeps it
     * distinct from the member setGrids above.
     */
    suspend fun setGridsCoroutine(page: PageConfig) = rugby.peltavio.ui.setGrids(this, page)

    /** Whether the page has nothing to show: the match loaded but no layout was found. */
    fun hasNoResults(): Boolean = !isLoading.value && match.value != null && statsMatch.value == null && isLoadingTeam.value == true

    /** Forgets the loaded match and its data, before loading it again. */
    fun clearState() {
        // Right after this call, hasNoResults is false because match is null. Branding,
        // isLoadingTeam, teamColor and tabSelected are left as they were.
        setError(false)
        match.value = null
        statsMatch.value = null
        lineups.value = null
        barsStats.value = null
        comments.value = null
        playersStats.value = null
        events.value = null
        uiStateEvents.value = UiStateEvents()
        loadedGrids.clear()
        moduleStates.clear()
    }
}
