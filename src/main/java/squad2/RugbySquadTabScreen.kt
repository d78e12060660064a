/*
 * Chooses what the squad tab shows from the view model's staff squad state and wraps the grid in
 * colour overrides for the team-detail player list.
 */
package squad2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.theme.AppTheme
import app.ui.components.ProgressBar
import app.async.Async
import app.colors.LocalPlayerColor
import app.colors.ProvideSquadColor as ColorsOverridesContainer

@Composable
fun drawSquadTabScreen(
    onPlayerClick: (playerId: String) -> Unit,
    staffSquadItemState: RugbyTeamDetailViewModel.StaffSquadItemState,
) {
    when (val staffSquad = staffSquadItemState.squad) {
        is Async.Success -> {
            // A successful result with a null squad draws nothing, the same as a failure.
            staffSquad.value?.let { teamSquad ->
                ColorsOverridesContainer(AppTheme.colorsOverrides, LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER) {
                    // The adapter is recreated only when onPlayerClick changes, so recompositions
                    // reuse the same instance.
                    drawSquadTab(
                        rugbySquad = teamSquad.data,
                        onPlayerClick = remember(onPlayerClick) { PlayerNameClickAdapter(onPlayerClick) },
                    )
                }
            }
        }
        is Async.Failure -> {
        }
    }
    // The progress bar is drawn in addition to whatever the result branch drew, not instead of it.
    if (staffSquadItemState.loading) {
        ProgressBar()
    }
}
