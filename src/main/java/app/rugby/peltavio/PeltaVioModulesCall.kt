package app.rugby.peltavio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.async.Async
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.repository.AppError
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.state.Placeholder
import rugby.RugbyEventList
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch

/**
 * [showPeltaVioModules] in the form the rugby match page calls it: [products] are the two teams'
 * colours, [selectView] scrolls the page back to the top, [reportScroll] hears whether the
 * tickets are in view and [minuteColor] colours the comments' headers. A player bar needs both
 * teams' figures; a stat with one side missing is left out. Without a grid nothing is drawn.
 */
@Composable
fun showPeltaVioModules(
    eventHandler: AnalyticsTracker,
    navController: NavController,
    moduleData: Module,
    layoutData: PageConfig,
    saveStatesModule: (Placeholder) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    gridConfig: GridConfig?,
    matchData: RugbyMatch?,
    stats: RugbyMatchStatsMap?,
    graph: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    historical: RugbyGeneralHeadToHeadModel?,
    session: AppConfig,
    source: String,
    initialTab: String?,
    products: Pair<String, String?>,
    teamColor: Color?,
    changeLocale: () -> Unit,
    selectView: () -> Any,
    reportScroll: (Boolean) -> Unit,
    appError: Async<AppError, RugbyEventsMatch>,
    events: RugbyEventList?,
    peltaVio: RugbyLineup?,
    minuteColor: Color,
) {
    if (gridConfig == null) return
    showPeltaVioModules(
        telemetry = eventHandler,
        navController = navController,
        module = moduleData,
        pageConfig = layoutData,
        isErrorOrEmptyModule = saveStatesModule,
        onLoginClick = onPrimaryAction,
        onRegisterClick = onSecondaryAction,
        gridConfig = gridConfig,
        match = matchData,
        statsMap = stats,
        playerBarStats = graph?.mapNotNull { (key, bars) ->
            val home = bars.first
            val away = bars.second
            if (home != null && away != null) key to (home to away) else null
        }?.toMap(),
        headToHead = historical,
        config = session,
        source = source,
        initialTab = initialTab.orEmpty(),
        colorsTeams = products,
        color = teamColor,
        onSetLanguage = changeLocale,
        scrollState = { selectView() },
        onBooleanChange = reportScroll,
        result = appError,
        events = events,
        lineup = peltaVio,
        timeMillis = minuteColor.value.toLong(),
    )
}
