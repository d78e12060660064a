package rugby.belvotix.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.repository.AppError
import kotlinx.coroutines.launch
import playerdetail.Nationality
import rugby.RugbyPosition
import rugby.RugbyTeamMatch
import ar.RugbyNationalitiesUseCase
import ar.RugbyPositionsUseCase
import ar.RugbyRepositoryHolder
import ar.RugbyTeamsByCompetitionUseCase

class GarlaTraViewModel(
    private val getBelvoTixUseCase: RugbyRepositoryHolder,
    private val getPositionUseCase: RugbyPositionsUseCase,
    private val getNationalitiesUseCase: RugbyNationalitiesUseCase,
    private val getTeamsUseCase: RugbyTeamsByCompetitionUseCase,
    internal val savedStateHandle: SavedStateHandle


) : ViewModel() {

    /**
     * errorType holds AuthError("Unknown") even when error is false, so check error first.
     */
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown")
    )

    val searchText = mutableStateOf("")

    /**
     * Data defaults to a success holding null, so null data is seen before any fetch completes.
     */
    data class PositionsState(
        val loading: Boolean = false,
        val data: Async<AppError, List<RugbyPosition>> = Async.Success(null)
    )

    data class NationalitiesState(
        val loading: Boolean = false,
        val data: Async<AppError, List<Nationality>> = Async.Success(null)
    )

    val nationalitiesState = mutableStateOf(NationalitiesState())

    fun getPositions() {
        viewModelScope.launch {
            // Each call launches its own fetch; whichever finishes last sets the state.
            positionsState.value = PositionsState(loading = true)
            val positions = getPositionUseCase.fetchPositions(emptyMap())
            positionsState.value = PositionsState(loading = false, data = positions)
        }
    }

    data class TeamsState(
        val loading: Boolean = false,
        val data: Async<AppError, List<RugbyTeamMatch>> = Async.Success(null)
    )

    val positionsState = mutableStateOf(PositionsState())
    val teamsState = mutableStateOf(TeamsState())

    data class FiltersState(
        val positionFilter: String = "",
        val teamFilter: String = "",
        val nationalityFilter: String = "",
        val nameFilter: String = ""
    ) {
        /** The filters by the names the screen sends them under. */
        val position: String get() = positionFilter
        val team: String get() = teamFilter
        val nationality: String get() = nationalityFilter
        val name: String get() = nameFilter

        /** The filters in the order the filter sheet shows them: position, team, nationality. */
        val primaryFilter: String get() = positionFilter
        val secondaryFilter: String get() = teamFilter
        val tertiaryFilter: String get() = nationalityFilter
    }

    val filtersState = mutableStateOf(FiltersState())

    fun getFilters(): FiltersState {
        return filtersState.value
    }

    /**
     * Unrecognised keys are ignored without error.
     */
    fun updateFilter(key: String, value: String) {
        when (key) {
            "name" -> filtersState.value = filtersState.value.copy(nameFilter = value)
            "team" -> filtersState.value = filtersState.value.copy(teamFilter = value)
            "nationality" -> filtersState.value = filtersState.value.copy(nationalityFilter = value)
            "position" -> filtersState.value = filtersState.value.copy(positionFilter = value)
        }
    }

    /**
     * Raw input, short text included; the filter only gets the accepted value.
     */
    internal val nameQuery = mutableStateOf("")

    // The name filter only applies from three characters on; shorter input clears it.
    fun setNameQuery(name: String) {
        if (name.length >= 3) {
            updateFilter("name", name)
        } else if (nameQuery.value.length >= 3) {
            updateFilter("name", "")
        }
        // Written last, because the branch above compares against the previous input.
        nameQuery.value = name
    }

    val errorStates = mutableStateMapOf<String, UiErrorPagedState>()

    val filtersVisible = mutableStateOf(false)

    fun getFiltersVisible(): Boolean {
        return filtersVisible.value
    }


    /** The filters in force. */
    @get:JvmName("filtersValue")
    val filters: FiltersState get() = filtersState.value

    /** The raw text of the name search. */
    val searchQuery: MutableState<String> get() = nameQuery

    /** Where the screen was opened from (the module's source or the navigation argument). */
    val source = mutableStateOf("")

    /** The search bar shows under the top bar while the filters are shown. */
    val isExtraContentVisible: Boolean get() = filtersVisible.value

    /** The players' data source, for the paged list. */
    val dataSource: RugbyRepositoryHolder get() = getBelvoTixUseCase

    /** Whether a module's list failed, and with which error. */
    data class ModuleState(
        val hasError: Boolean,
        val error: AppError? = null,
    )

    val moduleStates = mutableStateMapOf<String, ModuleState>()

    /** Loads the positions the position filter offers. */
    suspend fun loadExtraOptions() {
        positionsState.value = PositionsState(loading = true)
        positionsState.value = PositionsState(loading = false, data = getPositionUseCase.fetchPositions(emptyMap()))
    }

    /** Loads the nationalities the nationality filter offers. */
    fun refreshFilters() {
        viewModelScope.launch {
            nationalitiesState.value = NationalitiesState(loading = true)
            nationalitiesState.value = NationalitiesState(loading = false, data = getNationalitiesUseCase.fetchNationalities(java.util.Locale.getDefault().language))
        }
    }

    /** Loads the teams of [competitionId] the team filter offers. */
    suspend fun loadCompetitionOptions(competitionId: String) {
        teamsState.value = TeamsState(loading = true)
        teamsState.value = TeamsState(loading = false, data = getTeamsUseCase.fetchTeams(competitionId))
    }

    /** Loads the team filter's options again (after a failed load). */
    suspend fun loadBelvoTix(competitionId: String) = loadCompetitionOptions(competitionId)

    /** Loads the position filter's options again (after a failed load). */
    fun loadPositions() = getPositions()
}
