/*
 * Loads top-ten player lists into an observable map keyed by preset.m(), so modules with different
 * presets can share one view model without overwriting each other. Each getTop10 call first
 * resolves the competition edition. A failure stores an error state. A success stores a loading
 * state and then whatever the player load returns.
 */
package football.ui.top10

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.domain.grid.FormPreset
import app.repository.AppError
import com.google.android.gms.common.api.m
import dagger.hilt.android.lifecycle.HiltViewModel
import football.teams.CompetitionSource as GetCompetitionSkeletonUseCase
import topplayers.Top10List
import pj.Top10PlayersUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class Top10ViewModel @Inject constructor(
    private val getTop10Players: Top10PlayersUseCase,
    private val getCompetitionEdition: GetCompetitionSkeletonUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Because this is Compose state, the screen recomposes on every write. Entries are replaced
     * whole and never changed in place.
     */
    val states = mutableStateMapOf<String, UiState>()

    fun getTop10(
        preset: FormPreset,
        withSeason: Boolean
    ) {

        // Each call starts its own coroutine. If two calls run for the same slug, whichever writes
        // last decides the stored state.
        viewModelScope.launch {
            val slug = preset.m()
            when (val competition =
                getCompetitionEdition.execute(preset = preset)) {
                is Async.Failure -> {
                    states[slug] = UiState(error = competition.error)
                }

                is Async.Success -> {
                    // The loading state is set only after the edition lookup succeeds. During that
                    // lookup a first call leaves no entry, and a later call leaves the previous
                    // entry in place.
                    states[slug] = UiState(loading = true)
                    // The year is preset.season when withSeason is true and null otherwise.
                    val top10List = getTop10Players.loadTop10Players(
                        competitionEdition = competition.value!!.edition.id,
                        year = if (withSeason) preset.season else null
                    )

                    // The result is stored unchanged, including an Async.Failure, which the screen
                    // handles.
                    states[slug] = UiState(players = top10List)
                }
            }
        }
    }

    /**
     * The default players value Success(null) means loading and error states carry no lists for
     * the screen to draw.
     */
    data class UiState(
        val loading: Boolean = false,
        val error: AppError? = null,
        val players: Async<AppError, Top10List> = Async.Success(null),
    )

}
