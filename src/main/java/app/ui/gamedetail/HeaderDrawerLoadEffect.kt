/*
 * Starts background loads for a match's games, venue IDs and broadcasters, each in its own
 * coroutine in the view model's scope. A load starts only when the matching view-model map has no
 * entry for match.matchId, so the loads run independently of one another.
 */
package app.ui.gamedetail

import androidx.lifecycle.viewModelScope
import app.domain.match.MatchDetail
import app.summary.BroadcastersLoader
import app.summary.MatchGameLoader
import app.summary.SummaryViewModel
import app.summary.VenueIdsLoader
import football.ui.games.MatchStatus
import kotlinx.coroutines.launch

fun HeaderDrawerLoadEffect(
    viewModel: SummaryViewModel,
    match: MatchDetail,
    skipMatchGames: Boolean
) {
    // skipMatchGames lets the caller suppress the games load even when nothing is stored yet for
    // this match.
    if (viewModel.matchGames[match.matchId] == null && !skipMatchGames) {
        viewModel.viewModelScope.launch {
            MatchGameLoader(match, viewModel).load()
        }
    }
    if (viewModel.venueIds[match.matchId] == null) {
        viewModel.viewModelScope.launch {
            VenueIdsLoader(match, viewModel).load()
        }
    }
    // Broadcasters are not requested once MatchStatus.isPostMatch is true for the match's details
    // name.
    if (viewModel.broadcasters[match.matchId] == null && !MatchStatus.isPostMatch(match.details.name)) {
        viewModel.viewModelScope.launch {
            BroadcastersLoader(match, viewModel).load()
        }
    }
}
