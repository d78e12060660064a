/*
 * Adds one lazy-list item that lays out the comparator page as a tab row above a horizontal pager,
 * both driven by a single pager state. The page count comes from comparatorData through
 * ModuleCountProvider. The tab row content is built by ComparatorPagerContent4 from that pager
 * state and a coroutine scope. Every pager page is rendered by ComparatorPagerContent. All
 * selection, team, stats, colour and sheet states and all callbacks pass through unchanged to each
 * page, so pages work on the caller's state rather than on copies.
 */
package app.comparator.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.domain.grid.ComparatorData
import app.domain.grid.Colors
import app.domain.grid.PageConfig
import app.football.squad.Team
import app.format.parseHexColor
import app.content.ColorContrast.colorIfContrastOk
import app.login.LoginManager
import app.navigation.ComparatorNavigation
import app.state.Placeholder
import app.ui.tabs.PreviewTabRow
import app.theme.tabRowStyle
import app.teams.stats.TeamStatsInfo
import app.theme.AppTheme
import app.comparator.teams.ComparatorTeamsViewModel
import app.ui.item.MenuItem
import analytics.AnalyticsTracker
import playerdetail.DetailPlayer
import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef parameters are passed on as the same holder objects. A page that writes
 * through element.value therefore changes state that the caller and the other pages also read.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.ComparatorPageContentItem(
    colorKey: String?,
    accentColor: Color?,
    comparatorData: ComparatorData,
    expandedSections: SnapshotStateMap<String, Boolean>,
    player1Selection: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    player2Selection: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    team1State: Ref.ObjectRef<MutableState<Team?>>,
    team2State: Ref.ObjectRef<MutableState<Team?>>,
    team1Stats: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    team2Stats: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    playersColors: Ref.ObjectRef<MutableState<Colors?>>,
    teamsColors: Ref.ObjectRef<MutableState<Colors?>>,
    comparatorViewModel: ComparatorTeamsViewModel,
    navController: NavController?,
    snackbarHostState: SnackbarHostState,
    comparisonRequest: ComparatorNavigation?,
    showTeam1Sheet: MutableState<Boolean>,
    showTeam2Sheet: MutableState<Boolean>,
    showPlayer1Sheet: MutableState<Boolean>,
    showPlayer2Sheet: MutableState<Boolean>,
    telemetry: AnalyticsTracker,
    pageConfig: PageConfig,
    config: AppConfig,
    loginManager: LoginManager,
    isCompact: Boolean,
    onBackClick: () -> Unit,
    onSelectionsChanged: (List<MenuItem>) -> Unit,
    onHeaderContent: (@Composable () -> Unit) -> Unit,
    onFooterContent: (@Composable () -> Unit) -> Unit,
    onDismiss: () -> Unit,
    scrollState: ScrollState,
    onModuleChanged: (Placeholder, String) -> Unit
) {
    item {
        // When colorKey is null the background falls back to transparent. The same parsed value is
        // handed to the tab row as its colour.
        Column(
            modifier = Modifier.background(colorKey?.parseHexColor() ?: Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The scope is remembered across recompositions and given to the tab row content
            // together with the pager state.
            val coroutine = rememberCoroutineScope()
            // The page count is supplied as a function object built from comparatorData, so the
            // pager asks it for the count instead of receiving a number fixed at creation.
            val pagerState = rememberPagerState(
                pageCount = ModuleCountProvider(comparatorData)
            )
            // The tab row and the pager share one pagerState, so both work from the same current
            // page. The result of ComparatorPagerContent4 is invoked immediately inside the tabs
            // slot.
            PreviewTabRow(
                tabRowStyle(),
                colorKey?.parseHexColor(),
                null,
                indicatorColor  = accentColor,
                tabs = {
                    ComparatorPagerContent4(
                        pagerState = pagerState,
                        comparatorState = comparatorData,
                        scope = coroutine
                    )()
                }
            )
            // The pager builds pages on demand, and it is the page index, from zero up to the
            // provided count minus one.
            HorizontalPager(
                state = pagerState
            ) {
                // Each page gets its index plus the same shared states and callbacks.
                // ComparatorPagerContent decides which module content belongs to each index.
                ComparatorPagerContent(
                    page = it,
                    comparatorData = comparatorData,
                    expandedSections = expandedSections,
                    player1Selection = player1Selection,
                    player2Selection = player2Selection,
                    team1State = team1State,
                    team2State = team2State,
                    team1Stats = team1Stats,
                    team2Stats = team2Stats,
                    playersColors = playersColors,
                    teamsColors = teamsColors,
                    comparatorViewModel = comparatorViewModel,
                    navController = navController,
                    accentColor = accentColor,
                    snackbarHostState = snackbarHostState,
                    comparisonRequest = comparisonRequest,
                    showTeam1Sheet = showTeam1Sheet,
                    showTeam2Sheet = showTeam2Sheet,
                    showPlayer1Sheet = showPlayer1Sheet,
                    showPlayer2Sheet = showPlayer2Sheet,
                    telemetry = telemetry,
                    pageConfig = pageConfig,
                    config = config,
                    loginManager = loginManager,
                    isCompact = isCompact,
                    onBackClick = onBackClick,
                    onSelectionsChanged = onSelectionsChanged,
                    onHeaderContent = onHeaderContent,
                    onFooterContent = onFooterContent,
                    onDismiss = onDismiss,
                    scrollState = scrollState,
                    onModuleChanged = onModuleChanged
                )
            }
        }
    }
}
