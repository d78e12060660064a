package app.teamdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.common.model.TeamCommon
import app.content.model.BrandingConfig
import app.content.model.Language
import app.content.model.UserSession
import app.domain.grid.ModuleState
import app.domain.stats.GetAccumulatedStatsMatchUseCase
import app.domain.tabs.AccumulatedStatsInfo
import app.module.common.BaseViewModel
import app.navigation.ComparatorNavigation
import app.repository.AppError
import app.usecases.GetBrandingsByIdUseCase
import editions.GetEditionsByCompetitionUseCase
import fixtures.MatchweekFixture
import football.teams.GetTeamInfoUseCase
import kotlinx.coroutines.launch
import teamstats.model.TeamStatsUIModel

/**
 * The football team page: the team (route argument "teamId"), the competitions it plays, the
 * editions of the chosen competition and the accumulated stats of the chosen edition. Loading
 * starts when the view model is created; [loadData] reloads.
 */
class TeamDetailSingleViewModel(
    val getTeamInfoUseCase: GetTeamInfoUseCase,
    val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    val session: UserSession,
    val getEditionsByCompetitionUseCase: GetEditionsByCompetitionUseCase,
    val getAccumulatedStatsMatchUseCase: GetAccumulatedStatsMatchUseCase,
    savedStateHandle: SavedStateHandle,
    val language: Language,
) : BaseViewModel() {

    val teamId: String = savedStateHandle.get<String>("teamId").orEmpty()

    val isLoading: MutableState<Boolean> = mutableStateOf(true)

    /** True while a refresh runs over content already shown. */
    var isFetching: Boolean = false
        private set

    fun setFetching(value: Boolean) {
        isFetching = value
    }

    /** Whether the page takes the session's colours (true) or the loaded branding's. */
    val useSessionColors: MutableState<Boolean?> = mutableStateOf(null)
    val brandingState: MutableState<BrandingConfig?> = mutableStateOf(null)

    private val teamInfo: MutableState<TeamCommon?> = mutableStateOf(null)

    /** The competitions the team plays, one per stats entry of the team. */
    val competitionData: MutableState<List<TeamCompetition>?> = mutableStateOf(null)

    /** The editions of the chosen competition, newest first. */
    val resultsState: MutableState<List<MatchweekFixture>?> = mutableStateOf(null)

    /** The name of the chosen edition. */
    val fixturesState: MutableState<String?> = mutableStateOf(null)
    val errorState: MutableState<AppError?> = mutableStateOf(null)

    private val selectedEdition: MutableState<MatchweekFixture?> = mutableStateOf(null)
    val selectedEditionState: State<MatchweekFixture?> = selectedEdition

    /** The accumulated stats of the chosen edition, all teams, and the team's own entry as shown. */
    val gamesByMonthState: MutableState<AccumulatedStatsInfo?> = mutableStateOf(null)
    val resultsByMonthState: MutableState<TeamStatsUIModel?> = mutableStateOf(null)

    /** The empty or error state each module reported, by module id. */
    val moduleStates = mutableStateMapOf<String, ModuleState>()

    @get:JvmName("playersValue")
    val players: List<TeamCompetition>? get() = competitionData.value

    init {
        loadData()
    }

    fun getUseSessionColors(): Boolean? = useSessionColors.value

    fun getBranding(): BrandingConfig? = brandingState.value

    fun getTeamInfoValue(): TeamCommon? = teamInfo.value

    fun getPlayers(): List<TeamCompetition>? = competitionData.value

    /** Nothing to show: the load ended without the team. */
    fun isEmpty(): Boolean = !isLoading.value && teamInfo.value == null

    /** Chooses the edition with [editionId] (its id or its name) of the editions loaded for [club]. */
    fun selectEdition(club: ComparatorNavigation?, editionId: String) {
        selectedEdition.value = resultsState.value?.firstOrNull { it.id == editionId || it.name == editionId }
    }

    /** Forgets the chosen edition and everything loaded for it. */
    fun resetSelection() {
        resultsState.value = null
        fixturesState.value = null
        selectedEdition.value = null
        gamesByMonthState.value = null
        resultsByMonthState.value = null
        moduleStates.clear()
    }

    /** Loads the team and the competitions it plays; a failure shows the error view. */
    fun loadData() {
        viewModelScope.launch {
            isLoading.value = true
            setError(false)
            when (val result = getTeamInfoUseCase.teamDetail(teamId)) {
                is Async.Success -> {
                    teamInfo.value = result.value
                    competitionData.value = result.value.stats.map { TeamCompetition(it.competition.toNavigation()) }
                    useSessionColors.value = true
                }
                is Async.Failure -> {
                    errorState.value = result.error
                    setError(true)
                }
                else -> Unit
            }
            isLoading.value = false
            setFetching(false)
        }
    }

    /** The error view's retry: loads the page again. */
    fun getInfoEditionList() = loadData()
}
