package football.ui.games

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import app.repository.AppError
import app.async.Async as Result
import app.usecases.GetVenuesListUseCase
import app.venue.Venue
import games.GamesItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VenuesViewModel @Inject constructor(
    private val getVenuesListUseCase: GetVenuesListUseCase,
    savedStateHandle: SavedStateHandle,
    session: UserSession
) : ViewModel() {

    /**
     * Starts not loading, with a success carrying no value.
     */
    val state = mutableStateOf(VenueIdsState())
    /**
     * Snapshot state maps, so composables that read them recompose when entries change.
     */
    val venueIds = mutableStateMapOf<String, String>()
    val venueNames = mutableStateMapOf<String, String>()

    data class VenueIdsState(
        val loading: Boolean = false,
        val venues: Result<AppError, List<Venue>> = Result.Success(null)
    )

    /**
     * Fills the venue name and the venue page id the header shows for [gamesItem]'s venue: the
     * game's own, else the venue list's entry with the same id. Another card at the same venue keeps
     * what an earlier load found.
     */
    suspend fun loadCompetitionClassification(gamesItem: GamesItem) {
        val key = gamesItem.venue.id
        venueNames[key] = gamesItem.venueName.ifEmpty { gamesItem.venue.name }
        venueIds[key] = gamesItem.venueAreaId.ifEmpty { venueIds[key].orEmpty() }
        if (venueNames[key].isNullOrEmpty() || venueIds[key].isNullOrEmpty()) {
            state.value = VenueIdsState(loading = true)
            val venues = getVenuesListUseCase()
            state.value = VenueIdsState(loading = false, venues = venues)
            if (venues is Result.Success) {
                venues.value.firstOrNull { it.id == key }?.let { venue ->
                    if (venueNames[key].isNullOrEmpty()) venueNames[key] = venue.name
                    if (venueIds[key].isNullOrEmpty()) venueIds[key] = venue.id
                }
            }
        }
    }
}
