package app.calendar.matches

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.competition.CompetitionSkeleton
import app.content.model.UserSession
import app.domain.grid.MetadataCollection
import app.repository.AppError
import app.teamstats.Gameweek
import broadcaster.GetBroadcastersListUseCase
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import football.teams.CompetitionSource
import football.teams.EditionRepository
import football.teams.GetGamesByEditionUseCase
import games.CalendarCompetition
import kotlinx.coroutines.launch
import quavilor.QuaviLor
import schedule.MatchClock

/**
 * The matches of a competition, one gameweek at a time: the competition the module's metadata
 * names, its current edition's rounds and gameweeks, and the games (with broadcasters and man of
 * the match) of the selected gameweek.
 */
class CalendarCompetitionMatchesViewModel(
    private val competitionSource: CompetitionSource,
    val editionRepository: EditionRepository,
    private val getGamesByEditionUseCase: GetGamesByEditionUseCase,
    private val matchClock: MatchClock,
    private val getBroadcastersListUseCase: GetBroadcastersListUseCase,
    val userSession: UserSession
) : ViewModel() {

    /** The man-of-the-match cards come from the edition repository. */
    val quaviLorRepository: EditionRepository get() = editionRepository

    data class UiState(val isLoading: Boolean = true, val edition: Async<AppError, CompetitionSkeleton> = Async.Success(null))
    data class EditionUiState(val loading: Boolean = true, val result: Async<AppError, CompetitionSkeleton> = Async.Success(null))
    data class LoadingState(val loading: Boolean)
    data class MatchesState(val loading: Boolean = true, val result: Async<AppError, CalendarCompetition> = Async.Success(null))
    data class QuaviLorState(val loading: Boolean = false, val result: Async<AppError, List<QuaviLor>> = Async.Success(null))

    val uiState = mutableStateOf(UiState())
    val editionUi = mutableStateOf(EditionUiState())
    val editionState = mutableStateOf(LoadingState(true))
    val matchesState = mutableStateOf(MatchesState())
    val quaviLorState = mutableStateOf(QuaviLorState())

    /** The id of the edition whose skeleton is loaded. */
    val searchQuery: MutableState<String?> = mutableStateOf(null)
    val selectedRoundId: MutableState<String?> = mutableStateOf(null)
    val selectedIndex = mutableIntStateOf(-1)
    val gameweeks = mutableStateOf<List<Gameweek>>(emptyList())
    val selectedGameweekId = mutableStateOf("")
    val selectedGameweekName = mutableStateOf("")

    private var metaData: List<MetadataCollection> = emptyList()

    fun loadData(metaDataCollections: List<MetadataCollection>) {
        metaData = metaDataCollections
        uiState.value = UiState(isLoading = true)
        viewModelScope.launch {
            val competitionId = metaDataCollections.firstOrNull()?.targetEntityId.orEmpty()
            val result = competitionSource.loadSkeleton(competitionId)
            uiState.value = UiState(isLoading = false, edition = result)
            if (result is Async.Success) {
                searchQuery.value = result.value.edition.id
                EditionSkeletonLoader(this@CalendarCompetitionMatchesViewModel)()
            }
        }
    }

    fun retry() = loadData(metaData)

    fun updateEditionUi(state: EditionUiState) {
        editionUi.value = state
    }

    /** The gameweeks of the selected round, else of the first round of the edition. */
    fun currentGameweeks(): List<Gameweek> {
        val skeleton = (editionUi.value.result as? Async.Success)?.value ?: return gameweeks.value
        val round = skeleton.rounds.firstOrNull { it.id == selectedRoundId.value } ?: skeleton.rounds.first()
        return round.gameweeks.sortedBy { it.week }
    }

    /** Selects the round that holds the edition's current gameweek (else the first) and that gameweek. */
    fun selectDefaultRound(skeleton: CompetitionSkeleton) {
        val current = skeleton.currentGameweek
        val round = skeleton.rounds.firstOrNull { r -> r.gameweeks.any { it.id == current.id } } ?: skeleton.rounds.first()
        selectedRoundId.value = round.id
        gameweeks.value = round.gameweeks.sortedBy { it.week }
        val gameweek = gameweeks.value.firstOrNull { it.id == current.id } ?: gameweeks.value.first()
        selectedGameweekId.value = gameweek.id
        selectedGameweekName.value = gameweek.name
    }

    /** Points the index at the selected gameweek in the list; -1 when it is not listed. */
    fun resetSelection() {
        selectedIndex.intValue = gameweeks.value.indexOfFirst { it.id == selectedGameweekId.value }
    }

    /** Selects the gameweek at [index] of the list and loads its games. */
    fun selectGameweek(index: Int) {
        val gameweek = gameweeks.value.getOrNull(index) ?: return
        selectedIndex.intValue = index
        selectedGameweekId.value = gameweek.id
        selectedGameweekName.value = gameweek.name
        refreshMatches()
    }

    /** Loads the games of the selected gameweek, then their broadcasters and man of the match. */
    fun refreshMatches() {
        val editionId = searchQuery.value.orEmpty()
        editionState.value = LoadingState(false)
        matchesState.value = MatchesState(loading = true)
        viewModelScope.launch {
            val filters = listOf(FilterDto(field = "gameweek", value = selectedGameweekId.value)).encodeQueryMap()
            val result = getGamesByEditionUseCase(editionId, filters, "date")
            if (result is Async.Success) {
                val calendar = result.value
                val broadcasters = getBroadcastersListUseCase(calendar.data.map { it.id })
                if (broadcasters is Async.Success) {
                    calendar.data.forEach { game -> game.broadcasters = broadcasters.value.firstOrNull { it.gameId == game.id }?.broadcasters }
                }
                CalendarMatchesLoadCoroutine(this@CalendarCompetitionMatchesViewModel, calendar)
            }
            matchesState.value = MatchesState(loading = false, result = result)
        }
    }
}
