/*
 * Renders a paged video list in a Compose column as tall as the screen, choosing each row's card
 * layout from the distribution value. While the view model's isLoading flag is true, a
 * screen-height progress bar is emitted before the list. The flag is cleared once the result turns
 * out empty or once any row composes. If no items arrive and paging has ended or the first load
 * failed, an empty-state message replaces the list. Callers supply the flow, both card variants
 * and the click handler, and the view model is touched only through isLoading.
 */
package allvideos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.block.BlockVariant as CardGroupSection
import app.ui.block.ContentBlock as VariantA
import app.ui.block.ContentBlock as VariantC
import app.content.model.Video
import app.latestvideos.VideoItem
import app.ui.components.ProgressBarModule
import app.videolist.AppDistribution
import app.videolist.VideoListCardGroup
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import kotlinx.coroutines.flow.Flow
import ui.error.EmptyView

@Composable
fun ShowVideosPagedList(
    viewModel: AllVideosViewModel,
    paginatedVideos: Flow<PagingData<Video>>,
    distribution: AppDistribution,
    variantFeatured: VideoListCardGroup,
    variantList: VideoListCardGroup,
    isFeatured: Boolean,
    onClick: (Video) -> Unit,
) {
    // Reading isLoading here subscribes this composable to it, so clearing it further down
    // recomposes and drops the progress bar.
    if (viewModel.isLoading.value) {
        Column(modifier = Modifier
            .height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){ ProgressBarModule() }
    }

    // Collecting here ties the paging items to this composition, and itemCount and loadState are
    // re-read on each recomposition.
    val videos = paginatedVideos.collectAsLazyPagingItems()
    // Empty counts only when no more data can come: zero items with append at the end, or a failed
    // refresh. While the first refresh is still loading with zero items, the else branch runs with
    // an empty LazyColumn.
    if (videos.itemCount == 0 && (videos.loadState.append.endOfPaginationReached
                || videos.loadState.refresh is LoadState.Error)){
        // The check before writing avoids a state write, and the recomposition it causes, when the
        // flag is already false.
        if (viewModel.isLoading.value)
            viewModel.isLoading.value = false
        EmptyView(text = stringResource(R.string.no_results_available))
    }else {
        Column(modifier = Modifier
            .height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(Theme.dimensions().spacing),
                contentPadding = PaddingValues(vertical = Theme.dimensions().spacing)
            ) {

                // The first row that composes clears isLoading, so the progress bar disappears
                // once real content is shown.
                items(videos.itemCount) { index ->

                    if (viewModel.isLoading.value)
                        viewModel.isLoading.value = false

                    if (distribution == AppDistribution.A_DISTRIBUTION) { //if group A is selected
                        // Every fourth row, starting at the first, is featured: indices 0, 4 and 8
                        // use VideoItem with variantFeatured, while 1 to 3 and 5 to 7 use
                        // VideoListItemSwitch with variantList.
                        if (index % 4 == 0){
                            // Reading videos[index] also tells Paging which position is shown,
                            // which is what prompts loading of later pages.
                            VariantA(
                                colors = Theme.colorsOverrides,
                                variant = CardGroupSection.LISTVIDEOS,
                                content = {
                                    VideoItem(
                                        video = videos[index]!!,
                                        enabled = true,
                                        onVideoClick = onClick,
                                        videoVariant = variantFeatured,
                                        selected = isFeatured,
                                    )
                                }
                            )

                        } else {
                            VariantC(
                                colors = Theme.colorsOverrides,
                                variant = CardGroupSection.LISTVIDEOS,
                                content = {
                                    VideoListItemSwitch(index = index,
                                        pagedVideoList = videos,
                                        listDesignMode = variantList,
                                        onVideoClick = onClick,
                                        showTitle = isFeatured)
                                }
                            )
                        }
                    }else if (distribution == AppDistribution.B_DISTRIBUTION) {
                        // Under B every row uses the featured card. Any other distribution
                        // composes nothing for the row but still clears isLoading above.
                        VariantA(
                            colors = Theme.colorsOverrides,
                            variant = CardGroupSection.LISTVIDEOS,
                            content = {
                                VideoItem(
                                    video = videos[index]!!,
                                    enabled = true,
                                    onVideoClick = onClick,
                                    videoVariant = variantFeatured,
                                    selected = isFeatured,
                                )
                            }
                        )
                    }

                }
                // Both branches are empty, so loading and append-error states add no footer items
                // to the list.
                videos.apply {
                    when {
                        loadState.refresh is LoadState.Loading
                                || loadState.append is LoadState.Loading -> {
                        }

                        loadState.append is LoadState.Error -> {
                        }

                    }
                }
            }
        }
    }
}
