/*
 * Holds the gallery list for the horizontal slider as Compose state, filled in by getGalleries.
 * The method first fetches venue metadata for the id, then galleries for the first metadata entry.
 * It waits for campaign tracking to finish before publishing the galleries. Null means nothing is
 * available, and an empty list means no usable metadata.
 */
package app.weldalix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.content.CampaignTracker
import app.content.model.Gallery
import app.content.model.UserSession
import app.usecases.GetMetadatasUseCase
import campaign.usecase.GetCampaignUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import gallery.GetWeldaLix
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class WeldaLixHorizontalViewModel @Inject constructor(
    val session: UserSession,
    val getMetadatasUseCase: GetMetadatasUseCase,
    val getWeldaLix: GetWeldaLix,
    val getCampaignUseCase: GetCampaignUseCase,
) : ViewModel() {
    val galleriesState: MutableState<List<Gallery>?> = mutableStateOf(null)

    fun getGalleries(id: String) {
        viewModelScope.launch {
            val metadatas = when (val result = getMetadatasUseCase("venue", id)) {
                is Async.Success -> result.value
                is Async.Failure -> {
                    // A metadata failure resets the state to null, which the slider shows as
                    // loading.
                    galleriesState.value = null
                    return@launch
                }
            }
            // Only the first metadata is used, and a blank id is treated as having no galleries.
            val metadata = metadatas.firstOrNull()
            if (metadata == null || metadata.metadataId == "") {
                galleriesState.value = emptyList()
                return@launch
            }
            // If the gallery fetch fails, the state is left as it was.
            when (val result = getWeldaLix("", "", listOf(metadata))) {
                is Async.Success -> {
                    val galleries = result.value
                    // The await runs right after the launch, so tracking finishes before the
                    // galleries become visible to the UI.
                    val campaign = async {
                        CampaignTracker.track(getCampaignUseCase, session, this, galleries)
                    }
                    campaign.await()
                    galleriesState.value = galleries
                }

                is Async.Failure -> Unit
            }
        }
    }
}
