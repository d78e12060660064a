/*
 * Renders the rugby match header inside the app theme. It decides whether to show middle content
 * from the page layout and passes the navigation, stadium, team and ticketing callbacks through to
 * the shared header composable.
 */
package rugby.peltavio.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.domain.grid.ModuleType
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.repository.AppError
import app.async.Async
import app.state.Placeholder
import app.theme.AppTheme as Theme
import app.theme.AppTheme
import rugby.RugbyEventsMatch
import rugby.RugbyMatch

@Composable
fun RugbyPeltaVioHeaderScreen(
    match: RugbyMatch,
    telemetry: AnalyticsTracker,
    pageConfig: PageConfig,
    module: Module,
    onBack: () -> Unit,
    controller: NavController?,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    config: AppConfig,
    onTeamClick: (String, String) -> Unit,
    onStadiumClick: (String?) -> Unit,
    onTicketingVisibleChange: ((Boolean) -> Unit)? = null,
    matchResult: Async<AppError, RugbyEventsMatch>? = null,
) {
    // Remembered across recompositions; the header's ticketing callback sets it to true whatever
    // Boolean it receives.
    val isTicketingVisible = remember { mutableStateOf(value = false) }
    // Applies the color overrides along with the configured theme and dark-mode flag.
    AppTheme(
        Theme.colorsOverrides,
        config.theme,
        config.isDarkTheme,
    ) {
        // Middle content shows only when the first module of the first grid is the match center
        // header. first() throws if grids or modules are empty.
        RugbyShowHeaderPeltaVio(
            rugbyMatch = match,
            showMiddleContent = pageConfig
                .grids
                .first()
                .modules
                .first()
                .moduleType == ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER,
            config = config,
            onBack = onBack,
            onStadiumClick = onStadiumClick,
            isDialogTicketingVisible = {
                isTicketingVisible.value = true
            },
            onTeamClick = onTeamClick,
            onTicketingVisibleChange = onTicketingVisibleChange,
            matchResult = matchResult
        )
    }
}
