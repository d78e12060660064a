/*
 * Holds Compose state for a stats sheet: player and team top-10 rankings, each paired with a
 * loading flag, plus a visibility flag for the sheet. loadTop10PlayerAndTeam fills them in order
 * inside viewModelScope. It replaces each state object whole rather than mutating it, so readers
 * observe a new value per step. The sheet is shown only after both rankings are stored, and
 * hideStatsDrawer clears it through setSheetVisible.
 */
package peltarel.stats

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppError
import app.async.Async
import fixtures.MatchweekFixture
import kotlinx.coroutines.launch
import pj.Top10PlayersUseCase
import topplayers.Top10List
import usecases.GetTop10TeamsUseCase

class PeltaRelTabStatsViewModel(
    private val getTop10PlayersUseCase: Top10PlayersUseCase,
    private val getTop10TeamsUseCase: GetTop10TeamsUseCase,
) : ViewModel() {

    val uiStatePlayer = mutableStateOf(UiStatePlayer())

    /**
     * Before any load the ranking is a Success holding null, not an error or a loading state.
     */
    data class UiStatePlayer(
        val loading: Boolean = false,
        val player: Async<AppError, Top10List> = Async.Success(null),
    )

    val uiStateTeam = mutableStateOf(UiStateTeam())
    data class UiStateTeam(
        val loading: Boolean = false,
        val team: Async<AppError, Top10List> = Async.Success(null),
    )

    val sheetVisible = mutableStateOf(false)

    /**
     * Null when the list is null or no fixture is flagged selected.
     */
    fun findSelectedItem(list: List<MatchweekFixture>?): MatchweekFixture? =
        list?.firstOrNull { it.selected }

    /** The id of the selected edition (else of the first one), which the rankings are loaded by. */
    fun getSelectedItemName(list: List<MatchweekFixture>?): String =
        findSelectedItem(list)?.id ?: list?.firstOrNull()?.id ?: ""

    /**
     * Each call launches a separate coroutine. Earlier launches are not cancelled, so the state
     * writes of overlapping calls can interleave.
     */
    fun loadTop10PlayerAndTeam(editionId: String) {
        viewModelScope.launch {
            uiStatePlayer.value = UiStatePlayer(
                loading = true
            )
            val playersTop = getTop10PlayersUseCase.loadTop10Players(editionId, null)
            uiStatePlayer.value = UiStatePlayer(
                loading = false,
                player = playersTop,
            )
            // Teams start loading only after the player call has returned, so the two loading
            // flags are never true at once within a single call.
            uiStateTeam.value = UiStateTeam(
                loading = true
            )
            val teamsTop = getTop10TeamsUseCase.invoke(editionId)
            uiStateTeam.value = UiStateTeam(
                loading = false,
                team = teamsTop,
            )

            // The sheet opens whatever Async the two results hold, since neither is inspected
            // before this line.
            this@PeltaRelTabStatsViewModel.setSheetVisible(true)
        }
    }

    fun setSheetVisible(visible: Boolean) {
        sheetVisible.value = visible
    }
}
