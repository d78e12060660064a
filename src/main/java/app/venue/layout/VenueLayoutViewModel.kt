/*
 * Holds the Compose state for a venue screen and loads the venue, then a layout for it, through
 * use cases in viewModelScope. getVenue fetches the venue by the saved itemId, then the "venue"
 * layouts, and picks the one whose id matches the venue's id, else the first; only a match is
 * reloaded by id and turned into a PageConfig. The screen observes busy, enabled and
 * selectedLayout as these calls finish. The module ids recorded by setGrids and the states the
 * modules report decide isEmpty.
 */
package app.venue.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.content.model.BrandingConfig
import app.content.model.UserSession
import app.domain.grid.AccessControl
import app.domain.grid.AccessStatus
import app.domain.grid.PageConfig
import app.domain.grid.PageType
import app.domain.grid.ComparatorData
import app.state.Placeholder
import app.domain.usecases.GetLayoutByIdUseCase
import app.stadium.model.StadiumData
import app.layout.usecase.GetLayoutsUseCase
import app.module.common.BaseViewModel
import app.usecases.GetVenueUseCase
import kotlinx.coroutines.launch

class VenueLayoutViewModel(
    savedStateHandle: SavedStateHandle,
    private val session: UserSession,
    private val getLayoutsUseCase: GetLayoutsUseCase,
    private val getLayoutByIdUseCase: GetLayoutByIdUseCase,
    private val getVenueUseCase: GetVenueUseCase,
) : BaseViewModel() {
    /**
     * A missing itemId becomes an empty string, which is still passed to the venue use case.
     */
    val itemId: String = savedStateHandle["itemId"] ?: ""
    val source: MutableState<String> = mutableStateOf(savedStateHandle.get<String>("source").let {
        // The literal text "null" is treated like a missing value, so both give an empty source.
        if (it == "null") {
            ""
        } else {
            it ?: ""
        }
    })
    val query: MutableState<String> = mutableStateOf("")
    val loading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Private; read through getEnabled and written by setEnabled or directly inside getVenue.
     */
    private val enabled: MutableState<Boolean> = mutableStateOf(true)
    val selectedLayout: MutableState<PageConfig?> = mutableStateOf(null)
    val venue: MutableState<StadiumData?> = mutableStateOf(null)
    val busy: MutableState<Boolean> = mutableStateOf(false)
    var initialized = false
    /**
     * Branding entity of the layout loaded by id; cleared by resetState.
     */
    var layout: BrandingConfig? = null

    fun getVenue() {
        viewModelScope.launch {
            // Busy is set first and cleared on every branch that finishes, including each failure.
            setBusy(true)
            when (val venueResult = getVenueUseCase(itemId)) {
                is Async.Success -> {
                    venue.value = venueResult.value
                    // Lógica para obtener el layout
                    viewModelScope.launch {
                        when (val layoutsResult = getLayoutsUseCase.getLayouts("venue")) {
                            is Async.Success -> {
                                val layoutsContainer = layoutsResult.value

                                val layouts = layoutsContainer.data


                                loading.value = true
                                // Example: with layouts [A, B] and venue id B, B is chosen; with
                                // venue id C, A is chosen; with no layouts, the result is null.
                                val layoutToLoad =
                                    layouts.firstOrNull { it.id == venue.value?.id }?.id
                                        ?: layouts.firstOrNull()?.id
                                // With no layouts, nothing is selected and the screen stays
                                // enabled.
                                if (layoutToLoad == null) {
                                    setEnabled(true)
                                } else {
                                    // A fallback choice is shown as listed, without the by-id
                                    // fetch, and the screen stays enabled.
                                    if (layoutToLoad != venue.value?.id) {
                                        selectedLayout.value = layouts.firstOrNull()
                                        enabled.value = true
                                    } else {
                                        // Only a layout whose id matches the venue is fetched in
                                        // full and copied into a PageConfig of type FOOTBALL_MATCH
                                        // with a fixed public access control.
                                        when (val result = getLayoutByIdUseCase(layoutToLoad)) {
                                            is Async.Success -> {
                                                val layout = result.value
                                                // The only place enabled becomes false; every other
                                                // outcome leaves it or sets it true.
                                                enabled.value = false
                                                selectedLayout.value = PageConfig(
                                                    id = layout.id,
                                                    name = layout.name,
                                                    branding = layout.branding,
                                                    type = PageType.FOOTBALL_MATCH,
                                                    grids = layout.grids,
                                                    brandingEntity = layout.brandingEntity,
                                                    metadataCollections = layout.metadataCollection,
                                                    hideTitle = layout.hideTitle,
                                                    accessControl = AccessControl(
                                                        AccessStatus.PUBLIC,
                                                        "title",
                                                        "subtitle",
                                                        "10-10-2023",
                                                        true,
                                                        "expired",
                                                    ),
                                                )
                                                // Qualified with the class name because the local
                                                // val layout shadows the property.
                                                this@VenueLayoutViewModel.layout = selectedLayout.value?.brandingEntity
                                            }

                                            is Async.Failure -> {
                                                setEnabled(true)
                                            }
                                        }
                                    }
                                }
                                setBusy(false)
                            }

                            is Async.Failure -> {
                                // A failed layouts request keeps the venue and leaves
                                // selectedLayout unchanged.
                                setEnabled(true)
                                setBusy(false)
                            }
                        }
                    }
                }

                is Async.Failure -> {
                    // A failed venue request skips the layout request entirely.
                    setEnabled(true)
                    setBusy(false)
                }
            }

        }
    }

    fun getEnabled() = enabled.value

    fun setBusy(busy: Boolean) {
        this.busy.value = busy
    }

    fun setEnabled(value: Boolean) {
        enabled.value = value
    }

    /** The app's session under the name the screen reads its configuration by. */
    val response: UserSession get() = session

    /** The venue under the name the venue modules read it by. */
    val venueState: MutableState<StadiumData?> get() = venue

    /** The screen title (the top bar's [query]): the layout's name unless the layout hides it. */
    val title: MutableState<String> get() = query

    /** Whether a pull to refresh is running. */
    val refreshing: MutableState<Boolean> = mutableStateOf(false)

    /** Set once the error or empty view has been shown. */
    val stateShown: MutableState<Boolean> = mutableStateOf(false)

    /** What each module of the layout reported (loading, empty, error), by module id. */
    val moduleStates = mutableStateMapOf<String, Placeholder>()

    /**
     * Ids of every module across the layout's grids, set by setGrids; an empty list makes isEmpty
     * false.
     */
    private val moduleIds = mutableStateOf<List<String>>(emptyList())

    /** Loads the venue and then its layout. */
    fun loadVenue() = getVenue()

    /** Forgets the loaded venue, layout and module states, so the next load starts afresh. */
    fun resetState() {
        venue.value = null
        selectedLayout.value = null
        layout = null
        // With moduleIds also emptied below, isEmpty returns false until setGrids runs again.
        moduleStates.clear()
        moduleIds.value = emptyList()
        enabled.value = true
        setError(false)
    }

    /** Records the modules the layout's [grids] hold, which [isEmpty] checks. */
    fun setGrids(grids: List<ComparatorData>) {
        // Example: grids holding modules [a, b] and [c] give [a, b, c].
        moduleIds.value = grids.flatMap { grid -> grid.modules.map { it.moduleId } }
    }

    /** True once every module of the layout has reported it has nothing to show. */
    fun isEmpty(): Boolean =
        moduleIds.value.isNotEmpty() && moduleIds.value.all { moduleStates[it] == Placeholder.Empty }
}
