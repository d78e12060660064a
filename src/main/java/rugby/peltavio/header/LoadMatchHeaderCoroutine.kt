/*
 * Records a match's venue in the view model, then launches background loads for any header data
 * still missing. Each load runs in viewModelScope, so it is cancelled when the view model is
 * cleared, and it writes its result into the view model's per-match maps.
 */
package rugby.peltavio.header

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rugby.RugbyMatch

// Stores the venue of the match and starts loading whatever is still missing for it.
fun LoadMatchHeaderCoroutine(viewModel:PeltaVioViewModel,rugbyMatch: RugbyMatch,hasWeatherEnabled:Boolean) {
    rugbyMatch.let { match ->
        val location = match.venue.name
        // Writing the name first means the check below finds null only when the venue itself has
        // no name.
        viewModel.headerNamesByMatch[match.id] = location
        viewModel.headerIdsByMatch[match.id] = match.venue.id
        // Team stats are loaded only when the weather slot is off and nothing is stored yet.
        if (!hasWeatherEnabled && viewModel.teamStatsByMatch[match.id] == null) {
            viewModel.viewModelScope.launch { viewModel.LoadTeamStats(match) }
        }
        if (viewModel.headerNamesByMatch[match.id] == null) {
            viewModel.viewModelScope.launch { viewModel.LoadHeaderNames(match) }
        }
        // A null period counts as "", so events still load; only "PostMatch" skips them.
        if (viewModel.eventsByMatch[match.id] == null && (match.period?.name
                ?: "") != "PostMatch"
        ) {
            viewModel.viewModelScope.launch { viewModel.LoadEvents(match) }
        }
    }
}
