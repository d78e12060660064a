/*
 * Loads and draws the related-videos list on the video detail screen. relatedVideos starts a
 * one-time load for the video's main category through RelatedVideosLoader. It then reads the view
 * model's current related-videos state and login flag. Both are handed to showRelatedVideos, which
 * draws a section header and one card per video, choosing the card layout from the list variant.
 */
package app.video.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.content.model.Video
import app.theme.AppTheme
import app.videolist.VideoListCardGroup
import app.ui.block.ThemedContentBlock as NewsColorsLocal
import app.ui.block.BlockVariant as NewsVariant
import app.ui.layout.VideoRegularA
import app.ui.layout.VideoRegularB
import app.ui.block.BlockVariant
import app.ui.block.ThemedContentBlock

internal object RelatedVideosScreen {

    @Composable
    fun relatedVideos(
        viewModel: VideoDetailViewModel,
        video: Video,
        videoVariant: VideoListCardGroup,
        onVideoClick: (Video) -> Unit
    ) {
        // Keyed on Unit, the load runs once each time this enters composition, and a later change
        // of video does not restart it.
        LaunchedEffect(key1 = Unit) {
            video.mainCategory.id.let {
                // An empty category id skips loading, so the section depends on whatever the state
                // already holds.
                if (it.isNotEmpty())
                    RelatedVideosLoader(viewModel, it)(this)
            }
        }
        // Any state other than a success yields null here, which hides the whole section.
        val relatedVideosList = (viewModel.relatedVideosState.value.videos as? app.async.Async.Success)?.value
        // The login flag is later passed as isLive for variant A cards, and a null result counts
        // as false.
        val showRelatedVideos = viewModel.isUserLogged()

        showRelatedVideos(
            relatedVideosList = relatedVideosList,
            videoVariant = videoVariant,
            showRelatedVideos = showRelatedVideos ?: false,
            onVideoClick = onVideoClick
        )
    }

    @Composable
    fun showRelatedVideos(
        relatedVideosList: List<Video>?,
        videoVariant: VideoListCardGroup,
        showRelatedVideos: Boolean,
        onVideoClick: (Video) -> Unit
    ) {

        // A null or empty list draws nothing at all, not even the section header.
        relatedVideosList?.let { videos ->
            if (videos.isNotEmpty()) {
                NewsColorsLocal(AppTheme.colors, NewsVariant.RELATEDVIDEOS, RelatedVideosSingletons.RelatedVideosLambda)

                ThemedContentBlock(AppTheme.colors, BlockVariant.DETAIL) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.size10),
                        modifier = Modifier.padding(vertical = AppTheme.spacings.size10)
                    ) {
                        videos.forEach { videoItem ->
                            when (videoVariant) {
                                // Only variant A receives the flag. Every other variant falls
                                // through to VideoRegularB, which takes no such value.
                                VideoListCardGroup.A -> {
                                    VideoRegularA(
                                        video = videoItem,
                                        isLive = showRelatedVideos,
                                        onClick = onVideoClick
                                    )
                                }

                                else -> {
                                    VideoRegularB(
                                        video = videoItem,
                                        onClick = onVideoClick
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
