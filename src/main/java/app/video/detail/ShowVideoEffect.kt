/*
 * Starts the next-video lookup for a video on the view model's own coroutine scope.
 */
package app.video.detail

import androidx.lifecycle.viewModelScope
import app.content.model.Video
import kotlinx.coroutines.launch

fun ShowVideoEffect(video: Video,viewModel: VideoDetailViewModel){
    viewModel.viewModelScope.launch {
        viewModel.getNextVideo(video)
    }
}
