package classification.drawer

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.competition.CompetitionSkeleton
import app.competition.Round
import app.content.model.UserSession
import app.repository.AppError
import app.teamstats.Gameweek
import broadcaster.GetBroadcastersListUseCase
import classification.ClassificationInfo
import com.weldaria.maker.repositories.remote.dto.FilterDto
import football.teams.EditionRepository
import football.teams.GetGamesByEditionUseCase
import games.CalendarCompetition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import modes.ClassificationMode
import quavilor.QuaviLor

/**
 * The standings tab of a competition hub: the chosen edition's skeleton and matchweeks, then per
 * round either its table (by matchweek) or, for a cup round, its games with their broadcasters and
 * men of the match.
 */
class PeltaRelTabClassificationViewModel(
    val classificationRepository: ClassificationRepository,
    val editionRepository: EditionRepository,
    val getGamesByEditionUseCase: GetGamesByEditionUseCase,
    val broadcasterRepository: GetBroadcastersListUseCase,
    val configProvider: UserSession,
) : ViewModel() {

    /** A man-of-the-match load: [data] is null until the request returns. */
    data class LoadState2(
        val isLoading: Boolean = false,
        val data: Async<AppError, List<QuaviLor>>? = null,
    )

    /** What the tables read: the men of the match of the games shown (none yet is an empty success). */
    data class UiState(val manOfTheMatches: Async<AppError, List<QuaviLor>?>)

    val footballRepository: EditionRepository get() = editionRepository
    val appConfigProvider: UserSession get() = configProvider

    val isLoading = MutableStateFlow<Boolean?>(false)
    val mutableIsError = MutableStateFlow<Boolean?>(null)
    val isError: MutableStateFlow<Boolean?> get() = mutableIsError
    val showEmptyState = MutableStateFlow(false)
    val mutableSkeleton = MutableStateFlow<CompetitionSkeleton?>(null)
    val skeleton: MutableStateFlow<CompetitionSkeleton?> get() = mutableSkeleton
    val mutableMatchweeks = MutableStateFlow<List<Gameweek>?>(null)
    val matchweeks: MutableStateFlow<List<Gameweek>?> get() = mutableMatchweeks
    val gameweeks: MutableStateFlow<List<Gameweek>?> get() = mutableMatchweeks
    val classification = MutableStateFlow<ClassificationInfo?>(null)
    val standings: MutableStateFlow<ClassificationInfo?> get() = classification
    val calendar = MutableStateFlow<CalendarCompetition?>(null)

    val seasonChipSelected = mutableStateOf(false)
    val matchweekChipSelected = mutableStateOf(false)
    val quaviLorState = mutableStateOf(LoadState2())
    val uiState = derivedStateOf { UiState(quaviLorState.value.data ?: Async.Success(null)) }

    /** Forgets the last table and games, so a new load never shows beside an old one. */
    fun clearState() {
        classification.value = null
        calendar.value = null
        showEmptyState.value = false
    }

    /** A closed filter sheet leaves no chip highlighted. */
    fun onFilterDismissed() {
        seasonChipSelected.value = false
        matchweekChipSelected.value = false
    }

    /** A "cup" round lists games; a "table" round is one table, or one per group when it has several. */
    fun modeOf(round: Round): ClassificationMode? = when (round.type) {
        "cup" -> ClassificationMode.CUP
        "table" -> if (round.groups.size > 1) ClassificationMode.CLASSIFICATIONGROUPS else ClassificationMode.CLASSIFICATION
        else -> null
    }

    suspend fun loadEdition(editionId: String) {
        EditionSkeletonLoader(this, editionId).load()
    }

    fun loadStandings(editionId: String, filters: List<FilterDto>) {
        viewModelScope.launch { ClassificationByEditionLoader(this@PeltaRelTabClassificationViewModel, editionId, filters).load() }
    }

    /** Loads [round] of the edition as its [mode] shows it: a table of the round, or its games. */
    fun loadRound(editionId: String, round: Round, mode: ClassificationMode?) {
        when (mode) {
            ClassificationMode.CUP -> viewModelScope.launch {
                GamesByEditionLoader(this@PeltaRelTabClassificationViewModel, round.id, editionId, "round").load()
            }
            ClassificationMode.CLASSIFICATION, ClassificationMode.CLASSIFICATIONGROUPS ->
                loadStandings(editionId, listOf(FilterDto("round", value = round.id)))
            null -> Unit
        }
    }
}
