/*
 * Loads team info for the request's id into teamItems, showing a loading state until the use case
 * returns.
 */
package stats.ui

import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2

class TeamLoadLambda(
    private val viewModel: StatsViewModel,
    private val request: FormPreset
) {
    suspend fun run() {
        // Computed once, so both writes hit the same entry.
        val namedPair = l_2.m(request)
        viewModel.teamItems[namedPair] = StatsViewModel.UiStateTeamItem(loading = true)

        val result = viewModel.getTeamInfoUseCase(teamId = request.id)
        viewModel.teamItems[namedPair] = StatsViewModel.UiStateTeamItem(teamInfo = result)
    }
}
