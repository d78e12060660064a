/*
 * Fetches the preset team's recently played games, with a page size of six, into the view model's
 * previous-games map, after first marking the entry as loading.
 */
package stats.ui

import com.google.android.gms.common.api.l_2
import app.domain.grid.FormPreset
import config.ConfigMode

class GetPreviousGamesCoroutine(
    private val viewModel: StatsViewModel,
    private val game: FormPreset,
) {
    suspend operator fun invoke() {
        viewModel.previousGames[l_2.m(game)] =
            StatsViewModel.UiStatePreviousGames(loading = true)
        // A preset without a mode falls back to the MASTER mode's type, and a missing season id is
        // sent as an empty string.
        viewModel.previousGames[l_2.m(game)] =
            StatsViewModel.UiStatePreviousGames(
                previousGames = viewModel.getRecentlyPlayedGamesUseCase.execute(
                    modeType = game.mode?.type ?: ConfigMode.MASTER.type,
                    teamId = game.team,
                    seasonId = game.seasonId ?: "",
                    pageSize = 6
                )
            )
    }
}
