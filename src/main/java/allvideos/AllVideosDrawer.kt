/*
 * Draws the all-videos drawer from a category load result: a retryable error, a pager with one tab
 * per category, or a single unfiltered list when there are no categories. AllVideosDrawer chooses
 * the case, ShowCategories builds the tab row and pager, and ShowVideoTabContent shows one list of
 * paged videos or its error. Each list's videos come from AllVideosViewModel.getPagedVideos, and
 * its error flag lives in the view model's pagedStates map, which the retry button resets.
 */
package allvideos

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.async.Async
import com.google.android.gms.common.api.l_2
import app.ui.components.PaddedContainer
import app.content.model.CategoryModel
import app.content.model.Video
import tracking.Destination
import ui.error.ErrorView
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.theme.tabRowStyle
import app.ui.tabs.PreviewTabRow
import maker.common.tabs.CategorizedTabRow
import app.theme.LocalColorOverrides
import app.theme.LocalSpacings
import app.videolist.AppDistribution
import app.videolist.VideoListCardGroup

/**
 * Entry point. It draws nothing while categoriesState is null, while the categories hold a null
 * value, or for any Async state other than Failure and Success.
 */
@Composable
internal fun AllVideosDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: FormPreset,
    distribution: AppDistribution,
    variantFeatured: VideoListCardGroup,
    variantList: VideoListCardGroup,
    allVideosViewModel: AllVideosViewModel,
    preset: FormPreset,
    categoriesState: AllVideosViewModel.UiStateCategories?,
    metadataCollection: List<MetadataCollection>,
    enabled: Boolean,
    onVideoClick: (video: Video) -> Unit,
) {

    // This is read during composition because the retry lambda below runs outside composition and
    // cannot read LocalContext there.
    val context = LocalContext.current
    categoriesState?.let {
        when (val categories = it.categories) {
            is Async.Failure -> {
                // The retry reloads in viewModelScope, so the load keeps running if this
                // composable leaves the screen. A null reload flag on the config counts as false.
                ErrorView(error = categories.value, onRetry = {
                    val shouldReload = tabsConfig.reload ?: false
                    allVideosViewModel.viewModelScope.launch {
                        tabsCategoriesLoader(
                            allVideosViewModel,
                            tabsConfig,
                            context,
                            shouldReload
                        )
                    }
                })
            }

            is Async.Success -> {

                categories.value?.let { categoryModels ->
                    if (categoryModels.isNotEmpty()) {
                        // The page count is given as a lambda over the same list that feeds the
                        // tabs and pages, so the pager and tab row always agree on how many pages
                        // there are.
                        val pagerState = rememberPagerState(
                            pageCount = { categoryModels.size }
                        )
                        ShowCategories(
                            context,
                            telemetry,
                            list = categoryModels,
                            distribution,
                            variantFeatured,
                            variantList,
                            allVideosViewModel,
                            preset,
                            metadataCollection,
                            enabled,
                            onVideoClick = onVideoClick,
                            pagerState
                        )
                    } else {

                        // Without categories, all videos are shown in a single unfiltered list
                        val pagedVideos: Flow<PagingData<Video>> = allVideosViewModel.getPagedVideos(
                            preset,
                            null,
                            metadataCollection
                        )
                        // Telemetry is passed here, so this single list records the VIDEOS event.
                        // The per-category pages in ShowCategories pass null and do not record it.
                        ShowVideoTabContent(
                            context,
                            telemetry,
                            pagedVideos,
                            allVideosViewModel,
                            preset,
                            distribution,
                            variantFeatured,
                            variantList,
                            enabled,
                            onClick = onVideoClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the tab row and the pager, which share one PagerState. Selecting a tab or swiping the
 * pager changes the same currentPage, and the category-view tracking below follows that value.
 */
@Composable
fun ShowCategories(
    context: Context,
    telemetry: AnalyticsTracker,
    list: List<CategoryModel>,
    distribution: AppDistribution,
    variantFeatured: VideoListCardGroup,
    variantList: VideoListCardGroup,
    viewModel: AllVideosViewModel,
    preset: FormPreset,
    metadataCollection: List<MetadataCollection>,
    enabled: Boolean,
    onVideoClick: (video: Video) -> Unit,
    newPagerState: PagerState
) {

    // This scope belongs to the composition and is handed to the tab content, which uses it to
    // animate the shared pager when a tab is tapped.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any topBar color that is unset arrives as null, and the tab row then uses its own style
        // for it.
        val topBar = LocalColorOverrides.current.topBar
        PreviewTabRow(tabRowStyle(), topBar?.backgroundColor, topBar?.textColor, topBar?.borderBottomColor) {
            // With 1 or 2 categories the tab row is fixed. With 3 or more it becomes scrollable.
            CategorizedTabRow(
                pagerState = newPagerState,
                scrollable = list.size > 2
            ) {
                CategoryListContent(
                    categories = list,
                    pagerState = newPagerState,
                    scope = coroutineScope
                )
            }
        }

        // Tracks a category view every time the selected page changes
        LaunchedEffect(newPagerState) {
            // snapshotFlow emits the page that is current at start and then each new page. So the
            // first category is tracked on entry, and swiping from page 0 to page 1 tracks
            // list[1].name once.
            snapshotFlow { newPagerState.currentPage }.collect { page ->
                telemetry.track(
                    AnalyticsEventBuilder(Destination.VIDEOS_CATEGORY).build(
                        list[page].name,
                        ""
                    ),
                    null
                )
            }
        }

        HorizontalPager(
            state = newPagerState
        ) {
            // Each page filters its videos by that category's id. The unfiltered branch in
            // AllVideosDrawer passes null in this place.
            val searchQuery = list[it].id
            val pagedVideos: Flow<PagingData<Video>> = viewModel.getPagedVideos(
                preset,
                searchQuery,
                metadataCollection
            )
            ShowVideoTabContent(
                context,
                telemetry = null,
                pagedVideos,
                viewModel,
                preset,
                distribution,
                variantFeatured,
                variantList,
                enabled,
                onClick = onVideoClick
            )
        }
    }
}

/**
 * Collects the paged flow into lazy items, then shows either the stored error for this preset or
 * the padded paged list.
 */
@Composable
fun ShowVideoTabContent(
    context: Context,
    telemetry: AnalyticsTracker? = null,
    videosState: Flow<PagingData<Video>>,
    viewModel: AllVideosViewModel,
    preset: FormPreset,
    distribution: AppDistribution,
    variantFeatured: VideoListCardGroup,
    variantList: VideoListCardGroup,
    enabled: Boolean,
    onClick: (video: Video) -> Unit,
) {

    // The items are collected before the error check, so the retry lambda can call refresh on
    // them.
    val videos: LazyPagingItems<Video> = videosState.collectAsLazyPagingItems()
    // The effect is keyed on Unit, so the VIDEOS event is sent once per entry into composition and
    // not on each recomposition.
    telemetry?.let {
        LaunchedEffect(Unit) {
            telemetry.track(AnalyticsEventBuilder(Destination.VIDEOS).build("", ""), null)
        }
    }

    // Paged states are keyed per preset
    if (viewModel.pagedStates[l_2.m(preset)]?.error == true) {
        val uiErrorState = viewModel.pagedStates[l_2.m(preset)]
        // The retry stores a fresh UiErrorPagedState for this preset, which hides the error view
        // on the next recomposition, and then asks the paging items to reload.
        ErrorView(error = uiErrorState?.errorType!!, onRetry = {
            viewModel.pagedStates[l_2.m(preset)] = AllVideosViewModel.UiErrorPagedState()
            videos.refresh()
        })
    } else {
        // ShowVideosPagedList gets the original flow instead of the items collected above.
        PaddedContainer(modifier = Modifier.padding(horizontal = LocalSpacings.current.size40)) {
            ShowVideosPagedList(
                viewModel,
                videosState,
                distribution,
                variantFeatured,
                variantList,
                enabled,
                onClick = onClick
            )
        }
    }
}
