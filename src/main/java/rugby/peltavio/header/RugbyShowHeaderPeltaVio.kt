/*
 * Thin composable entry point for the match header that forwards its inputs to showMatchHeader.
 */
package rugby.peltavio.header

import androidx.compose.runtime.Composable
import app.config.Config as AppConfig
import app.repository.AppError
import app.async.Async
import rugby.RugbyEventsMatch
import rugby.RugbyMatch

@Composable
fun RugbyShowHeaderPeltaVio(
    rugbyMatch: RugbyMatch,
    showTopBar: Boolean = true,
    showMiddleContent: Boolean = true,
    config: AppConfig,
    onBack: () -> Unit,
    onStadiumClick: (String?) -> Unit,
    isDialogTicketingVisible: (Boolean) -> Unit,
    onTeamClick: (String, String) -> Unit,
    onTicketingVisibleChange: ((Boolean) -> Unit)? = null,
    matchResult: Async<AppError, RugbyEventsMatch>? = null
) {
    // The match, config, middle-content flag, callbacks and events result are passed on unchanged.
    showMatchHeader(
        rugbyMatch = rugbyMatch,
        config = config,
        showMiddleContent = showMiddleContent,
        onBack = onBack,
        onStadiumClick = onStadiumClick,
        onTeamClick = onTeamClick,
        onTicketingVisibleChange = onTicketingVisibleChange,
        matchResult = matchResult
    )
}
