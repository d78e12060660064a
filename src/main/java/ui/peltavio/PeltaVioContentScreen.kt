/*
 * Entry composable for a rugby match detail screen. It emits nothing until match is not null. It
 * then wraps ShowContent in match-detail colours built from the current colour overrides and two
 * config flags, and passes on the match data and callbacks.
 */
package ui.peltavio

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.repository.AppError
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.state.Placeholder
import app.theme.LocalColorOverrides
import app.theme.colors.DetailMatchColorsKey
import app.async.Async as Result
import rugby.RugbyEventList
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch

@Composable
fun PeltaVioContentScreen(
    telemetry: AnalyticsTracker,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (type: String, id: String) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    match: RugbyMatch?,
    matchStatsMap: RugbyMatchStatsMap?,
    playerBarData: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    headToHead: RugbyGeneralHeadToHeadModel?,
    config: AppConfig,
    gridConfig: GridConfig,
    source: String,
    initialTab: String,
    colorsTeams: Pair<String, String>,
    onPlayerClick: (String) -> Unit,
    color: Color? = null,
    onSetLanguage: () -> Unit,
    scrollState: (Int) -> Unit,
    eventsResult: Result<AppError, RugbyEventsMatch>?,
    events: RugbyEventList?,
    lineup: RugbyLineup?,
    lastUpdated: Long
) {
    // While match is null the screen stays empty; content appears on the first recomposition with
    // a match.
    match?.let {
        // This reads LocalColorOverrides, so outside a MakerTheme provider it gets the fallback
        // ThemeColors with all arguments null.
        DetailMatchColorsKey.provideColors(
            LocalColorOverrides.current,
            config.accessibilityHeroFootball,
            config.overlayHeroFootball
        ) {
            // The arguments are passed by position, and ShowContent orders its parameters
            // differently from this function. If ShowContent's same-typed parameters are
            // reordered, for example source and initialTab or the () -> Unit callbacks, values
            // would be swapped without a compile error.
            ShowContent(
                match,
                matchStatsMap,
                playerBarData,
                headToHead,
                source,
                initialTab,
                gridConfig,
                config,
                colorsTeams,
                color,
                onAllCompetitionsClick,
                onClickRelatedContent,
                onLoginClick,
                onRegisterClick,
                onPlayerClick,
                onSetLanguage,
                scrollState,
                eventsResult,
                events,
                lineup,
                lastUpdated
            )
        }
    }
}
