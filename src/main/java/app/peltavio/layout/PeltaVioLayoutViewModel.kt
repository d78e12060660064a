/*
 * Holds the state of a layout page picked by route arguments and fetches its pieces through
 * injected use cases. Construction reads itemId, layoutType and the optional ids from
 * SavedStateHandle, then launches a coroutine in viewModelScope that runs InitGetDataCoroutine
 * with this view model; reloadData repeats that with forceRefresh false. Each fetch helper unwraps
 * an Async result, returning the data on success and null on failure, and most failures also call
 * setError(true) and clear isLoading. Colour state is shared by applyTeamColors, applyMatchColors,
 * updateHeaderColor and getTeamColor. layoutsEmpty, set by getLayouts and updateBrandingForLayout,
 * decides which branding getTeamColor reads.
 */
package app.peltavio.layout

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.content.ColorContrast
import app.content.model.BrandingConfig
import app.content.model.ClientType
import app.content.model.Language
import app.content.model.UserSession
import app.domain.grid.ComparatorData
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.domain.grid.PageConfigInfo
import app.domain.match.CommentsMatch
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents
import app.domain.player.H2hMatch
import app.domain.stats.GetAccumulatedStatsMatchUseCase
import app.domain.stats.GetStatsMatchUseCase
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.StatsMatch
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.state.Placeholder
import classification.ClassificationItem
import app.format.colorToHexString
import app.football.squad.Team
import app.h2h.usecase.GetH2hMatchUseCase
import app.layout.usecase.GetLayoutsUseCase
import app.navigation.CompetitionTypeEnum
import app.module.common.BaseViewModel
import app.repository.AppError
import app.theme.ThemeMode
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetMetadataUseCase
import relatedcontent.usecase.GetRelatedContentUseCase
import peltavio.GetMatchUseCase
import app.ticketing.GetTicketingUseCase
import app.stats.usecase.GetGarroZaUseCase
import games.GamesFilter
import app.lineup.CompetitionState
import campaign.usecase.GetCampaignUseCase
import app.comments2.GetCommentsMatchUseCase
import events.usecase.GetEventsMatchUseCase
import football.teams.TeamsFilterByIdUseCase
import lineup.domain.GetTeamLineupUseCase
import related.RelatedContentItem
import garroza.StatsDto
import football.ui.games.MatchStatus
import kotlinx.coroutines.launch

/**
 * Every dependency comes in through the constructor. session, getTicketingUseCase and language are
 * internal, so code in the same module can read them. getCampaignUseCase is private but is exposed
 * through campaignUseCase.
 */
class PeltaVioLayoutViewModel(
    savedStateHandle: SavedStateHandle,
    internal val session: UserSession,
    private val getLayoutsUseCase: GetLayoutsUseCase,
    private val getMatchUseCase: GetMatchUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    internal val getTicketingUseCase: GetTicketingUseCase,
    private val getTeamsFilterByIdUseCase: TeamsFilterByIdUseCase,
    private val getGarroZaUseCase: GetGarroZaUseCase,
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getRelatedContentUseCase: GetRelatedContentUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val getCommentsMatchUseCase: GetCommentsMatchUseCase,
    private val getEventsMatchUseCase: GetEventsMatchUseCase,
    private val getTeamLineupUseCase: GetTeamLineupUseCase,
    private val getStatsMatchUseCase: GetStatsMatchUseCase,
    private val getH2hMatchUseCase: GetH2hMatchUseCase,
    private val getAccumulatedStatsMatchUseCase: GetAccumulatedStatsMatchUseCase,
    internal val language: Language,
) : BaseViewModel() {

    /**
     * A missing itemId becomes the empty string, which is passed as is to the match, comments,
     * events, lineup and stats use cases.
     */
    val itemId: String = savedStateHandle["itemId"] ?: ""
    /**
     * Unknown or missing values fall back to FOOTBALL_MATCH, the same as "football_match"; for
     * example "basketball" gives FOOTBALL_MATCH, while "football_competition" gives
     * COMPETITION_HUB. getLayouts later sends layoutType.type as the layout key.
     */
    val layoutType: CompetitionTypeEnum =
        when (savedStateHandle.get<String>("layoutType") ?: "") {
            "football_match" -> CompetitionTypeEnum.FOOTBALL_MATCH
            "venue" -> CompetitionTypeEnum.VENUE
            "rugby_match" -> CompetitionTypeEnum.RUGBY_MATCH
            "football_competition" -> CompetitionTypeEnum.COMPETITION_HUB
            else -> CompetitionTypeEnum.FOOTBALL_MATCH
        }

    // A literal "null" argument counts as missing
    val competitionId: String = savedStateHandle.get<String>("competitionId")?.takeIf { it != "null" } ?: ""
    /**
     * Unlike the other route arguments, source is observable state that can be reassigned later;
     * getGarroZa passes this property, not its own source parameter, as the use case's second
     * argument.
     */
    internal var source by mutableStateOf(savedStateHandle.get<String>("source")?.takeIf { it != "null" } ?: "")
    /**
     * initialTab and teamId follow the same rule as competitionId: an absent value or the text
     * "null" gives the empty string.
     */
    val initialTab: String = savedStateHandle.get<String>("initialTab")?.takeIf { it != "null" } ?: ""
    val teamId: String = savedStateHandle.get<String>("teamId")?.takeIf { it != "null" } ?: ""


    /**
     * The default holds a successful null result, so a fresh state reads as loaded with no tickets
     * rather than as a failure.
     */
    data class UiStateTicketing(
        val loading: Boolean = false,
        val tickets: Async<AppError, GamesFilter?> = Async.Success(null),
    )

    /**
     * This is a MutableState object rather than a delegated property, so callers replace the whole
     * UiStateTicketing through value.
     */
    internal val ticketingState = mutableStateOf(UiStateTicketing())
    private var commentsState by mutableStateOf<Async<AppError, CommentsMatch?>?>(null)

    /**
     * Background colours for the home and away sides; both start null and are set by
     * applyTeamColors or applyMatchColors.
     */
    internal var primaryColor by mutableStateOf<Color?>(null)
    internal var secondaryColor by mutableStateOf<Color?>(null)

    /**
     * Text colours that go with primaryColor and secondaryColor, chosen by a contrast check
     * against that background; each stays null while its background is null.
     */
    internal var primaryTextColor by mutableStateOf<Color?>(null)
    internal var secondaryTextColor by mutableStateOf<Color?>(null)

    internal var isLoading by mutableStateOf(false)
    internal val filterText = mutableStateOf("")
    internal val isLoaded = mutableStateOf(false)
    internal val teamColor = mutableStateOf<Color?>(null)
    internal val ticketingPeltaVio = mutableStateOf<GamesFilter?>(null)
    /**
     * Placeholder state per module, keyed by module id. It is a snapshot map, so Compose readers
     * recompose when an entry changes.
     */
    internal val moduleStates = mutableStateMapOf<String, Placeholder>()
    internal var match by mutableStateOf<MatchDetail?>(null)
    private var peltaVioState by mutableStateOf<Async<AppError, PageConfig?>?>(null)
    internal var headerColor by mutableStateOf<Color?>(null)
    internal val matchStats = mutableStateOf<Color?>(null)
    internal val lineupsState = mutableStateOf<Color?>(null)
    internal val relatedContentState = mutableStateOf<StatsDto?>(null)
    internal val metadataState = mutableStateOf<StatsDto?>(null)
    internal val campaignState = mutableStateOf<Map<String, Pair<FootballBarDataStatPlayerModel?, FootballBarDataStatPlayerModel?>>?>(null)
    internal val statsState = mutableStateOf<PageConfig?>(null)
    internal val h2hState = mutableStateOf<List<ClassificationItem>?>(null)
    internal val layoutsState = mutableStateOf<List<RelatedContentItem>?>(null)
    internal val garroZaState = mutableStateOf<CommentsMatch?>(null)
    internal var selectedTeamId by mutableStateOf<String?>(null)
    internal val brandingState = mutableStateOf<MatchEvents?>(null)
    internal val teamFilterState = mutableStateOf<CompetitionState?>(null)
    internal val accumulatedStatsState = mutableStateOf<StatsMatch?>(null)
    internal val lineupState = mutableStateOf<H2hMatch?>(null)
    internal val eventsMatchState = mutableStateOf<AccumulatedStatsInfo?>(null)
    /**
     * Tri-state flag. It is null before any layout or branding lookup. It is true when getLayouts
     * got an empty list or updateBrandingForLayout found no branding to use, and false after a
     * branding was fetched.
     */
    private var layoutsEmpty by mutableStateOf<Boolean?>(null)

    /**
     * These two are plain vars, not snapshot state, so Compose does not observe changes to them;
     * getTeamColor reads branding whenever layoutsEmpty is false.
     */
    internal var pendingRefresh = false
    internal var branding: BrandingConfig? = null

    /**
     * Loading starts as soon as the view model is built, with forceRefresh true; the coroutine is
     * cancelled along with viewModelScope when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            with(InitGetDataCoroutine(this@PeltaVioLayoutViewModel, forceRefresh = true)) { initGetData() }
        }
    }

    /**
     * Runs the same load as init with forceRefresh false. Each call launches a new coroutine
     * without cancelling an earlier one, so two quick calls can run at the same time.
     */
    fun reloadData() {
        viewModelScope.launch {
            with(InitGetDataCoroutine(this@PeltaVioLayoutViewModel, forceRefresh = false)) { initGetData() }
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun getMatch(): MatchDetail? = match

    /**
     * Exposes the private tri-state flag read-only; the JvmName annotation sets the name Java
     * callers see to layoutsEmptyValue.
     */
    @JvmName("layoutsEmptyValue")
    fun getLayoutsEmpty(): Boolean? = layoutsEmpty

    /**
     * Sets the home and away backgrounds, then picks each text colour: drawColor when
     * ColorContrast reports it readable on the background's hex string, otherwise highlightColor.
     * For example, if isReadableOn returns true for drawColor on homeColor, primaryTextColor
     * becomes drawColor; if it returns false, it becomes highlightColor.
     */
    internal fun applyTeamColors(
        homeColor: Color,
        awayColor: Color,
        drawColor: Color,
        highlightColor: Color,
    ) {
        this.primaryColor = homeColor
        this.secondaryColor = awayColor

        this.primaryTextColor = primaryColor?.let { pColor ->
            val pText = colorToHexString(pColor)
            // Both text colours are tested with drawColor against the background's hex form. A
            // null contrast result counts as unreadable and picks highlightColor.
            if (ColorContrast.isReadableOn(drawColor, pText) == true) drawColor else highlightColor
        }

        this.secondaryTextColor = secondaryColor?.let { sColor ->
            val sText = colorToHexString(sColor)
            if (ColorContrast.isReadableOn(drawColor, sText) == true) drawColor else highlightColor
        }
    }

    /**
     * Fetches a branding only when the layout names one that differs from the session's
     * brandingDefaultId; a null, empty or default id skips the fetch. layoutsEmpty becomes false
     * only after a successful fetch and true in every other case. The result is returned, not
     * stored in branding here.
     */
    internal suspend fun updateBrandingForLayout(layout: PageConfig): BrandingConfig? {
        return if (!layout.branding.isNullOrEmpty() && session.config.brandingDefaultId != layout.branding) {
            // The check above already excludes null, so the elvis branch only gives the call a
            // non-null String.
            when (val result = getBrandingsByIdUseCase(layout.branding ?: "")) {
                is Async.Success -> {
                    layoutsEmpty = false
                    result.data
                }

                is Async.Failure -> {
                    layoutsEmpty = true
                    null
                }
            }
        } else {
            layoutsEmpty = true
            null
        }
    }

    /**
     * Fetches both teams with the "client" filter to learn which one is the client's own team. The
     * own team's side gets primary and the other side gets secondary; for example, if the away
     * team has ownTeam true, secondaryColor is primary and primaryColor is secondary. Text colours
     * use primaryText when it is readable on the hex background, otherwise secondary.
     */
    internal suspend fun applyMatchColors(
        primary: Color,
        secondary: Color,
        primaryText: Color,
        match: MatchDetail,
    ) {
        when (
            val result = getTeamsFilterByIdUseCase.fetchTeams(
                "client",
                match.homeTeam.id,
                match.awayTeam.id,
            )
        ) {
            is Async.Success -> {
                val teamResponse = result.data
                val home = teamResponse.find { it.teamMaster == match.homeTeam.id }
                val away = teamResponse.find { it.teamMaster == match.awayTeam.id }
                val own = teamResponse.find { it.ownTeam }
                // selectedTeamId is null when no returned team has ownTeam set; if several have
                // it, find takes the first.
                selectedTeamId = own?.teamMaster

                // Teams are matched on teamMaster, so a team missing from the response counts as
                // not own. When neither side is own, both get secondary.
                primaryColor = if (home?.ownTeam == true) primary else secondary
                primaryTextColor = primaryColor?.let { pColor ->
                    val pText = colorToHexString(pColor)
                    if (ColorContrast.isReadableOn(primaryText, pText) == true) primaryText else secondary
                }
                secondaryColor = if (away?.ownTeam == true) primary else secondary
                secondaryTextColor = secondaryColor?.let { sColor ->
                    val sText = colorToHexString(sColor)
                    if (ColorContrast.isReadableOn(primaryText, sText) == true) primaryText else secondary
                }

                updateHeaderColor(match)
            }

            is Async.Failure -> {
                // On failure the side colours keep their previous values and only the header is
                // recomputed, from the branding colour chosen by getTeamColor.
                headerColor = getTeamColor()
            }
        }
    }

    /**
     * The two team ids are joined into one comma-separated argument, home first: ids "12" and "34"
     * give "12,34". A failure sets the error flag and ends loading.
     */
    internal suspend fun getAccumulatedStats(match: MatchDetail): AccumulatedStatsInfo? {
        return when (
            val result = getAccumulatedStatsMatchUseCase(
                match.competition.id,
                "${match.homeTeam.id},${match.awayTeam.id}",
            )
        ) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                setError(true)
                this.isLoading = false
                null
            }
        }
    }

    /**
     * Returns the light or dark variant of a secondary brand colour. When layoutsEmpty is null or
     * true it reads the session config and that config's theme; only when it is false does it use
     * the fetched branding and its theme. Any theme other than LIGHT selects the dark variant, and
     * a missing brandSecondary gives null.
     */
    private fun getTeamColor(): Color? {
        var teamColor: Color? = null
        val layoutsEmpty = layoutsEmpty?.let { return@let it }
        if (layoutsEmpty != false) {
            if (session.config.theme == ThemeMode.LIGHT) {
                session.config.brandSecondary?.let { teamColor = it.light }
            } else {
                session.config.brandSecondary?.let { teamColor = it.dark }
            }
        } else {
            if (branding?.theme == ThemeMode.LIGHT) {
                branding?.brandSecondary?.let { teamColor = it.light }
            } else {
                branding?.brandSecondary?.let { teamColor = it.dark }
            }
        }
        return teamColor
    }

    /**
     * The teamId check applies only for competition formats other than LEAGUE and NONE. For LEAGUE
     * or NONE the header always takes getTeamColor, even for a match of the selected team.
     */
    fun updateHeaderColor(match: MatchDetail) {
        if (getCompetitionFormat() != ClientType.LEAGUE &&
            getCompetitionFormat() != ClientType.NONE
        ) {
            // A match of the selected team keeps the current header colour
            if (match.homeTeam.id == teamId) {
                headerColor = headerColor
            } else if (match.awayTeam.id == teamId) {
                headerColor = headerColor
            } else {
                headerColor = getTeamColor()
            }
        } else {
            headerColor = getTeamColor()
        }
    }

    /**
     * Unlike the events, lineups and stats fetches, a failure here returns null without setting
     * the error flag or changing isLoading.
     */
    internal suspend fun getCommentsMatch(): CommentsMatch? {
        return when (val result = getCommentsMatchUseCase.getCommentsMatch(itemId)) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                null
            }
        }
    }

    /**
     * A failure flags the error and ends loading; the caller is left to store the returned events.
     */
    internal suspend fun getEventsMatch(): MatchEvents? {
        return when (val result = getEventsMatchUseCase(itemId)) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                setError(true)
                this.isLoading = false
                null
            }
        }
    }

    /**
     * The source parameter shadows the source property, so the caller's value, not the route
     * argument, goes to the use case.
     */
    internal suspend fun getH2hMatch(source: String, match: MatchDetail): H2hMatch? {
        return when (val result = getH2hMatchUseCase(source, match.homeTeam.id, match.awayTeam.id)) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                setError(true)
                isLoading = false
                null
            }
        }
    }

    /**
     * Requests every layout for the layout type's key and picks the first config whose first
     * metadata collection is absent or targets "competition" with an id equal to competitionId, or
     * to source when competitionId is empty. Example: competitionId "" and source "7" match a
     * config with targetEntity "competition" and targetEntityId "7". A config with no metadata
     * collections matches anything and wins if it comes first.
     */
    internal suspend fun getLayouts(source: String?): PageConfig? {
        val layoutKey = layoutType.type
        var currentLayout: PageConfig?

        when (val result = getLayoutsUseCase.getLayouts(layoutKey)) {
            is Async.Success -> {
                val layouts: PageConfigInfo = result.data
                // A non-empty list with no matching config also returns null but, unlike an empty
                // list, leaves layoutsEmpty unchanged.
                if (layouts.data.isNotEmpty()) {
                    val competitionIdVal = competitionId.ifEmpty { source ?: "" }

                    currentLayout = layouts.data.firstOrNull { config ->
                        val metadataCollection = config.metadataCollections.firstOrNull()
                        metadataCollection == null || (
                            metadataCollection.targetEntity == "competition" &&
                                metadataCollection.targetEntityId == competitionIdVal
                            )
                    }
                } else {
                    currentLayout = null
                    layoutsEmpty = true
                }
            }

            is Async.Failure -> {
                // A failed request leaves layoutsEmpty as it was, so isEmptyState does not turn
                // true because of this failure.
                currentLayout = null
                setError(true)
                isLoading = false
            }
        }
        return currentLayout
    }

    internal suspend fun getLineups(): CompetitionState? {
        return when (val result = getTeamLineupUseCase(itemId)) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                setError(true)
                this.isLoading = false
                null
            }
        }
    }

    /**
     * Besides returning the match, stores it in the observable match property, which getMatch and
     * errorState read. A failure keeps any match loaded earlier.
     */
    internal suspend fun getMatchGame(): MatchDetail? {
        val response = getMatchUseCase.getMatch(itemId)
        return when (response) {
            is Async.Success -> {
                match = response.data
                match
            }

            is Async.Failure -> {
                isLoading = false
                setError(true)
                null
            }
        }
    }

    /**
     * Metadata and related-content failures return null without setting the error flag.
     */
    internal suspend fun getMetadata(metadataUrl: String): MetadataCollection? {
        return when (val result = getMetadataUseCase.getMetadata(metadataUrl)) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                null
            }
        }
    }

    /**
     * Only the items list of the response is returned; its other fields are dropped.
     */
    internal suspend fun getRelatedContent(metaDataUrl: String): List<RelatedContentItem>? {
        return when (val result = getRelatedContentUseCase.getRelatedContent(metaDataUrl)) {
            is Async.Success -> {
                result.data.items
            }

            is Async.Failure -> {
                null
            }
        }
    }

    /**
     * A session without products, or without a sportClientType, counts as NONE, which
     * updateHeaderColor treats the same as LEAGUE.
     */
    internal fun getCompetitionFormat(): ClientType {
        return session.products?.sportClientType ?: ClientType.NONE
    }

    internal suspend fun getStatsMatch(): StatsMatch? {
        return when (val result = getStatsMatchUseCase(itemId)) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                setError(true)
                isLoading = false
                null
            }
        }
    }

    /**
     * The argument order differs from the parameters: sourceType goes first, then the source
     * property, then the source parameter, which shadows that property inside this method.
     */
    internal suspend fun getGarroZa(source: String, sourceType: String): StatsDto? {
        return when (
            val result = getGarroZaUseCase(
                sourceType,
                this.source,
                source,
            )
        ) {
            is Async.Success -> {
                result.data
            }

            is Async.Failure -> {
                isLoading = false
                setError(true)
                null
            }
        }
    }

    /** The grids of the loaded layout, in page order. */
    internal val sections = mutableStateListOf<ComparatorData>()

    /** The title the top bar shows. */
    internal val pageTitle get() = filterText

    /** Whether the loaded match is being played now. */
    internal val errorState = derivedStateOf { match?.details?.name?.let { MatchStatus.isLive(it) } == true }

    /** The third colour of the match modules: the team colour. */
    internal val accentColor get() = teamColor

    /**
     * Gives code outside the class access to the private campaign use case.
     */
    internal val campaignUseCase get() = getCampaignUseCase

    /** Nothing to show: loading ended without a layout because the server has none for this page. */
    fun isEmptyState(): Boolean = !isLoading && statsState.value == null && layoutsEmpty == true

    /**
     * Builds a DismissLambda bound to this view model and invokes it at once; ResumeLambda,
     * LocaleUpdater and ModuleStateUpdateLambda below are used the same way.
     */
    fun dismissOverlay() = DismissLambda(this)()

    /** Forgets the module states and grids of the last load. */
    fun clearCache() {
        // Match, colour and fetch state are kept; only these two collections are emptied.
        moduleStates.clear()
        sections.clear()
    }

    fun resumeGrids() = ResumeLambda(this)()

    /**
     * Same as reloadData, so forceRefresh is false.
     */
    fun reloadViewModel() = reloadData()

    fun loadConfig(context: Context) = LocaleUpdater(this, context)()

    /**
     * moduleId is not passed on; ModuleStateUpdateLambda receives only the module and the new
     * state.
     */
    fun updateModuleState(module: Module, moduleId: String, state: Placeholder) = ModuleStateUpdateLambda(this, module)(state)

    /**
     * Clearing before adding leaves the list holding exactly the given grids in their order; an
     * empty list leaves no sections.
     */
    fun setGrids(grids: List<ComparatorData>) {
        sections.clear()
        sections.addAll(grids)
    }

    /**
     * The fully qualified name sends the call to the top-level loadGrids function of this package,
     * with the view model first, rather than back to this member.
     */
    suspend fun loadGrids(config: PageConfig) = app.peltavio.layout.loadGrids(this, config)
}
