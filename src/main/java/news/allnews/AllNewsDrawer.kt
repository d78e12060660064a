/*
 * Renders the all-news screen from the view model's category state. A failed category load shows
 * an error view whose retry starts the category fetch again. A non-empty category list shows a tab
 * row over a horizontal pager, with one paged news list per category. An empty list shows a single
 * uncategorised paged list instead. ShowNewsTabContent serves both the tabbed and untabbed paths,
 * reading the view model's stored paged state to choose between an error view and the padded list.
 * A full-screen progress bar is drawn over the content while categories load.
 */
package news.allnews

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
import androidx.paging.compose.collectAsLazyPagingItems
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.news.NewsCardStyle
import com.google.android.gms.common.api.l_2
import app.ui.components.PaddedContainer
import app.ui.components.ProgressBarFullScreen
import app.content.model.CategoryModel
import ui.error.ErrorView
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import news.News
import app.theme.tabRowStyle
import app.ui.tabs.PreviewTabRow
import app.async.Async
import maker.common.tabs.CategorizedTabRow
import app.theme.LocalColorOverrides
import app.theme.LocalSpacings
import tracking.Destination

@Composable
fun AllNewsDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: FormPreset,
    tabsCategories: AllNewsViewModel.UiStateCategories?,
    viewModel: AllNewsViewModel,
    preset: FormPreset,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    metadataCollection: List<MetadataCollection>,
    onClick: (News, Boolean) -> Unit)
{
    val context = LocalContext.current

    // When the category state is null nothing is drawn, not even the progress bar.
    if (tabsCategories != null) {
        // Only Failure and Success are handled, so any other Async state draws no content here,
        // though the loading overlay below can still appear.
        when (val resource = tabsCategories.categories) {
            is Async.Failure -> {
                ErrorView(
                    error = resource.value,
                    onRetry = {
                        val enabled = tabsConfig.reload ?: false
                        viewModel.viewModelScope.launch {
                            // The retry uses tabsConfig rather than preset, and treats a null
                            // reload flag as false.
                            viewModel.getTabsCategories(tabsConfig, context, enabled)
                        }
                    }
                )
            }

            is Async.Success -> {
                val categories = resource.value
                // A null category list draws nothing, unlike an empty one, which falls back to the
                // single list below.
                if (categories != null) {
                    if (categories.isNotEmpty()) {
                        // pageCount is a lambda, so the pager reads the list size when it needs
                        // it; three categories give pages 0 to 2, starting at page 0.
                        val pagerState = rememberPagerState(
                            initialPage = 0,
                            initialPageOffsetFraction = 0f,
                            pageCount = { categories.count() }
                        )

                        ShowTabs(
                            context = context,
                            analyticsTracker = telemetry,
                            items = categories,
                            viewModel = viewModel,
                            preset = preset,
                            featuredVariant = featuredVariant,
                            listVariant = listVariant,
                            metadataCollection = metadataCollection,
                            onClick = onClick,
                            pagerState = pagerState
                        )
                    }
                    else {
                        // Passing null as the category asks pagedNews for the uncategorised feed,
                        // and this path keeps the tracker so the screen view is reported.
                        ShowNewsTabContent(
                            context = context,
                            analyticsTracker = telemetry,
                            viewModel = viewModel,
                            preset = preset,
                            newsState = viewModel.pagedNews(preset, null, metadataCollection),
                            featuredVariant = featuredVariant,
                            listVariant = listVariant,
                            onClick = onClick
                        )
                    }
                }
            }
        }

        // Drawn after the content so it sits on top of whichever branch rendered.
        if (tabsCategories.loading)
            ProgressBarFullScreen()
    }
}

@Composable
fun ShowNewsTabContent(
    context: Context,
    analyticsTracker: AnalyticsTracker? = null,
    viewModel: AllNewsViewModel,
    preset: FormPreset,
    newsState: Flow<PagingData<News>>,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    onClick: (News, Boolean) -> Unit)
{
    val newsItems = newsState.collectAsLazyPagingItems()

    analyticsTracker?.let {
        // Keyed on Unit, so the event is sent once when this enters composition, not on every
        // recomposition; tabbed pages pass a null tracker and skip it.
        LaunchedEffect(Unit) {
            val event = AnalyticsEventBuilder(Destination.NEWS).build("", "")
            analyticsTracker.track(event, null)
        }
    }

    // Paged state is looked up under a key computed by l_2.m from the preset, so every tab built
    // from the same preset reads the same entry.
    val pagedState = viewModel.pagedStates[l_2.m(preset)]

    if (pagedState?.error == true) {
        val errorType = viewModel.pagedStates[l_2.m(preset)]?.errorType

        // Retry first replaces the stored entry with a fresh UiErrorPagedState, then refreshes the
        // paging items so loading starts again from the first page.
        ErrorView(error = errorType!!, onRetry = {
            viewModel.pagedStates[l_2.m(preset)] =
                AllNewsViewModel.UiErrorPagedState()
            newsItems.refresh()
        }
        )
    }
    else {
        PaddedContainer(modifier = Modifier.padding(horizontal = LocalSpacings.current.size40)) {
            ShowPagedList(
                viewModel = viewModel,
                paginatedNews = newsState,
                featuredVariant = featuredVariant,
                listVariant = listVariant,
                onClick = onClick
            )
        }
    }
}

@Composable
fun ShowTabs(
    context: Context,
    analyticsTracker: AnalyticsTracker,
    items: List<CategoryModel>,
    viewModel: AllNewsViewModel,
    preset: FormPreset,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    metadataCollection: List<MetadataCollection>,
    onClick: (News, Boolean) -> Unit,
    pagerState: PagerState)
{
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val colors = LocalColorOverrides.current

        PreviewTabRow(tabRowStyle(), colors.topBar?.backgroundColor, colors.topBar?.textColor, colors.topBar?.borderBottomColor) {
            // The flag passed is true only for more than two categories, so three tabs give true
            // and two give false.
            CategorizedTabRow(pagerState, items.count() > 2) {
                TabsContent(items, pagerState, coroutineScope)() } }

        LaunchedEffect(pagerState) {
            // snapshotFlow emits the starting page and then each change of page, so the first
            // category shown is tracked as well.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                // Track the category shown on the current page
                val event = AnalyticsEventBuilder(Destination.NEWS_CATEGORYNAME).build(items.elementAt(page).name, "")
                analyticsTracker.track(event, null)
            }
        }

        // Each page builds its own paged flow for its category id and passes a null tracker,
        // leaving page analytics to the effect above.
        HorizontalPager(state = pagerState) { page ->
            val category = items.elementAt(page).id

            val newsState = viewModel.pagedNews(preset, category, metadataCollection)

            ShowNewsTabContent(
                context = context,
                analyticsTracker = null,
                viewModel = viewModel,
                preset = preset,
                newsState = newsState,
                featuredVariant = featuredVariant,
                listVariant = listVariant,
                onClick = onClick
            )
        }
    }
}
