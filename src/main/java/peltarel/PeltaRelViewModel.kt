/*
 * Holds the screen state for competitions and editions as Compose state and starts the loads that
 * fill it. loadCompetition fetches the competition named by the saved itemId, then hands off to
 * LayoutByTypeLoader, which in turn starts CompetitionEditionsLoader. Both loaders read and write
 * this object's state and call setLoading. loadCompetitions fills the competition list on its own,
 * and reset restores the initial values.
 */
package peltarel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.navigation.ComparatorNavigation
import app.content.model.BrandingConfig
import app.content.model.UserSession
import app.domain.grid.PageConfig
import app.state.Placeholder
import app.domain.usecases.GetLayoutByIdUseCase
import app.layout.usecase.GetLayoutsUseCase
import app.module.common.BaseViewModel
import com.weldaria.maker.repositories.remote.dto.FilterDto
import editions.GetEditionsByCompetitionUseCase
import kotlinx.coroutines.launch
import usecases.GetCompetitionUseCase
import usecases.GetCompetitionsUseCase

class PeltaRelViewModel(
    savedStateHandle: SavedStateHandle,
    val session: UserSession,
    val getLayoutsUseCase: GetLayoutsUseCase,
    val getLayoutByIdUseCase: GetLayoutByIdUseCase,
    val getCompetitionUseCase: GetCompetitionUseCase,
    val getCompetitionsUseCase: GetCompetitionsUseCase,
    val getEditionsByCompetitionUseCase: GetEditionsByCompetitionUseCase,
) : BaseViewModel() {
    companion object {
        /**
         * Null, so empty results leave competitions, showEmptyState and editions unset rather than
         * holding empty objects.
         */
        private val EMPTY_CONTENT = null
    }

    private val competitionId: String
    /**
     * Sent with every competitions query so that only entries with enabledPeltaRel equal to true
     * come back.
     */
    private val filters = listOf(
        FilterDto("enabledPeltaRel", "eq", "true"),
    )

    val isLoading = mutableStateOf(false)
    val searchQuery = mutableStateOf("")
    val showHeader = mutableStateOf(false)
    /**
     * Starts true, is set false when a fetched layout is used, and is set true for the fallback
     * layout or on reset.
     */
    val isReady = mutableStateOf(true)
    val selectedEdition = mutableStateOf<PageConfig?>(null)
    val competition = mutableStateOf<ComparatorNavigation?>(null)
    val competitions = mutableStateOf<PeltaRelData?>(null)
    val showEmptyState = mutableStateOf<Boolean?>(null)
    val editions = mutableStateOf<PeltaRelContent?>(null)
    var brandingEntity: BrandingConfig? = null
    val isBusy = mutableStateOf(false)
    /** The competitions the selector offers (see [competitions]). */
    val competitionsState get() = competitions

    /** The branding of the last layout loaded, whose theme and brand colours apply until the session's do. */
    val lastLayout: BrandingConfig? get() = brandingEntity

    /** Each module's placeholder state, keyed by moduleId (see ModuleStateCallback). */
    val moduleStates = mutableStateMapOf<String, Placeholder>()

    init {
        val raw = savedStateHandle.get<String?>("itemId")
        // The literal text "null" is treated like a missing argument, so both give an empty id.
        competitionId = if (raw == "null") "" else raw.orEmpty()
    }

    fun getCompetition(): ComparatorNavigation? {
        return competition.value
    }

    fun loadCompetition(overrideId: String?) {
        val id = competitionId
        // Without a saved id nothing is fetched and the error flag is set; an override cannot
        // stand in for it.
        if (id.isNotEmpty()) {
            viewModelScope.launch {
                setLoading(true)
                // A null or empty override falls back to the saved id.
                val idToUse = if (overrideId.isNullOrEmpty()) id else overrideId
                when (val result = getCompetitionUseCase(idToUse)) {
                    is Async.Failure -> {
                        setLoading(false)
                        setError(true)
                    }
                    is Async.Success -> {
                        // Loading is left on here; LayoutByTypeLoader clears it on each of its
                        // exits.
                        competition.value = result.value
                        viewModelScope.launch {
                            LayoutByTypeLoader(this@PeltaRelViewModel).load()
                        }
                    }
                }
            }
        } else {
            setError(true)
        }
    }

    fun loadCompetitions() {
        setLoading(true)
        viewModelScope.launch {
            val result = getCompetitionsUseCase("name", filters)
            if (result is Async.Failure) {
                setLoading(false)
                competitions.value = EMPTY_CONTENT
            } else if (result is Async.Success) {
                val data = result.value
                var newData: PeltaRelData? = data
                setLoading(false)
                // An empty list is stored as null, and showEmptyState keeps its previous value.
                if (data.competitions.isEmpty()) {
                    newData = EMPTY_CONTENT
                } else {
                    // True only when every competition has a non-empty navigation label; labels
                    // "A" and "" give false.
                    showEmptyState.value = !data.competitions.any { it.navigation.label == "" }
                }
                competitions.value = newData
            }
        }
    }

    fun getIsReady(): Boolean {
        return isReady.value
    }

    /**
     * Restores the initial values of the shared state, including isReady true and a cleared error,
     * but leaves isBusy and moduleStates as they are.
     */
    fun reset() {
        searchQuery.value = ""
        isReady.value = true
        brandingEntity = null
        selectedEdition.value = null
        competition.value = null
        competitions.value = null
        showEmptyState.value = EMPTY_CONTENT
        editions.value = EMPTY_CONTENT
        setError(false)
    }

    /**
     * The loaders call this too, so isBusy reflects the most recent call from any of them.
     */
    fun setLoading(loading: Boolean) {
        isBusy.value = loading
    }
}
