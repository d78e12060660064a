package calendar.carousel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.competition.CompetitionSkeleton
import app.domain.grid.FormPreset
import app.repository.AppError
import com.google.android.gms.common.api.l_2
import football.teams.EditionRepository
import football.teams.GetGamesByEditionUseCase
import games.CalendarCompetition
import kotlinx.coroutines.launch
import quavilor.QuaviLor

/**
 * The matches carousel of a competition: the competition's skeleton, then per module preset (keyed
 * by it) the games of the chosen gameweek and their men of the match, or a team's games of the
 * current gameweek.
 */
class CalendarCompetitionMatchesCarouselViewModel(
    val editionRepository: EditionRepository,
    val getGamesByEditionUseCase: GetGamesByEditionUseCase,
) : ViewModel() {

    /** The competition's skeleton, loading while [loading]. */
    data class CompetitionState(
        val loading: Boolean = false,
        val competition: Async<AppError, CompetitionSkeleton?> = Async.Success(null),
    )

    /** A preset's gameweek games; [gameWeekCycle] is how many gameweeks the carousel spans. */
    data class LoadingState(
        val isLoading: Boolean = false,
        val gameWeekCycle: Int = 1,
        val calendarCompetition: Async<AppError, CalendarCompetition?> = Async.Success(null),
    ) {
        val loading: Boolean get() = isLoading
    }

    /** A preset's men of the match; [result] is null until they are asked for. */
    data class MatchResultState(
        val loading: Boolean = false,
        val result: Async<AppError, List<QuaviLor>>? = null,
    ) {
        val matches: Async<AppError, List<QuaviLor>>? get() = result
    }

    /** Whether the competition has an edition to load games from. */
    data class EditionUiState(val hasEdition: Boolean)

    val competitionState = mutableStateOf<CompetitionState?>(null)
    val loadingStates = mutableStateMapOf<String, LoadingState>()
    val roundStates get() = loadingStates
    val quaviLorStates = mutableStateMapOf<String, MatchResultState>()
    val matchResults get() = quaviLorStates
    val quaviLorRepository: EditionRepository get() = editionRepository

    /** The carousel is its own edition holder: the loaded skeleton tells whether there is an edition. */
    val editionViewModel: CalendarCompetitionMatchesCarouselViewModel get() = this
    val uiState: EditionUiState
        get() = EditionUiState(
            (competitionState.value?.competition as? Async.Success)?.value?.edition?.id?.isNotEmpty() == true
        )

    /** Loads, under [preset]'s key, the games its team plays in the current gameweek of its competition. */
    fun loadTeamGameweek(preset: FormPreset) {
        val key = l_2.m(preset)
        loadingStates[key] = LoadingState(isLoading = true)
        viewModelScope.launch {
            loadingStates[key] = LoadingState(
                calendarCompetition = getGamesByEditionUseCase.getTeamGamesOfCurrentGameweek(preset.team, preset.competition.orEmpty())
            )
        }
    }

    /** Loads the skeleton of the edition [editionId]. */
    fun loadCompetition(editionId: String) {
        competitionState.value = CompetitionState(loading = true)
        viewModelScope.launch {
            competitionState.value = CompetitionState(competition = editionRepository.fetchCompetition(editionId))
        }
    }
}
