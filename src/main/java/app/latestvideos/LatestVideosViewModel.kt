/*
 * Keeps the latest-videos loading state per preset in an observable map, which LoadLatestVideos
 * writes and the screen reads.
 */
package app.latestvideos

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.content.model.Video
import app.repository.AppError
import app.async.Async
import app.video.domain.GetLatestVideos

class LatestVideosViewModel(

    val getLatestVideos: GetLatestVideos,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val videos: Async<AppError, List<Video>> = Async.Success(null),
    )

    /**
     * Writes to this snapshot map recompose any composable that reads the entry.
     */
    val uiStates: SnapshotStateMap<String, UiState> = mutableStateMapOf()

}
