package comparator.ui.players

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async as Result
import app.competition.CompetitionSkeleton
import app.football.squad.Player
import app.football.squad.Position
import app.football.squad.TeamEdition
import app.navigation.ComparatorNavigation
import com.weldaria.maker.repositories.remote.dto.FilterDto
import comparison.GetPlayerComparisonUseCase
import competition.GetComparatorPlayersUseCase
import kotlinx.coroutines.launch
import player.GetDetailPlayerUseCase
import playerdetail.DetailPlayer
import squad.PositionUseCase

/**
 * Players side of the comparator: the player sheets' search list, its team and position filters,
 * and the two chosen players. Built by the DI factory with the same arguments as the teams side.
 */
class ComparatorController(
    val savedStateHandle: SavedStateHandle,
    private val playerComparisonUseCase: GetPlayerComparisonUseCase,
    private val comparatorPlayersUseCase: GetComparatorPlayersUseCase,
    private val positionUseCase: PositionUseCase,
    private val detailPlayerUseCase: GetDetailPlayerUseCase,
) : ViewModel() {

    /** Read once from the SavedStateHandle, as on the teams side; assigning does not write back. */
    var player1Id: String = savedStateHandle.get<String>("player1Id") ?: ""
    var player2Id: String = savedStateHandle.get<String>("player2Id") ?: ""

    private val _players = mutableStateOf<List<Player>?>(null)
    val players: State<List<Player>?> = _players
    private val _categories = mutableStateOf<List<TeamEdition>?>(null)
    val categories: State<List<TeamEdition>?> = _categories
    private val _tabs = mutableStateOf<List<Position>?>(null)
    val tabs: State<List<Position>?> = _tabs

    val selectedQuery: MutableState<String?> = mutableStateOf(null)
    val selectedCategory: MutableState<String?> = mutableStateOf(null)
    val selectedTab: MutableState<String?> = mutableStateOf(null)

    private val filterLoading = mutableStateOf(false)
    private var filterRequest = 0

    private val detailLoading = mutableStateOf(false)
    /** True while a chosen player's detail is being fetched. */
    val hasComparatorState: State<Boolean> = detailLoading

    fun isFilterLoading(): Boolean = filterLoading.value

    /**
     * Loads the filter lists (the competition's teams and the positions) and the unfiltered
     * player list when a player sheet opens.
     */
    fun applyFilters(
        navigation: ComparatorNavigation?,
        competition: CompetitionSkeleton?,
        playerId: String?,
        teamLabel: String,
        positionLabel: String,
    ) {
        viewModelScope.launch {
            val competitionId = competitionIdOf(navigation)
            val teams = playerComparisonUseCase(competitionId)
            if (teams is Result.Success) _categories.value = teams.value
            val positions = positionUseCase(emptyList(), "")
            if (positions is Result.Success) _tabs.value = positions.value
        }
        filterPlayers(navigation, playerId, null, null, null)
    }

    /** Reloads the sheet's players for the search text, team and position chosen. */
    fun filterPlayers(
        navigation: ComparatorNavigation?,
        playerId: String?,
        query: String?,
        category: String?,
        tab: String?,
    ) {
        filterLoading.value = true
        val request = ++filterRequest
        viewModelScope.launch {
            val filters = listOfNotNull(
                FilterDto(field = "filterCompetition", condition = "eq", value = competitionIdOf(navigation)),
                if (!query.isNullOrEmpty()) FilterDto(field = "q", value = query) else null,
                if (!category.isNullOrEmpty()) FilterDto(field = "team", condition = "eq", value = category) else null,
                if (!tab.isNullOrEmpty()) FilterDto(field = "position", condition = "eq", value = tab) else null,
            )
            val result = comparatorPlayersUseCase(filters)
            if (request != filterRequest) return@launch
            when (result) {
                is Result.Success -> _players.value = result.value.orEmpty().filter { it.id != playerId }
                is Result.Failure -> _players.value = emptyList()
            }
            filterLoading.value = false
        }
    }

    /** Fetches one player's detail; [onResult] gets null when it fails. */
    fun loadPlayerDetail(playerId: String, onResult: (DetailPlayer?) -> Unit) {
        detailLoading.value = true
        viewModelScope.launch {
            val result = detailPlayerUseCase(playerId)
            onResult(if (result is Result.Success) result.value else null)
            detailLoading.value = false
        }
    }

    private fun competitionIdOf(navigation: ComparatorNavigation?): String =
        navigation?.competitionMaster.orEmpty().ifEmpty { navigation?.id.orEmpty() }
}
