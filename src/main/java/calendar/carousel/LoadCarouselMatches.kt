/*
 * Fetches one gameweek's games of an edition and stores the result in the view model's
 * loadingStates under the key that l_2.m gives for the preset, marking that entry as no longer
 * loading.
 */
package calendar.carousel

import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

/** Loads the games of the gameweek [gameWeekId] of the edition [editionId] for [preset]'s carousel. */
suspend fun loadCarouselMatches(
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    preset: FormPreset,
    editionId: String,
    gameWeekId: String,
) {
    val key = l_2.m(preset)
    val filters = listOf(FilterDto("gameweek", value = gameWeekId)).encodeQueryMap()
    val result = viewModel.getGamesByEditionUseCase(editionId, filters)
    // The entry is replaced and only its gameWeekCycle is kept; a key with no entry yet starts at
    // cycle 1.
    viewModel.loadingStates[key] = CalendarCompetitionMatchesCarouselViewModel.LoadingState(
        isLoading = false,
        gameWeekCycle = viewModel.loadingStates[key]?.gameWeekCycle ?: 1,
        calendarCompetition = result,
    )
}
