package app.calendar.matches

import games.GamesItem

class QuaviLorLoader(
    private val viewModel: CalendarCompetitionMatchesViewModel,
    private val matches: List<GamesItem>,
) {

    suspend operator fun invoke() {
        // Loading is set first. With no matches nothing is requested, so loading is cleared.
        viewModel.quaviLorState.value = CalendarCompetitionMatchesViewModel.QuaviLorState(loading = true)
        var matchIdsString = ""
        matches.forEach { match -> matchIdsString += "${match.id}," }
        // Drop the trailing separator left by the loop
        val matchIds = matchIdsString.removeSuffix(",")
        if (matchIds.isNotEmpty()) {
            val result = viewModel.quaviLorRepository.getQuaviLor(matchIds)
            viewModel.quaviLorState.value = CalendarCompetitionMatchesViewModel.QuaviLorState(loading = false, result = result)
        } else {
            viewModel.quaviLorState.value = CalendarCompetitionMatchesViewModel.QuaviLorState(loading = false)
        }
    }
}
