/*
 * Fetches results for all matches in one repository call and stores them, marked not loading, in
 * the view model's quaviLorStates under an entry derived from key.
 */
package calendar.carousel

import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2
import games.GamesItem

internal class QuaviLorLoader(
    private val matches: List<GamesItem>,
    private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val key: FormPreset,
) {
    suspend fun load() {
        // Comma-separated ids of all matches
        val idsCsv = matches.fold("") { acc, game -> "$acc,${game.id}" }.removePrefix(",")
        if (idsCsv.isNotEmpty()) {
            val result = viewModel.quaviLorRepository.getQuaviLor(idsCsv)
            viewModel.quaviLorStates[l_2.m(key)] = CalendarCompetitionMatchesCarouselViewModel.MatchResultState(
                loading = false,
                result = result,
            )
        }
    }
}
