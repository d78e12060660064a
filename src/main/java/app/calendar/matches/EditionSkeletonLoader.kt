/*
 * Fetches the competition skeleton for the search query (null sent as an empty string), publishes
 * it as edition UI state, and on success reconciles the stored round and gameweek selection before
 * refreshing matches. If the first round has no gameweeks, it stops early with the edition state
 * set to loading. A failure only updates the UI state.
 */
package app.calendar.matches

import app.competition.CompetitionSkeleton
import app.teamstats.Gameweek
import app.async.Async as Result

class EditionSkeletonLoader(private val viewModel: CalendarCompetitionMatchesViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.editionRepository.getEditionSkeleton(viewModel.searchQuery.value ?: "")
        viewModel.updateEditionUi(CalendarCompetitionMatchesViewModel.EditionUiState(loading = false, result = result))
        when (result) {
            is Result.Success<CompetitionSkeleton> -> {
                val loaded: CompetitionSkeleton = result.value
                val newRounds = loaded.rounds
                // Only the first round is checked, so gameweeks in later rounds do not count when
                // the first round has none.
                val hasAtLeastOneGameweek = newRounds.isNotEmpty() && newRounds.first().gameweeks.isNotEmpty()
                if (!hasAtLeastOneGameweek) {
                    viewModel.editionState.value = CalendarCompetitionMatchesViewModel.LoadingState(true)
                    return
                }
                val selectedRoundId = viewModel.selectedRoundId
                val currentRoundId = selectedRoundId.value
                val selectedRound = if (!currentRoundId.isNullOrEmpty())
                    newRounds.firstOrNull { it.id == currentRoundId }
                else null
                // A stored round id that is missing from the new skeleton is cleared so it is not
                // reused.
                if (selectedRound == null) {
                    selectedRoundId.value = null
                }
                val selectedIndex = viewModel.selectedIndex
                // A negative index means nothing is chosen yet. A matching round has its gameweeks
                // sorted by week and its current gameweek selected, and the first of
                // currentGameweeks() fills in an empty id or name.
                if (selectedIndex.intValue < 0) {
                    if (selectedRound != null) {
                        val sorted = selectedRound.gameweeks.sortedWith(SortedDateComparator())
                        viewModel.gameweeks.value = sorted
                        val current = selectedRound.currentGameweek
                        viewModel.selectedGameweekId.value = current.id.ifEmpty { viewModel.currentGameweeks().first().id }
                        viewModel.selectedGameweekName.value = current.name.ifEmpty { viewModel.currentGameweeks().first().name }
                    } else {
                        viewModel.selectDefaultRound(loaded)
                    }
                    viewModel.resetSelection()
                }
                // Only exactly -1 holds the refresh back; any other value reloads matches.
                if (selectedIndex.intValue != -1) {
                    viewModel.refreshMatches()
                } else {
                    viewModel.editionState.value = CalendarCompetitionMatchesViewModel.LoadingState(true)
                }
            }
            is Result.Failure -> { }
        }
    }

    private class SortedDateComparator : Comparator<Gameweek> {
        override fun compare(a: Gameweek, b: Gameweek): Int = compareValues(a.week, b.week)
    }
}
