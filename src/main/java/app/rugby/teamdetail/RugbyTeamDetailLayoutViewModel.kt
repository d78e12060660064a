/*
 * Backs the rugby team detail screen: it fetches the team, its competition editions, a page layout
 * and a branding, then starts one coroutine per page section, and exposes every result as Compose
 * state for the UI to read. initGetData runs on creation and again from getCompetitionList. Its
 * steps depend on each other. getTeamInfo picks the competition through selectEdition, and
 * getEditions and getLayouts read that competition's id. getEditions sets selectedCategory, whose
 * id feeds the section jobs. loadBranding reads the layout config that getLayouts stored in
 * selectedEdition.
 */
package app.rugby.teamdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateListOf
import app.domain.grid.ComparatorData
import app.state.Placeholder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.model.CompetitionCommon
import app.common.model.TeamCommon
import app.common.model.TeamStatsCommon
import app.content.model.BrandingConfig
import app.content.model.CommonPlayer
import app.content.model.UserSession
import app.content.toNestedFloatMap
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.domain.grid.PageConfigInfo
import app.mapper3.NewsMapper
import app.module.common.BaseViewModel
import app.repository.AppError
import app.rugby.stats.RugbyPageType
import app.rugby.stats3.RugbyStatsModel
import campaign.usecase.GetCampaignUseCase
import app.async.Async
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetMetadataUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import relatedcontent.model.RelatedContentResponse
import relatedcontent.usecase.GetRelatedContentUseCase
import rugby.RugbyAccumulatedStatsInfo
import rugby.RugbyEdition
import rugby.RugbyGamesDataInfo
import rugby.RugbyGamesNextPrevious
import rugby.RugbySquad
import rugby.RugbyGarroZa
import app.rugby.usecase.GetRugbyLayoutsUseCase
import app.rugby.usecase.GetRugbyRenmeViaByEditionsUseCase
import rugby.matches.usecase.GetRugbyGamesByEditionUseCase
import rugby.usecase.GetRugbySquadInfoByCategoryUseCase
import usecase.RugbyEditionsByCompetitionUseCase
import usecase.RugbyGamesNextPreviousUseCase
import usecase.RugbyGarroZaUseCase
import usecase.RugbyTeamInfoUseCase

class RugbyTeamDetailLayoutViewModel(
    savedStateHandle: SavedStateHandle,
    val session: UserSession,
    val getRugbyTeamInfoUseCase: RugbyTeamInfoUseCase,
    val getLayoutsUseCase: GetRugbyLayoutsUseCase,
    val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    val getRugbyEditionsByCompetitionUseCase: RugbyEditionsByCompetitionUseCase,
    val getRugbyGarroZaUseCase: RugbyGarroZaUseCase,
    val getRugbyRenmeViaByEditionsUseCase: GetRugbyRenmeViaByEditionsUseCase,
    val getMetadataUseCase: GetMetadataUseCase,
    val getRelatedContentUseCase: GetRelatedContentUseCase,
    val getCampaignUseCase: GetCampaignUseCase,
    val getRugbyGamesNextPreviousUseCase: RugbyGamesNextPreviousUseCase,
    val getRugbyGamesByEditionUseCase: GetRugbyGamesByEditionUseCase,
    val getSquadInfoByCategoryUseCase: GetRugbySquadInfoByCategoryUseCase
) : BaseViewModel() {

    /**
     * Read once from the navigation arguments and empty when absent; it is sent to the team info
     * use case and to every section job.
     */
    val teamId: String = savedStateHandle.get<String>("teamId") ?: ""

    /**
     * Starts true, so the screen shows loading before the first fetch finishes; the failure
     * branches and the end of initGetData set it back to false.
     */
    val loading: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Null until getLayouts or loadBranding decides; true marks a failed or empty layout or
     * branding, false a loaded branding.
     */
    val hasError: MutableState<Boolean?> = mutableStateOf(null)

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    // a missing layout type falls back to an empty string
    val layoutType: RugbyPageType = (savedStateHandle.get<String>("layoutType")
        ?: "".takeIf { it != "null" })
        .orEmpty().let(NewsMapper::toRugbyPageType)

    /**
     * The layout config chosen by getLayouts; loadBranding reads its branding id, and
     * clearSelection resets it.
     */
    val selectedEdition: MutableState<PageConfig?> = mutableStateOf(null)

    /**
     * Holds the BrandingConfig returned by loadBranding, not team data; as a plain var, writing it
     * does not trigger recomposition.
     */
    var teamInfo: BrandingConfig? = null

    val showCompetitionTab: MutableState<Boolean> = mutableStateOf(false)


    val filterText: MutableState<String> = mutableStateOf("")


    val teamInfoState: MutableState<TeamCommon?> = mutableStateOf(null)

    val layoutsState: MutableState<PageConfigInfo?> = mutableStateOf(null)

    /**
     * Returns the competition chosen by selectEdition, not the layout config held in
     * selectedEdition.
     */
    fun getSelectedEdition(): CompetitionCommon? {
        return selectedTeamEdition.value
    }

    val selectedTeamEdition: MutableState<CompetitionCommon?> = mutableStateOf(null)

    fun getTeamInfoData(): TeamCommon? {
        return teamInfoState.value
    }

    private suspend fun loadBranding(edition: PageConfig?): BrandingConfig? {
        val brandingId: String? = edition?.branding

        // A missing branding id, or one equal to the session user's branding, skips the request
        // and flags an error.
        if (brandingId.isNullOrEmpty() || brandingId == session.user.brandingId) {
            hasError.value = true
            return null
        }

        val response = getBrandingsByIdUseCase(
            id = brandingId
        )


        return when (response) {
            is Async.Success -> {
                hasError.value = false
                response.value
            }

            else -> {
                hasError.value = true
                null
            }
        }
    }

    /**
     * The edition marked current in the last getEditions result, or null; its id is passed to the
     * section jobs.
     */
    private val selectedCategory: MutableState<RugbyEdition?> = mutableStateOf(null)

    val teamStats: MutableState<List<RugbyEdition>?> = mutableStateOf(null)


    /**
     * With a non-empty edition, the first stats entry whose competition master or competition id
     * equals it wins, otherwise null. With an empty edition, the first main competition wins, else
     * the first entry. For example, stats [A (main false), B (main true)] with edition "" select
     * B. Empty stats always store null.
     */
    fun selectEdition(teamCommon: TeamCommon, edition: String) {
        var teamsByCompetition: CompetitionCommon? = null
        if (teamCommon.stats.isNotEmpty()) {
            //get teams by specify competition id or competition master
            if (edition.isNotEmpty()) {
                //find team by competition id
                teamsByCompetition =
                    teamCommon.stats.firstOrNull {
                        edition == it.competition.competitionMaster ||
                                edition == it.competition.id
                    }
                        ?.competition

            } else {
                //find team by competition main
                teamsByCompetition =
                    teamCommon.stats.firstOrNull {
                        it.competition.main
                    }
                        ?.competition
                //select first competition id
                    ?: teamCommon.stats.firstOrNull()?.competition

            }
        }


        selectedTeamEdition.value = teamsByCompetition
    }

    /**
     * Fetches the editions of one competition, an empty id included, and remembers which one is
     * current.
     */
    private suspend fun getEditions(competitionId: String): List<RugbyEdition> {
        val editionsResult = getRugbyEditionsByCompetitionUseCase.invoke(competitionId)

        if (editionsResult is Async.Success) {
            val editions = editionsResult.value
            // If no edition is current this stays null, and the jobs then get an empty edition id.
            selectedCategory.value =
                editions.firstOrNull {
                    it.current
                }
            return editions
        } else {
            // Failure ends loading and returns an empty list, so isEmpty reports true once loading
            // is false.
            setLoading(false)
            setError(true)
            return emptyList()
        }


    }


    /**
     * The layouts are fetched by the page type from the navigation arguments; competitionId only
     * chooses among them.
     */
    private suspend fun getLayouts(competitionId: String): PageConfigInfo? {


        val layoutsResult = getLayoutsUseCase.invoke(layoutType.type)

        val layoutsResponse = if (layoutsResult is Async.Success) {
            val result = layoutsResult.value
            if (result.configs.isNotEmpty()) {
                //get configs from layouts list
                //filter layouts by competition id
                selectedEdition.value =
                    result
                        .configs
                        .firstOrNull {
                            // Priority: a config whose first metadata collection targets
                            // "competition" with this id, then the config flagged default, then
                            // the first config.
                            it.metadataCollections.firstOrNull()?.targetEntity == "competition" && it.metadataCollections.firstOrNull()?.targetEntityId == competitionId
                        }
                        ?: result
                            .configs
                            .firstOrNull {
                                //get default layout
                                it.defaultFlag == true
                            } ?: result.configs.firstOrNull()

                // A null module type, as with no grids or modules, also leaves the competitions
                // tab shown, since null differs from the match center header.
                val moduleType =
                    selectedEdition.value?.grids?.firstOrNull()?.modules?.firstOrNull()?.moduleType


                //condition to show Competitions tab
                showCompetitionTab.value =
                    moduleType != ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER
            } else {
                // An empty config list marks an error but still returns the result, so
                // layoutsState holds it.
                hasError.value = true
            }

            result
        } else {
            setLoading(false)
            setError(true)
            null
        }


        return layoutsResponse
    }

    private suspend fun getTeamInfo(): TeamCommon? {
        val teamResponse: TeamCommon?
        val teamInfoResult = getRugbyTeamInfoUseCase.invoke(teamId)
        if (teamInfoResult is Async.Success) {
            val result = teamInfoResult.value
            teamResponse = result
            // Passing an empty edition makes selectEdition pick the team's main competition or its
            // first.
            selectEdition(
                teamCommon = teamResponse,
                edition = ""
            )

        } else {
            teamResponse = null
            setLoading(false)
            setError(true)
        }
        return teamResponse

    }

    /**
     * The first four steps each await their own async at once, so they run one after another in
     * the order the data depends on.
     */
    fun initGetData() {
        viewModelScope.launch {
            setLoading(true)
            val teamCommonResponse = async {
                getTeamInfo()
            }

            // Must finish first: the next two steps read the competition id that getTeamInfo sets
            // through selectEdition.
            teamInfoState.value = teamCommonResponse.await()

            // When no competition was selected the id is empty and the use case is still called.
            val editionsResponse = async {
                getEditions(
                    competitionId = getSelectedEdition()?.id.orEmpty()
                )
            }
            teamStats.value = editionsResponse.await()


            val layoutsResponse = async {
                getLayouts(
                    competitionId = getSelectedEdition()?.id.orEmpty()
                )
            }
            layoutsState.value = layoutsResponse.await()

            // Runs after the layouts, because selectedEdition is filled by getLayouts.
            val brandingResponse = async {
                loadBranding(selectedEdition.value)
            }

            teamInfo = brandingResponse.await()

            // each section is loaded in its own coroutine in the view model scope
            val teamStatsByEditionResponse = async {
                // Each launch starts a separate coroutine in viewModelScope, not a child of this
                // async. The async finishes as soon as launch returns the Job.
                viewModelScope.launch {
                    RenmeViaByEditionsJob(
                        viewModel = this@RugbyTeamDetailLayoutViewModel,
                        editionId = selectedCategory.value?.id.orEmpty(),
                        teamId = teamId
                    ).invoke()
                }


            }

            val statsWidgetFilterByEditionResponse = async {
                viewModelScope.launch {
                    StatsWidgetFilterByEditionJob(
                        viewModel = this@RugbyTeamDetailLayoutViewModel,
                        teamId = teamId,
                        editionId = selectedCategory.value?.id.orEmpty()
                    ).invoke()
                }
            }


            val relatedContentResponse = async {
                viewModelScope.launch {
                    // The launched coroutine's own scope is handed to the continuation.
                    GetRelatedContentContinuation(
                        viewModel = this@RugbyTeamDetailLayoutViewModel,
                        teamId = teamId
                    ).invoke(this)
                }

            }

            val gamesNextPreviousResponse = async {
                viewModelScope.launch {
                    GetGamesNextPreviousContinuation(
                        viewModel = this@RugbyTeamDetailLayoutViewModel,
                        competitionId = teamId,
                        gameId = selectedCategory.value?.id.orEmpty()
                    ).invoke()
                }

            }

            val gamesByEditionResponse = async {
                viewModelScope.launch {
                    GetGamesByEditionContinuation(
                        viewModel = this@RugbyTeamDetailLayoutViewModel,
                        teamId = teamId,
                        editionId = selectedCategory.value?.id.orEmpty()
                    ).invoke()
                }
            }

            val squadResponse = async {
                viewModelScope.launch {
                    GetSquadContinuation(
                        viewModel = this@RugbyTeamDetailLayoutViewModel,
                        teamId = teamId
                    ).invoke()
                }
            }


            // These awaits return the launched Job objects without joining them, so they do not
            // wait for the section jobs to finish.
            teamStatsByEditionResponse.await()
            statsWidgetFilterByEditionResponse.await()
            relatedContentResponse.await()
            gamesNextPreviousResponse.await()
            gamesByEditionResponse.await()
            squadResponse.await()
            // Loading ends here even after an earlier failure, and possibly while section jobs are
            // still running.
            setLoading(false)
        }
    }


    val relatedContentState: MutableState<RugbyAccumulatedStatsInfo?> = mutableStateOf(null)


    val squadState: MutableState<RugbyGarroZa?> = mutableStateOf(null)

    /**
     * Holds a UiState: Loading, ErrorState or Success with team and player stats.
     */
    val gamesNextPreviousState: MutableState<UiState?> = mutableStateOf(null)

    /**
     * Like the other Ui state classes below, it starts as not loading, with Async.Success(null) as
     * the empty result.
     */
    data class UiRelatedContentState(
        val loading: Boolean = false,
        val relatedContent: Async<AppError, RelatedContentResponse> = Async.Success(null)
    )

    data class UiGamesNextPreviousState(
        val loading: Boolean = false,
        val gamesNextPrevious: Async<AppError, RugbyGamesNextPrevious> = Async.Success(null)
    )

    val relatedContentUiState: MutableState<UiRelatedContentState> =
        mutableStateOf(UiRelatedContentState())

    val gamesNextPreviousUiState: MutableState<UiGamesNextPreviousState> =
        mutableStateOf(UiGamesNextPreviousState())

    data class UiStatsWidgetsState(
        val loading: Boolean = false,
        val statsWidget: Async<AppError, RugbyGarroZa> = Async.Success(null)
    )

    val statsWidgetsState: MutableState<UiStatsWidgetsState> = mutableStateOf(UiStatsWidgetsState())
    /**
     * Success carries the team stats model together with an optional player list; ErrorState's
     * error may be null.
     */
    sealed interface UiState {
        data object Loading : UiState
        data class ErrorState(val error: AppError? = null) : UiState
        data class Success(
            val teamStats: RugbyStatsModel,
            val playerStats: List<CommonPlayer>?
        ) : UiState
    }

    val teamStatsState: MutableState<CommonPlayer?> = mutableStateOf(null)

    val gamesByEditionState: MutableState<CommonPlayer?> = mutableStateOf(null)

    val brandingState: MutableState<String?> = mutableStateOf(null)

    data class UiStateGamesByEdition(
        val loading: Boolean = false,
        val gamesByEdition: Async<AppError, RugbyGamesDataInfo> = Async.Success(null)
    )

    val gamesByEditionUiState: MutableState<UiStateGamesByEdition> =
        mutableStateOf(UiStateGamesByEdition())

    /**
     * Separate flag for the squad tab, apart from the page-wide loading flag.
     */
    val squadTabLoading: MutableState<Boolean> = mutableStateOf(false)

    /** The squad tab's state as the squad screen reads it: loading, and the squad result. */
    interface StaffSquadItemState {
        val loading: Boolean
        val squad: Async<AppError, RugbySquad>
    }

    /**
     * Implements StaffSquadItemState so the squad screen can take this state through that
     * interface.
     */
    data class UiStateRugbySquadTab(
        override val loading: Boolean = false,
        override val squad: Async<AppError, RugbySquad> = Async.Success(null)
    ) : StaffSquadItemState

    val squadUiState: MutableState<UiStateRugbySquadTab> = mutableStateOf(UiStateRugbySquadTab())

    /**
     * Runs after the properties declared above it are initialized, so every state initGetData
     * writes already exists; moduleStates and loadedGrids below are initialized only after this.
     */
    init {
        initGetData()
    }

    /** Loads the branding of [edition] (the app's when null) for the page. */
    suspend fun getBrandings(edition: PageConfig?): BrandingConfig? = loadBranding(edition)

    /** The state (error or empty) each common module reported, by module id. */
    val moduleStates = mutableStateMapOf<String, Placeholder>()

    /** The grids of the page drawn so far. */
    val loadedGrids = mutableStateListOf<ComparatorData>()

    /**
     * Replaces the contents in place, so readers holding this same snapshot list see the new
     * grids.
     */
    fun updateGrids(grids: List<ComparatorData>) {
        loadedGrids.clear()
        loadedGrids.addAll(grids)
    }

    /** Forgets the chosen competition edition, before the data is loaded again. */
    fun clearSelection() {
        // Only the edition and layout choices are reset; the team's competition in
        // selectedTeamEdition is left as it is.
        selectedCategory.value = null
        selectedEdition.value = null
    }

    /** Loads the team, its competitions and the page again (retry and pull to refresh). */
    fun getCompetitionList() = initGetData()

    /** Whether the team has no competition to show once loaded. */
    fun isEmpty(): Boolean = !loading.value && teamStats.value?.isEmpty() == true

    companion object {

        /**
         * Rate of successful conversions over all attempts, as a percentage. For example, 3
         * conversions and 1 missed give 3 / 4 * 100 = 75. Missing stats count as 0, and zero
         * attempts return 0 instead of dividing by zero.
         */
        fun conversionPercentage(
            player: CommonPlayer
        ): Float {
            val success = player.stats?.get("scoring")?.get("conversion") ?: 0f
            val attempts = player.stats?.get("scoring")?.get("missedConversion") ?: 0f
            val totalAttempts = success + attempts

            return if (totalAttempts > 0f) (success / totalAttempts) * 100 else 0f
        }

        /**
         * Reads one scoring stat from the first stats entry whose competition id matches. For
         * example, stat "tries" with a matching entry whose nested map has scoring.tries = 12
         * returns 12. No match, no stats or no such key returns 0.
         */
        fun scoringStat(
            stat: String,
            competitionId: String,
            list: List<TeamStatsCommon>
        ): Float {
            return (list.firstOrNull {
                it.competition.id == competitionId
            }?.stats?.toNestedFloatMap()?.get("scoring")?.get(stat))
                ?: 0f
        }
    }
}
