/*
 * Marks a module preset as loading in the carousel view model, then starts loadCarouselMatches for
 * the given edition and game week without awaiting it.
 */
package calendar.carousel

import androidx.lifecycle.viewModelScope
import app.domain.grid.Module
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.launch

class CarouselPresetLoader(
    private val viewModel: CalendarCompetitionMatchesCarouselViewModel,
    private val state: Module,
    private val editionId: String,
    private val currentGameWeekId: String
) {

    suspend fun load() {
        val preset = state.modulePreset

        // Key under which the loading state of this preset is kept
        val key = l_2.m(preset)

        // Set before launching, so the loading entry for this key is already in place when
        // loadCarouselMatches starts.
        viewModel.loadingStates[key] =
            CalendarCompetitionMatchesCarouselViewModel.LoadingState(
                isLoading = true,
                gameWeekCycle = 2
            )

        viewModel.viewModelScope.launch {
            loadCarouselMatches(
                viewModel,
                preset,
                editionId,
                currentGameWeekId
            )
        }
    }
}
