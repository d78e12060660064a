/*
 * Holds the player list's search, filter and lookup-list state in Compose mutable state, so
 * composables that read it recompose when it changes. Typed name text goes through
 * updateNameFilter, which writes the name filter only once the text reaches three characters.
 * updateFilter swaps in a copied FiltersState on every change. fetchPositions runs in
 * viewModelScope, marks positions as loading, then replaces that state with the use case result.
 */
package belvotix

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.async.Async
import app.repository.AppError
import obtedex.PlayerMapperHolder
import football.teams.TeamsUseCase
import playerdetail.Nationality
import app.football.squad.Position
import app.football.squad.Team
import squad.NationalitiesUseCase
import squad.PositionUseCase

class BelvoTixViewModel(
    getBelvoTixUseCase: PlayerMapperHolder,
    getPositionUseCase: PositionUseCase,
    getNationalitiesUseCase: NationalitiesUseCase,
    getTeamsUseCase: TeamsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val belvoTixUseCase = getBelvoTixUseCase
    val positionUseCase = getPositionUseCase
    val nationalitiesUseCase = getNationalitiesUseCase
    val teamsUseCase = getTeamsUseCase

    val savedStateHandle: SavedStateHandle = savedStateHandle

    private val searchText = mutableStateOf("")
    val searchVisible = mutableStateOf(false)
    private val filtersState = mutableStateOf(FiltersState())
    val nameInput = mutableStateOf("")

    // Estados para las diferentes cargas de datos
    val nationalitiesState = mutableStateOf(NationalitiesState())
    val positionsState = mutableStateOf(PositionsState())
    val teamsState = mutableStateOf(TeamsState())
    val errorStates = mutableStateMapOf<String, UiErrorPagedState>()

    data class FiltersState(
        val positionFilter: String = "",
        val teamFilter: String = "",
        val nationalityFilter: String = "",
        val nameFilter: String = ""
    ) {
        // The filters under the names the list and its top bar read them by.
        val team: String get() = teamFilter
        val nationality: String get() = nationalityFilter
        val position: String get() = positionFilter
    }

    data class NationalitiesState(
        val loading: Boolean = false,
        val data: Async<AppError, List<Nationality>> = Async.Result(null)
    )

    data class PositionsState(
        val loading: Boolean = false,
        val data: Async<AppError, List<Position>> = Async.Result(null)
    )

    data class TeamsState(
        val loading: Boolean = false,
        val data: Async<AppError, List<Team>> = Async.Result(null)
    )

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0)
    )

    /**
     * Reading .value inside composition subscribes the caller, so UI that calls these getters
     * updates on change.
     */
    fun getFiltersState(): FiltersState = filtersState.value

    fun isSearchVisible(): Boolean = searchVisible.value

    fun getSearchText(): String = searchText.value

    /**
     * An unrecognised filterType matches no branch and changes nothing; each branch stores a new
     * copy rather than mutating the old state.
     */
    fun updateFilter(filterType: String, value: String) {
        when (filterType) {
            "position" -> filtersState.value = filtersState.value.copy(positionFilter = value)
            "team" -> filtersState.value = filtersState.value.copy(teamFilter = value)
            "nationality" -> filtersState.value = filtersState.value.copy(nationalityFilter = value)
            "name" -> filtersState.value = filtersState.value.copy(nameFilter = value)
        }
    }


    // El filtro de nombre solo se aplica cuando el texto tiene al menos 3 caracteres
    fun updateNameFilter(newText: String) {
        // Solo actualizar el filtro después de que el texto cumpla la condición
        if (newText.length >= 3) {
            // Example: typing "mes" sets the name filter; deleting back to "me" takes the else
            // branch, because nameInput still holds "mes", and clears the filter once; later
            // deletions write nothing.
            updateFilter("name", newText)
        } else if (nameInput.value.length >= 3) {
            // Limpiar el filtro si ya no cumple la condición
            updateFilter("name", "")
        }

        // Must run after the checks above, because the else branch compares against the previous
        // text.
        nameInput.value = newText
    }

    fun fetchPositions() {
        viewModelScope.launch {
            // A fresh state discards the previous list while loading is shown.
            positionsState.value = PositionsState(loading = true)
            val result = positionUseCase(emptyList(), searchText.value)
            // Leaving loading at its default ends the loading state along with storing the result.
            positionsState.value = PositionsState(data = result)
        }
    }
}
