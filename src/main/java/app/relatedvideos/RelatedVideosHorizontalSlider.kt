/*
 * Shows a horizontal row of videos related to a stadium. A one-time effect fetches venue metadata,
 * requests related videos for its first entry, runs campaign tracking and then stores the list in
 * the view model's videos state. Composition reads that state: null reports Loading, an empty list
 * reports Empty, and otherwise a titled LazyRow of video cards is drawn.
 */
package app.relatedvideos

import app.repository.AppError
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.content.CampaignTracker
import app.content.model.Video
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.state.Placeholder
import app.theme.AppTheme
import app.ui.layout.VideoHighlightedNoColor
import app.videolist.VideoListCardGroup
import app.async.Async
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Composable
fun RelatedVideosHorizontalSlider(
    stadiumId: String,
    module: Module,
    viewModel: RelatedVideosHorizontalViewModel = hiltViewModel(),
    onVideoClick: (String) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit
) {
    // Keyed on Unit, so the load starts once when the slider enters composition, not on every
    // recomposition and not when stadiumId changes.
    LaunchedEffect(key1 = Unit) {
        // Running in viewModelScope lets the request finish and write its result even if the
        // slider leaves composition first.
        viewModel.viewModelScope.launch {
            when (val metadataRes: Async<AppError, List<MetadataCollection?>> =
                viewModel.getMetadatasUseCase.invoke("venue", stadiumId)
            ) {
                is Async.Success -> {
                    // Only the first metadata entry is used; an empty success list yields null
                    // here and leads to the empty-list branch.
                    val metadata = metadataRes.data.firstOrNull()
                    if (metadata != null && metadata.metadataId != "") {
                        // Related videos are requested by this single metadata entry alone,
                        // passing blank category and content ids.
                        val relatedVideos: Async<AppError, List<Video>> = viewModel.getRelatedVideos.invoke(
                            categoryId = "",
                            contentId = "",
                            metadata = listOf(metadata)
                        )
                        // A failure here leaves videos unchanged, so it stays null and the slider
                        // keeps reporting Loading.
                        when (val relatedVideosDeferred: Async<AppError, List<Video>> = relatedVideos) {
                            is Async.Success -> {
                                val data: List<Video> = relatedVideosDeferred.data
                                // Awaiting the tracking job means videos is only published after
                                // CampaignTracker.track returns, and with the same list that was
                                // passed to it.
                                async {
                                    CampaignTracker.track(
                                        getCampaignUseCase = viewModel.getCampaignUseCase,
                                        session = viewModel.session,
                                        scope = this,
                                        data = data
                                    )
                                }.await()
                                // Writing the MutableState triggers recomposition, moving the when
                                // below from the null branch to the list branches.
                                viewModel.videos.value = data
                            }

                            is Async.Failure -> {}
                        }
                    } else viewModel.videos.value = emptyList()
                }

                is Async.Failure -> viewModel.videos.value = null
            }
        }
    }

    when (val value = viewModel.videos.value) {
        null -> {
            // This runs during composition, so the callback fires again on each recomposition
            // while videos stays null.
            isErrorOrEmptyModule(Placeholder.Loading)
        }

        else -> {
            // Card width as a share of the screen width, wider when there is a single video
            val width = LocalConfiguration.current.screenWidthDp *
                    (if (value.size == 1) 0.92f
                    else 0.75f)

            // With screenWidthDp 400, a single video gets 400 × 0.92 = 368dp cards and several
            // videos get 400 × 0.75 = 300dp cards.
            if (value.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .padding(AppTheme.spacing.medium),
                        text = module.moduleInfo.title,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.titleMedium
                    )

                    LazyRow(
                        contentPadding = PaddingValues(horizontal = AppTheme.spacing.small),
                        reverseLayout = false,
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
                    ) {
                        // Items are addressed by index into the list, and a click passes only the
                        // clicked video's id to onVideoClick.
                        items(
                            count = value.size,
                        ) { position ->
                            VideoHighlightedNoColor(
                                video = value[position],
                                videosVariant = VideoListCardGroup.A,
                                onItemClicked = { video -> onVideoClick(video.id) },
                                isFeatured = false,
                                modifier = Modifier
                                    .width(width = width.dp)
                            )
                        }
                    }
                }
            } else {
                // An empty list, from missing metadata or an empty related-videos result, is
                // reported as Empty and nothing is drawn.
                isErrorOrEmptyModule(Placeholder.Empty)
            }
        }
    }
}
