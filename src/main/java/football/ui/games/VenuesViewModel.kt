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
}
