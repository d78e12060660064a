/*
 * Holds per-preset sponsor UI state in a map that getSponsors fills by launching loads in
 * viewModelScope.
 */
package sponsors2

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.Sponsor
import app.content.model.UserSession
import app.domain.grid.FormPreset
import app.repository.AppError
import app.async.Async
import app.async.Async.Success
import kotlinx.coroutines.launch
import sponsors.SponsorsRepositoryHolder

class SponsorsViewModel(
    session: UserSession,
    getSponsorsByFormatUseCase: SponsorsRepositoryHolder,
) :
    ViewModel() {
    val session = session
    val sponsorsUseCase = getSponsorsByFormatUseCase
    /**
     * A snapshot state map, so composables reading an entry recompose whenever a load puts a new
     * value.
     */
    val sponsorsState = mutableStateMapOf<String, UiStateSponsors>()

    // Loads sponsors only for presets that define filters.
    fun getSponsors(preset: FormPreset) {
        // Otherwise nothing launches and no entry is stored.
        if (preset.collection.isNotEmpty()) {
            viewModelScope.launch { getSponsorsLambda(preset) }
        }
    }

    /**
     * The default is not loading, with a Success(null) payload.
     */
    data class UiStateSponsors(
        val loading: Boolean = false,
        val sponsors: Async<AppError, List<Sponsor>?> = Success(null)
    )
}
