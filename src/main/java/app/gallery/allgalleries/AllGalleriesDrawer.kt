/*
 * Renders the gallery drawer from the view model's category load state. When categories load with
 * items, a tab row and a horizontal pager show one paged gallery list per category. An empty list
 * shows a single paged list with no category. A failure shows an error view whose retry reloads
 * the categories. Each paged list checks the view model's per-key error map before rendering, and
 * page changes are sent to the analytics tracker.
 */
package app.gallery.allgalleries

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination
import app.content.model.CategoryModel
import app.content.model.Gallery
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.gallery.allgalleries.AllGalleriesViewModel.UiErrorPagedState
import app.gallery.allgalleries.AllGalleriesViewModel.UiStateCategories
import app.gallery2.GalleryCard
import app.pager.GalleryPagerState
import app.theme.AppTheme as Theme
import app.ui.components.PaddedContainer
import app.ui.components.ProgressBarFullScreen
import ui.error.ErrorView
import app.async.Async
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTabRow
import app.theme.tabRowStyle
import app.ui.tabs.PreviewTabRow

@Composable
fun AllGalleriesDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: FormPreset,
    uiState: UiStateCategories?,
    viewModel: AllGalleriesViewModel,
    preset: FormPreset,
    pagerState: GalleryPagerState,
    galleryVariant: GalleryCard,
    metadata: List<MetadataCollection>,
    onGalleryClick: (Gallery) -> Unit,
) {
    val context = LocalContext.current
    // A null uiState renders nothing, not even the progress bar.
    uiState?.apply {
        when (categories) {
            is Async.Success -> {
                val newList = categories.value
                // A null success value renders nothing, while an empty list falls through to the
                // single uncategorized list.
                if (newList != null) {
                    when {
                        newList.isNotEmpty() -> ShowTabs(
                            context,
                            telemetry,
                            newList,
                            galleryVariant,
                            viewModel,
                            preset,
                            rememberPagerState(pageCount = { newList.size }),
                            metadata,
                            onGalleryClick
                        )

                        else -> ShowGalleryTabContent(
                            context,
                            telemetry,
                            preset,
                            viewModel.createPagedGalleries(preset, null, metadata),
                            viewModel,
                            galleryVariant,
                            onGalleryClick
                        )
                    }
                }
            }

            is Async.Failure -> ErrorView(categories.error, onRetry = {
                val refresh = tabsConfig.reload ?: false
                viewModel.viewModelScope.launch {
                    // Retry reloads from tabsConfig rather than preset, and the refresh flag
                    // becomes false when tabsConfig.reload is null.
                    viewModel.getTabsCategories(
                        tabsConfig,
                        context,
                        refresh
                    )
                }
            })
        }
        // This check runs after the categories branch and apart from it, so the progress bar can
        // appear alongside tabs, a list or an error view.
        if (loading) {
            ProgressBarFullScreen()
        }
    }
}


/**
 * Shows either the error view or the padded paged list for one preset, depending on the view
 * model's error entry for that preset's key.
 */
@Composable
fun ShowGalleryTabContent(
    context: Context,
    telemetry: AnalyticsTracker? = null,
    preset: FormPreset,
    galleryState: Flow<PagingData<Gallery>>,
    viewModel: AllGalleriesViewModel,
    galleryVariant: GalleryCard,
    onClick: (Gallery) -> Unit
) {
    val lazyGalleriesPagedData = galleryState.collectAsLazyPagingItems()

    // Only the uncategorized path passes a tracker, because the pager pages use the null default,
    // so GALLERIES is tracked only there; the effect keyed on Unit fires once each time this
    // enters composition.
    if (telemetry != null) {
        LaunchedEffect(Unit) {
            val event = AnalyticsEventBuilder(Destination.GALLERIES).build("", "")
            telemetry.track(event, null)
        }
    }

    // The error map is read and written under the key l_2.m(preset); retry replaces the entry with
    // a default UiErrorPagedState and refreshes the paging items.
    if (viewModel.pagedErrorStates[l_2.m(preset)]?.error == true) {
        ErrorView(
            viewModel.pagedErrorStates[l_2.m(preset)]?.errorType!!,
            onRetry = {
                viewModel.pagedErrorStates[
                    l_2.m(preset)
                ] = UiErrorPagedState()
                lazyGalleriesPagedData.refresh()
            }
        )
    } else {
        PaddedContainer(
            modifier = Modifier.padding(horizontal = Theme.spacings.size40)
        ) {
            ShowGalleriesPagedList(
                viewModel,
                galleryState,
                galleryVariant,
                onClick
            )
        }
    }
}

@Composable
fun ShowTabs(
    context: Context,
    telemetry: AnalyticsTracker,
    list: List<CategoryModel>,
    galleryVariant: GalleryCard,
    viewModel: AllGalleriesViewModel,
    preset: FormPreset,
    newPagerState: PagerState,
    metadata: List<MetadataCollection>,
    onGalleryClick: (Gallery) -> Unit
) {
    // Kept across recompositions and handed to the tab content.
    val scope = rememberCoroutineScope()
    Column {
        val topBar = Theme.colorsOverrides.topBar
        PreviewTabRow(tabRowStyle(), topBar?.backgroundColor, topBar?.textColor, topBar?.borderBottomColor) {
            // The second argument is true only when there are three or more categories.
            CategorizedTabRow(
                newPagerState,
                list.size > 2
            ) {
                TabPagesContent(
                    list,
                    newPagerState,
                    scope
                )
            }
        }

        // Keyed on the pager state, so the collector restarts only if a new state is passed;
        // snapshotFlow emits the current page at once and again on each change. For example,
        // swiping from page 0 to page 1 tracks list[1].name.
        LaunchedEffect(newPagerState) {
            snapshotFlow { newPagerState.currentPage }.collect { page ->
                val event = AnalyticsEventBuilder(
                    Destination.GALLERIES_CATEGORYNAME
                ).build(list[page].name, "")
                telemetry.track(event, null)
            }
        }

        // Each page builds its flow from its own category id, so every page gets its own paging
        // source and error-map lookup.
        HorizontalPager(state = newPagerState) { index ->
            ShowGalleryTabContent(
                context,
                preset = preset,
                galleryState = viewModel.createPagedGalleries(
                    preset,
                    list[index].id,
                    metadata
                ),
                onClick = onGalleryClick,
                viewModel = viewModel,
                galleryVariant = galleryVariant
            )
        }
    }
}
