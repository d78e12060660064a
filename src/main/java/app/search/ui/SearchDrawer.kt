/*
 * Renders a search drawer: a query header above a five-page tab pager (all, news, galleries,
 * videos, players), where the current page decides which search runs. SearchDrawer builds the
 * category list and two remembered holders, one for the query string and one for the paged result
 * flow. It hands both to SearchDrawerContent in the top bar and to ShowTabs in the body. ShowTabs
 * reacts to page changes in a LaunchedEffect: it calls searchAll for page 0 with a query, and
 * otherwise stores the flow from searchCategory in the shared holder. ShowTabContent then draws
 * page 0 from searchViewModel.results and pages 1 to 4 from that stored flow.
 */
package app.search.ui

import hh.o as SearchViewModel
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import app.content.model.CategoryModel
import com.weldaria.maker.common.R
import ui.error.ErrorView
import search.SearchElement as SearchInfo
import search.tabs.SearchGroup as SearchItemList
import entity.SearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.logging.AppLogger as Logger
import pager.DrawerPagerState as PagerStateHolder
import rh.SearchPlayersDrawer
import rh.SearchPlayersDrawer as SearchPlayersDrawerPaged
import app.ui.components.ProgressBar
import app.async.Async as Result
import search.ui.SearchViewModel as SearchBarViewModel
import search.tabs.SearchGenericItem
import search.tabs.SearchGenericItemPaged
import app.ui.tabs.PreviewTabRow
import app.theme.tabRowStyle
import maker.common.tabs.CategorizedTabRow
import app.theme.AppTheme as Theme

/**
 * Wires the header and the tab body together through the holders created below, so that state
 * written in one place is read in the other on the next recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchDrawer(
    telemetry: AnalyticsTracker,
    onClickCancel: () -> Unit,
    pagerState: PagerStateHolder,
    searchViewModel: SearchViewModel = hiltViewModel(),
    searchVm: SearchBarViewModel = hiltViewModel(),
    onElementClick: (item: Any) -> Unit
) {
    // Seeded once from searchViewModel.searchValue at first composition; remember has no keys, so
    // later changes to searchValue do not reset it. The holder goes to SearchDrawerContent as
    // query, while ShowTabs receives only its current string, so a change to it recomposes
    // ShowTabs with the new text.
    val pagingSearch: MutableState<String> =
        remember {
            mutableStateOf(searchViewModel.searchValue.value)
        }
    // Starts as null and is filled by the LaunchedEffect in ShowTabs with the flow returned by
    // searchCategory; the same holder is given to the header, so both sides refer to one flow.
    val searchInfoCustom: MutableState<Flow<PagingData<SearchInfo>>?> =
        remember {
            mutableStateOf(null)
        }

    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED; it is only passed through to the header.
    val uiState = searchVm.searchState.collectAsStateWithLifecycle()

    // List order is page order: index i lines up with page i in ShowTabContent and with
    // getCategory(i), e.g. index 2 has slug "gallery", the same string getCategory(2) returns. It
    // is rebuilt on each recomposition because stringResource needs a composable context.
    val list: List<CategoryModel> = listOf(
        CategoryModel(
            id = "0",
            name = stringResource(R.string.search_category_all),
            slug = "all",
        ),
        CategoryModel(
            id = "1",
            name = stringResource(R.string.search_category_news),
            slug = "news",
        ),
        CategoryModel(
            id = "2",
            name = stringResource(R.string.search_category_galleries),
            slug = "gallery",
        ),
        CategoryModel(
            id = "3",
            name = stringResource(R.string.search_category_videos),
            slug = "video",
        ),
        CategoryModel(
            id = "4",
            name = stringResource(R.string.search_category_players),
            slug = "player",
        ),
    )

    // pageCount is a lambda read by the pager, so it follows list.size, five here. This state, not
    // the pagerState parameter, drives the tab row and the HorizontalPager; the parameter is only
    // forwarded to ShowTabs.
    val newPagerState: PagerState = rememberPagerState(pageCount = {
        list.size
    })
    // The header sits in a fixed 110 dp app bar with zero window insets, so no system bar padding
    // is added; innerPadding is handed to the body so the tabs start below that bar.
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier.height(110.dp),
                title = {
                    androidx.compose.material3.Surface(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Receives the holders themselves rather than their values, so anything it
                        // writes to query or pagingData is seen by ShowTabs.
                        SearchDrawerContent(
                            viewModel = searchViewModel,
                            telemetry = telemetry,
                            pagingData = searchInfoCustom,
                            query = pagingSearch,
                            uiState = uiState,
                            onClickCancel = onClickCancel,
                        )
                    }
                },
                windowInsets = WindowInsets(0, 0, 0, 0),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Theme.colors.header().background,
                    titleContentColor = androidx.compose.runtime.snapshots.a()
                )
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = Theme.colors.background
    ) { innerPadding ->
        ShowTabs(
            telemetry,
            searchInfoCustom,
            list,
            pagerState,
            newPagerState,
            pagingSearch.value,
            searchViewModel,
            onElementClick,
            Modifier.padding(innerPadding)
        )
    }
}


/**
 * Stacks four sections for the all page in the fixed order news, galleries, videos, players, each
 * expanded with grouped items. Each see-all callback passes its own key string to onClickSeeAll,
 * which ShowTabs wires to SeeAllClickHandler.
 */
@Composable
fun ShowAllTabsContent(
    search: SearchResults,
    onElementClick: (item: Any) -> Unit,
    onClickSeeAll: (category: String) -> Unit
) {
    Column {
        SearchGenericItem(
            group = search.news,
            tabName = stringResource(R.string.news),
            isExpanded = true,
            showGroupedItems = true,
            onClickSeeAll = {
                onClickSeeAll.invoke("news")
            },
            onElementClick = onElementClick)

        SearchGenericItem(
            group = search.galleries,
            tabName = stringResource(R.string.galleries),
            isExpanded = true,
            showGroupedItems = true,
            onClickSeeAll = {
                onClickSeeAll.invoke("galleries")
            },
            onElementClick = onElementClick)
        SearchGenericItem(
            group = search.videos,
            tabName = stringResource(R.string.videos),
            isExpanded = true,
            showGroupedItems = true,
            onClickSeeAll = {
                onClickSeeAll.invoke("videos")
            },
            onElementClick = onElementClick)
        // The players section uses its own composable with predictions and paging both set to
        // true, unlike the three generic sections above.
        SearchPlayersDrawer(
            searchGroup = search.players,
            predictions = true,
            paging = true,
            onClickSeeAll = {
                onClickSeeAll.invoke("players")
            },
            onElementClick = onElementClick)
    }
}

/**
 * Draws one pager page. Page 0 reads the search-all result from searchViewModel.results, while
 * pages 1 to 4 all render the same items flow, so what they show depends on which category the
 * LaunchedEffect requested last. An index outside 0..4 draws nothing but the progress bar.
 */
@Composable
fun ShowTabContent(
    items: Flow<PagingData<SearchInfo>>?,
    searchViewModel: SearchViewModel,
    page: Int,
    onElementClick: (item: Any) -> Unit,
    onClickSeeAll: (category: String) -> Unit
) {
    // Remembered per page slot and written when page 0 shows a successful result.
    val newsElements: MutableState<SearchItemList<SearchInfo>?> =
        remember { mutableStateOf(null) }
    val galleryElements: MutableState<SearchItemList<SearchInfo>?> =
        remember { mutableStateOf(null) }
    val matchItemElements: MutableState<SearchItemList<SearchInfo>?> =
        remember { mutableStateOf(null) }
    // While loading is true the progress bar is drawn above the page content on every page, not in
    // place of it.
    val loading: Boolean = searchViewModel.results.value.loading
    if (loading) {
        ProgressBar()
    }
    when (page) {
        0 -> {
            // handles all tab
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A result that is neither Failure nor Success falls through and leaves the column
                // empty.
                when (val allInfoResult = searchViewModel.results.value.result) {
                    is Result.Failure -> {
                        // A failed search-all result shows the error view.
                        ErrorView()
                    }

                    is Result.Success -> {
                        // A Success carrying a null value draws nothing.
                        if (allInfoResult.value != null) {
                            allInfoResult.value?.let { value ->
                                newsElements.value = value.news as SearchItemList<SearchInfo>
                                galleryElements.value = value.galleries as SearchItemList<SearchInfo>
                                matchItemElements.value = value.videos as SearchItemList<SearchInfo>

                                // The whole SearchResults is passed, so the sections read their
                                // groups straight from value rather than from the states set
                                // above.
                                ShowAllTabsContent(
                                    value,
                                    onElementClick = onElementClick,
                                    onClickSeeAll = onClickSeeAll
                                )
                            }
                        }
                    }
                }
            }
        }

        // Pages 1 to 3 differ only in the title string; see-all does nothing here, since the page
        // already shows a single category.
        1 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // pagingFlow is null until the first searchCategory flow has been stored in the
                // shared holder.
                SearchGenericItemPaged(
                    pagingFlow = items,
                    isExpanded = false,
                    tabName = stringResource(R.string.news),
                    onClickSeeAll = {
                    },
                    onElementClick = onElementClick
                )
            }
        }

        2 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SearchGenericItemPaged(
                    pagingFlow = items,
                    isExpanded = false,
                    tabName = stringResource(R.string.galleries),
                    onClickSeeAll = {
                    },
                    onElementClick = onElementClick
                )
            }
        }

        3 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SearchGenericItemPaged(
                    pagingFlow = items,
                    isExpanded = false,
                    tabName = stringResource(R.string.videos),
                    onClickSeeAll = {
                    },
                    onElementClick = onElementClick
                )
            }
        }

        4 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Same composable as the players section on the all page, here given the paged
                // flow, then false and null, positionally.
                SearchPlayersDrawerPaged(
                    items,
                    false,
                    null,
                    onClickSeeAll = {
                    },
                    onElementClick = onElementClick
                )
            }
        }
    }
}

/**
 * Places the tab row over the HorizontalPager, with both sharing newPagerState. The coroutine
 * scope is handed to ShowTabsContent and SeeAllClickHandler and is cancelled when ShowTabs leaves
 * composition.
 */
@Composable
fun ShowTabs(
    telemetry: AnalyticsTracker,
    searchInfoCustom: MutableState<Flow<PagingData<SearchInfo>>?>,
    list: List<CategoryModel>,
    pagerState: PagerStateHolder,
    newPagerState: PagerState,
    searchValue: String,
    searchViewModel: SearchViewModel,
    onElementClick: (item: Any) -> Unit,
    modifier: Modifier
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()


    Column (modifier=modifier){
        // topBar may be null; the ?. calls then pass null colours to PreviewTabRow.
        val topBar = Theme.colorsOverrides.topBar
        PreviewTabRow(tabRowStyle(), topBar?.backgroundColor, topBar?.textColor, topBar?.borderBottomColor) {
            CategorizedTabRow(newPagerState) {
                // ShowTabsContent returns a composable lambda, which the trailing () invokes at
                // once inside the tab row.
                ShowTabsContent(newPagerState, list, coroutineScope)()
            }
        }
        // Page content is chosen from newPagerState.currentPage, not from the index the pager
        // passes in, which is ignored.
        HorizontalPager(
            state = newPagerState,
            userScrollEnabled = true
        ) { _ ->
            // reset the category, then select the one of the current page
            searchViewModel.onSearchInputChanged("")
            // Each page passes the same string getCategory gives for it, e.g. page 3 passes
            // "video".
            when (newPagerState.currentPage) {
                0 -> {
                    searchViewModel.onSearchInputChanged("")
                }

                1 -> {
                    searchViewModel.onSearchInputChanged("news")
                }

                2 -> {
                    searchViewModel.onSearchInputChanged("gallery")
                }

                3 -> {
                    searchViewModel.onSearchInputChanged("video")
                }

                4 -> {
                    searchViewModel.onSearchInputChanged("player")
                }
            }
            // items is read from the shared holder, so a new flow stored by the LaunchedEffect
            // recomposes this page with it.
            ShowTabContent(
                items = searchInfoCustom.value,
                searchViewModel = searchViewModel,
                page = newPagerState.currentPage,
                onElementClick = onElementClick,
                // The page change it causes triggers the LaunchedEffect below.
                onClickSeeAll = SeeAllClickHandler(newPagerState, coroutineScope)
            )
        }

        // Keyed on currentPage only, so the block restarts on each page change and cancels any
        // block still running. It uses the searchValue of the recomposition that launched it; a
        // new query alone does not rerun it.
        LaunchedEffect(newPagerState.currentPage) {
            Logger.e("CURRENT PAGE: ${newPagerState.currentPage}")
            // Page 0 with an empty query takes the else branch, calling searchCategory with
            // getCategory(0), which is "", and storing the returned flow.
            if (newPagerState.currentPage == 0 && searchValue.isNotEmpty()) {
                searchViewModel.searchAll(
                    telemetry,
                    getCategory(0),
                    searchValue,
                    false
                )
            } else {
                // Example: on page 2 with the query "abc", this calls searchCategory(telemetry,
                // "gallery", "abc", false) and the new flow replaces the holder's value.
                searchInfoCustom.value = searchViewModel.searchCategory(
                    telemetry,
                    getCategory(newPagerState.currentPage),
                    searchValue,
                    false
                )
            }
        }
    }
}

/**
 * Maps a page index to the category string sent with a search: pages 1 to 4 match the slugs in
 * SearchDrawer's list, while page 0 and any out-of-range index give "", e.g. getCategory(7)
 * returns "".
 */
fun getCategory(type: Int): String {
    return when (type) {
        0 -> {
            ""
        }

        1 -> {
            "news"
        }

        2 -> {
            "gallery"
        }

        3 -> {
            "video"
        }

        4 -> {
            "player"
        }

        else -> {
            ""
        }
    }
}
