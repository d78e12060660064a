/*
 * Renders the "next video" section of the detail screen from an asynchronous result. Only a
 * successful result that holds a video draws anything. That case draws a themed section header
 * from the shared header lambda, followed by a padded content block. The block builds a
 * NextVideoContentLambda and invokes it at once to draw the card. The click callback is passed
 * through unchanged.
 */
package app.video.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.async.Async
import app.content.model.Video
import app.repository.AppError
import app.theme.AppTheme
import app.ui.block.BlockVariant
import app.ui.block.ContentBlock
import app.ui.components.PaddedContainer
import app.videolist.VideoListCardGroup
import app.ui.block.ThemedContentBlock as NewsColorsLocal
import app.ui.block.BlockVariant as NewsVariant

object NextVideoScreen {

    @Composable
    fun nextVideo(
        nextVideoState: Async<AppError, Video?>,
        videosVariant: VideoListCardGroup,
        isEnabled: Boolean,
        onClick: (Video) -> Unit
    ) {

        // A failure draws nothing, so the section is left out instead of showing an error.
        when (nextVideoState) {
            is Async.Success<Video?> -> {
                // A success holding null also draws nothing, and neither the header nor the
                // container appears in that case.
                nextVideoState.data?.let { nextVideo ->
                    NewsColorsLocal(
                        colors = AppTheme.colors,
                        variant = NewsVariant.NEXTVIDEOS,
                        content = NextVideoSingletons.NextVideoLambda
                    )
                    // The card block gets size10 spacing above and size30 below, and it uses the
                    // colour overrides instead of the base theme colours used by the header.
                    PaddedContainer(
                        modifier = Modifier.padding(
                            top = AppTheme.spacings.size10,
                            bottom = AppTheme.spacings.size30
                        ),
                        content = {
                            ContentBlock(
                                colors = AppTheme.colorsOverrides,
                                variant = BlockVariant.NEXTVIDEOS,
                                content = {
                                    NextVideoContentLambda(
                                        video = nextVideo,
                                        videoVariant = videosVariant,
                                        isEnabled = isEnabled,
                                        onClick = onClick
                                    )()
                                }
                            )
                        }
                    )
                }
            }

            is Async.Failure<AppError> -> Unit
        }
    }
}
