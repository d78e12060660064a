/*
 * Loads video highlights for one team when the view model is created. It reads teamId from saved
 * state and looks up the team's metadata for "football" and "team". It then fetches highlights
 * with the first metadata id and publishes the outcome through uiState. The two calls run in order
 * inside one coroutine, and every update replaces the whole state object.
 */
package ui.videohighlights

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.content.model.Video
import app.repository.AppError
import app.usecases.GetMetadatasUseCase
import app.video.domain.GetVideosHighLightsUseCase
import kotlinx.coroutines.launch

class VideoHighLightsViewModel(
    private val getMetadatasUsecase: GetMetadatasUseCase,
    private val getVideosHighLightsUseCase: GetVideosHighLightsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Becomes an empty string when the "teamId" key is missing, and that empty id is still sent to
     * the metadata lookup.
     */
    val teamId: String = savedStateHandle.get<String>("teamId") ?: ""

    val uiState: MutableState<UiVideosHighLightsState> =
        mutableStateOf(UiVideosHighLightsState())

    init {
        viewModelScope.launch {
            // Loading is shown before either request starts, so the screen never shows the stale
            // default while the requests are running.
            uiState.value = UiVideosHighLightsState(loading = true)
            val metadataResponse = getMetadatasUsecase(sport = "football", type = "team", metadataId = teamId)
            when(metadataResponse) {
                is Async.Success -> {
                    val metadata = metadataResponse.value.firstOrNull()
                    // An empty result or a blank metadataId ends the flow with an empty success
                    // list, and the highlights use case is never called.
                    if (metadata == null || metadata.metadataId == "") {
                        uiState.value =
                            UiVideosHighLightsState(
                                loading = false,
                                videosHighLights = Async.Success(emptyList())
                            )
                        return@launch
                    }
                    // The use case's Async is stored unchanged, so its failure reaches the UI the
                    // same way as a metadata failure.
                    val videosResponse = getVideosHighLightsUseCase(metadata.metadataId)
                    uiState.value =
                        UiVideosHighLightsState(
                            loading = false,
                            videosHighLights = videosResponse
                        )
                }
                is Async.Failure -> {
                    uiState.value = UiVideosHighLightsState(loading = false, videosHighLights = Async.Failure(metadataResponse.error))
                }
            }
        }
    }

    /**
     * The default state holds Success(null) with loading false; this differs from
     * Success(emptyList()), which marks a team without usable metadata.
     */
    data class UiVideosHighLightsState(
        val loading: Boolean = false,
        val videosHighLights: Async<AppError, List<Video>> =
            Async.Success(null)
    )
}
