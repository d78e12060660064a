/*
 * Starts loading a competition's matches into the carousel view model through QuaviLorLoader,
 * keyed by the module's preset, without waiting for the load to finish.
 */
package calendar.carousel

import androidx.lifecycle.viewModelScope
import app.domain.grid.Module
import games.CalendarCompetition
import games.GamesItem
import kotlinx.coroutines.launch

class CarouselMatchesLauncher(
    private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val matchesData: CalendarCompetition,
    private val state: Module,
) {

    suspend operator fun invoke() {

        // With no edition yet, nothing is loaded and the call returns at once.
        if (viewModel.editionViewModel.uiState.hasEdition) {
            val matches: List<GamesItem> = matchesData.data
            val modulePreset = state.modulePreset

            viewModel.viewModelScope.launch {
                QuaviLorLoader(
                    matches = matches,
                    viewModel = viewModel,
                    key = modulePreset,
                ).load()
            }
        }
    }
}
