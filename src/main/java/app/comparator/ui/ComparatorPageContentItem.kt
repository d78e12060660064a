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
 * Adds the whole comparator page as one lazy-list item: a tab row over a horizontal pager, both
 * driven by the same pager state.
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
    filterType1: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    filterType2: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    statValues1: Ref.ObjectRef<MutableState<Colors?>>,
    statValues2: Ref.ObjectRef<MutableState<Colors?>>,
    comparatorViewModel: ComparatorTeamsViewModel,
    navController: NavController?,
    snackbarHostState: SnackbarHostState,
    comparisonRequest: ComparatorNavigation?,
    showPlayer1Sheet: MutableState<Boolean>,
    showPlayer2Sheet: MutableState<Boolean>,
    showFilterSheet: MutableState<Boolean>,
    showDetailSheet: MutableState<Boolean>,
    comparatorRepository: AnalyticsTracker,
    comparatorActions: PageConfig,
    tracker: AppConfig,
    statsProvider: LoginManager,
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
        // When colorKey yields no color, the background falls back to transparent rather than
        // failing.
        Column(
            modifier = Modifier.background(colorKey?.parseHexColor() ?: Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This scope is tied to the item's composition, so work launched from the tab content
            // is cancelled when the item leaves composition.
            val coroutine = rememberCoroutineScope()
            // The page count is given as a lambda and re-read from comparatorData, so the pager
            // follows changes in the module count instead of keeping the count from its first
            // composition.
            val pagerState = rememberPagerState(
                pageCount = ModuleCountProvider(comparatorData)
            )
            // The tab content reads pagerState.currentPage, so the highlighted tab tracks the page
            // shown below. The selected background uses the same colorKey as the column.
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
            HorizontalPager(
                state = pagerState
            ) {
                // Every page receives the same state holders and callbacks. The page index is not
                // passed down.
                ComparatorPagerContent(
                    page = it,
                    comparatorData = comparatorData,
                    expandedSections = expandedSections,
                    player1Selection = player1Selection,
                    player2Selection = player2Selection,
                    team1State = team1State,
                    team2State = team2State,
                    filterType1 = filterType1,
                    filterType2 = filterType2,
                    statValues1 = statValues1,
                    statValues2 = statValues2,
                    comparatorViewModel = comparatorViewModel,
                    navController = navController,
                    accentColor = accentColor,
                    snackbarHostState = snackbarHostState,
                    comparisonRequest = comparisonRequest,
                    showPlayer1Sheet = showPlayer1Sheet,
                    showPlayer2Sheet = showPlayer2Sheet,
                    showFilterSheet = showFilterSheet,
                    showDetailSheet = showDetailSheet,
                    comparatorRepository = comparatorRepository,
                    comparatorActions = comparatorActions,
                    tracker = tracker,
                    statsProvider = statsProvider,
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
