/*
 * Keeps per-preset load state for latest galleries in a Compose snapshot map keyed by l_2.m of the
 * preset, so any composable reading an entry recomposes when that entry changes.
 */
package app.gallery.latest

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.Gallery
import app.content.model.UserSession
import app.domain.grid.FormPreset
import app.repository.AppError
import com.google.android.gms.common.api.l_2
import gallery.GetLatestGalleries
import kotlinx.coroutines.launch
import app.async.Async

internal class LatestGalleriesViewModel(
    val session: UserSession,
    private val getLatestGalleries: GetLatestGalleries
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val galleries: Async<AppError, List<Gallery>> = Async.Success(null)
    )

    val states: SnapshotStateMap<String, UiState> = mutableStateMapOf()

    fun getLatestGalleries(preset: FormPreset) {
        viewModelScope.launch {
            // Loading is written first; the next line replaces it with the use case result, where
            // loading is false again.
            states[l_2.m(preset)] = UiState(loading = true)
            states[l_2.m(preset)] = UiState(galleries = getLatestGalleries.invoke(preset))
        }
    }
}
