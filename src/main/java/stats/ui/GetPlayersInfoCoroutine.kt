/*
 * Fetches the details of three players, given by the goals, assists and saves ids, into the view
 * model's matching per-preset maps. The calls run one after another in this suspend function, so
 * the assists entry is only marked loading once the goals result has been stored.
 */
package stats.ui

import com.google.android.gms.common.api.l_2
import app.domain.grid.FormPreset

class GetPlayersInfoCoroutine(
    private val viewModel: StatsViewModel,
    private val game: FormPreset,
    private val goalsPlayerId: String,
    private val assistsPlayerId: String,
    private val savesPlayerId: String,
) {
    suspend operator fun invoke() {
        /** GOALS **/
        viewModel.goalsPlayers[l_2.m(game)] = StatsViewModel.UiStateGoalsPlayers(loading = true)
        // The new state leaves loading at its default false, so this single write both ends
        // loading and stores the success or failure.
        viewModel.goalsPlayers[l_2.m(game)] = StatsViewModel.UiStateGoalsPlayers(
            detailPlayerGoals = viewModel.getDetailPlayerUseCase.execute(goalsPlayerId)
        )

        /** ASSISTS **/
        viewModel.assistsPlayers[l_2.m(game)] = StatsViewModel.UiStateAssistsPlayers(loading = true)
        viewModel.assistsPlayers[l_2.m(game)] = StatsViewModel.UiStateAssistsPlayers(
            detailPlayerAssists = viewModel.getDetailPlayerUseCase.execute(assistsPlayerId)
        )

        /** SAVES **/
        viewModel.savesPlayers[l_2.m(game)] = StatsViewModel.UiStateSavesPlayers(loading = true)
        viewModel.savesPlayers[l_2.m(game)] = StatsViewModel.UiStateSavesPlayers(
            detailPlayerSaves = viewModel.getDetailPlayerUseCase.execute(savesPlayerId)
        )
    }
}
