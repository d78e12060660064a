/*
 * Builds the tabbed competition screen: it starts loading the tab categories, shows a full-screen
 * spinner while the view model's loading flag is set, and then draws a tab row bound to a
 * horizontal pager. The view model supplies the session, the loading flag and the categories
 * state, and it also handles language changes. Each pager page index is mapped to a fixed drawer:
 * front page, fixtures, table, stats, clubs and moments. The fixtures, table, stats and clubs tabs
 * check `editionsByCompetition.editions` and show an empty view when there are none.
 */
package peltarel.content

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.navigation.ComparatorNavigation
import app.blaze.maker.VerticalMoments
import app.competition.clubsheet.PeltaRelTabMatchesDrawer
import games.GameSlot
import app.peltarel.frontpage.PeltaRelTabFrontPageDrawer
import app.content.ColorContrast
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.async.Async
import app.state.Placeholder
import app.theme.LocalColorOverrides
import app.ui.tabs.PreviewTabRow
import app.theme.tabRowStyle
import app.ui.components.ProgressBarFullScreen
import classification.drawer.PeltaRelTabClassificationDrawer
import peltarel.clubs.PeltaRelTabClubsDrawer
import peltarel.PeltaRelContent
import peltarel.stats.PeltaRelTabStatsDrawer
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import ui.error.EmptyView

/**
 * Navigation and click handling are passed in as callbacks or built from `navController`, so this
 * composable holds no navigation state of its own; `color` is passed only to the front page
 * drawer.
 */
@Composable
fun PeltaRelContentScreen(
    viewModel: PeltaRelContentViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker,
    navController: NavController,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    competition: ComparatorNavigation,
    editionsByCompetition: PeltaRelContent,
    gridConfig: GridConfig,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    itemClicked: (String, String) -> Unit,
    color: Color? = null,
    isMediaBlocked: Boolean,
    onClickTeamStatSingle: (String, ComparatorNavigation) -> Unit,
    onBroadcasterClick: (String) -> Unit
) {
    val uriHandler = LocalUriHandler.current

    val context = LocalContext.current

    // The `Unit` key makes this run once per entry into composition, not on each recomposition.
    // The login state is therefore read once here, while `showStories` further down reads it again
    // on every recomposition.
    LaunchedEffect(Unit) {
        val isLoggedIn = viewModel.session.user.isLoggedIn
        // The flag is set to true before the load is launched, so the first frame after this
        // effect shows the spinner instead of stale categories. The spinner stays until
        // `viewModel.loading` turns false.
        viewModel.loading.value = true
        // The load is launched in the view model's scope rather than the effect's scope, so
        // leaving the composition does not cancel it.
        viewModel.viewModelScope.launch {
            loadTabsCategories(
                context,
                isLoggedIn,
                isMediaBlocked,
                viewModel
            )
        }
    }

    if (viewModel.loading.value){
        ProgressBarFullScreen() //search for the best loading strategy
    }else{
        // Only `Failure` and `Success` are handled here. Any other state of `categories` draws
        // nothing while loading is false.
        when(val state = viewModel.categoriesState.value.categories){
            is Async.Failure -> {
                val error = state.error

                // On failure, the host is told through `isErrorOrEmptyModule` with
                // `Placeholder.Loading`, and nothing else is drawn.
                isErrorOrEmptyModule(Placeholder.Loading)
            }

            is Async.Success -> {
                val categories = state.value

                // A successful but null categories list also draws nothing.
                if (categories != null){

                    // This scope is tied to the composition and is used for tab clicks and the
                    // front page header action. Both need to call the suspend pager scroll
                    // functions from non-suspend callbacks.
                    val scope = rememberCoroutineScope()

                    // The page count is read through a lambda, so the pager follows
                    // `categories.size`. For example, with three categories only pages 0 to 2
                    // (front, fixtures, table) can be reached, and the later branches are never
                    // composed.
                    val pagerState = rememberPagerState(pageCount = {
                        categories.size
                    })


                    Column {
                        // Each top bar colour is taken from the local overrides. If no top bar
                        // override is present, the safe calls pass null for all three colours.
                        PreviewTabRow(tabRowStyle(), LocalColorOverrides.current.topBar?.backgroundColor, LocalColorOverrides.current.topBar?.textColor, LocalColorOverrides.current.topBar?.borderBottomColor) {
                            CategorizedTabRow(pagerState = pagerState){
                                // Each category becomes one tab. It is marked as selected by
                                // comparing its index with `pagerState.currentPage`, and a click
                                // scrolls the pager to the clicked position.
                                categories.forEachIndexed { index, item ->
                                    CategorizedTab(index, pagerState.currentPage, item, onClick = {position->
                                        scope.launch {
                                            // `scrollToPage` jumps without animation. Swipes and
                                            // tab clicks both end up changing `currentPage`, which
                                            // keeps the tab selection and the page in sync.
                                            pagerState.scrollToPage(position)
                                        }
                                    })
                                }
                            }
                        }




                        // The drawer is chosen only from the page index, never from the category
                        // item at that index. The order of `categories` must therefore match the
                        // fixed mapping 0 to 5, and any index above 5 renders an empty page.
                        HorizontalPager(state = pagerState) { page ->
                            // page = tab position in the list
                            when (page) {
                                //front
                                0 -> {
                                    // The front page does not check editions. Its header
                                    // classification action is given the pager state and the
                                    // scope, and its language action is given the view model and
                                    // the context.
                                    PeltaRelTabFrontPageDrawer(
                                        competition = competition,
                                        gridConfig = gridConfig,
                                        onClickNews = NewsClickHandler(navController),
                                        onHeaderClassificationAction = PagerScrollLauncher(pagerState,scope),
                                        onClickMatch = GamesItemNavigation(navController),
                                        onClickVideo = VideoClickHandler(navController),
                                        onClickSponsor = UrlClickHandler(navController, uriHandler),
                                        showStories = viewModel.session.user.isLoggedIn,
                                        onSetLanguage = ApplyLanguageAction(viewModel, context),
                                        color = color,
                                        onClickTeamStatSingle = onClickTeamStatSingle,
                                    )
                                }
                                //fixtures and results
                                1 -> {
                                    // The fixtures tab needs at least one edition. The ticket
                                    // action slots are passed through unchanged as the drawer's
                                    // `actionSlots`.
                                    if (editionsByCompetition.editions.isNotEmpty()) {
                                        PeltaRelTabMatchesDrawer(
                                            editionsByCompetition = editionsByCompetition,
                                            gridConfig = gridConfig,
                                            onMatchClick = MatchClickHandler(navController),
                                            actionSlots = onTicketButtonClicks,
                                            onBroadcasterClick = onBroadcasterClick
                                        )
                                    } else {
                                        // Each empty view takes its text colour from the grid
                                        // config under the "TEXT_STRONG" key, so empty states
                                        // match the grid styling.
                                        EmptyView(
                                            stringResource(com.weldaria.maker.common.R.string.ch_fixture_and_results_empty),
                                            color = ColorContrast.resolveTextColor(gridConfig,"TEXT_STRONG")
                                        )
                                    }
                                }
                                //table
                                2 -> {
                                    // The table tab uses the same editions check. Its broadcaster
                                    // clicks are built from the nav controller and the URI
                                    // handler, while the fixtures tab uses the
                                    // `onBroadcasterClick` callback passed into this screen.
                                    if (editionsByCompetition.editions.isNotEmpty()) {
                                        PeltaRelTabClassificationDrawer(
                                            peltaRel = editionsByCompetition,
                                            gridConfig = gridConfig,
                                            onClickTeamStatSingle = onClickTeamStatSingle,
                                            onClickBroadcaster = UriOpenHandler(navController,uriHandler),
                                        )
                                    }else{
                                        EmptyView(
                                            stringResource(com.weldaria.maker.common.R.string.ch_table_no_data_available),
                                            color = ColorContrast.resolveTextColor(gridConfig,"TEXT_STRONG")
                                        )
                                    }
                                }
                                //stats
                                3 -> {
                                    // The stats drawer receives the caller's `itemClicked`
                                    // callback directly.
                                    if (editionsByCompetition.editions.isNotEmpty()) {
                                        PeltaRelTabStatsDrawer(
                                            content = editionsByCompetition,
                                            gridConfig = gridConfig,
                                            itemClicked = itemClicked
                                        )
                                    }else{
                                        EmptyView(
                                            stringResource(com.weldaria.maker.common.R.string.ch_stats_empty_view_message),
                                            color = ColorContrast.resolveTextColor(gridConfig,"TEXT_STRONG")
                                        )
                                    }
                                }
                                //clubs
                                4 -> {
                                    // The clubs tab builds its team click handler from both the
                                    // nav controller and the competition.
                                    if (editionsByCompetition.editions.isNotEmpty()) {
                                        PeltaRelTabClubsDrawer(
                                            content = editionsByCompetition,
                                            gridConfig = gridConfig,
                                            onClick = TeamClickHandler(navController,competition)
                                        )
                                    }else{
                                        // This empty view is given only a colour and no message
                                        // string, unlike the other tabs' empty views.
                                        EmptyView(
                                            color = ColorContrast.resolveTextColor(gridConfig,"TEXT_STRONG")
                                        )
                                    }
                                }
                                //moments
                                5 -> {
                                    // The moments tab reads competition.wscTags, not the editions,
                                    // so it is drawn even when there are no editions. Its callback
                                    // reapplies the language through the view model.
                                    VerticalMoments(wscTags = competition.wscTags) {
                                        viewModel.applyLanguage(context)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
