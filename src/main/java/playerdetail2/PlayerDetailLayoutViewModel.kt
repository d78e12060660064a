package playerdetail2

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content.UnitFormatter
import app.content.model.BrandingConfig
import app.content.model.Language
import app.content.model.UserSession
import app.domain.grid.MetadataCollection
import app.domain.grid.PageConfig
import app.navigation.CompetitionTypeEnum
import app.football.squad.Player as Player2
import app.layout.usecase.GetLayoutsUseCase
import app.mapping3.DateUtils
import app.module.common.BaseViewModel
import app.state.Placeholder
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import player.model.PlayerDetail
import player.model.PlayerSocialLinks
import app.repository.AppError
import app.async.Async as Result
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetMetadataUseCase
import campaign.usecase.GetCampaignUseCase
import editions.GetEditionsByCompetitionUseCase
import kotlinx.coroutines.launch
import playerdetail.DetailPlayer
import player.GetDetailPlayerUseCase as GetDetailPlayerInfo
import player.GetPlayerStatsUseCase as GetTracksPlayer
import related.RelatedContentItem
import relatedcontent.usecase.GetRelatedContentUseCase as GetRelatedContent
import stats.model.StatsCompetition
import topplayers.TopScorerItem
import topplayers.GetPlayerRankingsUseCase as GetTopScorer
import java.time.format.FormatStyle

/**
 * Holds the player detail page state as Compose state, loaded once from init in viewModelScope.
 */
class PlayerDetailLayoutViewModel(
    savedStateHandle: SavedStateHandle,
    internal val session: UserSession,
    private val getDetailPlayerUseCase: GetDetailPlayerInfo,
    private val getLayoutByType: GetLayoutsUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getRelatedContentUseCase: GetRelatedContent,
    internal val getCampaignUseCase: GetCampaignUseCase,
    val getTopScorerUseCase: GetTopScorer,
    val getTracksPlayerUseCase: GetTracksPlayer,
    internal val getEditionsByCompetitionUseCase: GetEditionsByCompetitionUseCase,
    internal val language: Language
) : BaseViewModel() {

    /**
     * A missing "playerId" argument becomes an empty string, which is still passed to the player
     * info use case.
     */
    val playerId: String = savedStateHandle.get<String?>("playerId") ?: ""
    internal val playerInfo = mutableStateOf<DetailPlayer?>(null)

    internal val isLoading = mutableStateOf(true)

    internal val pageConfig = mutableStateOf<PageConfig?>(null)

    internal val metadata = mutableStateOf<MetadataCollection?>(null)

    internal val _relatedContent = mutableStateOf<List<RelatedContentItem>?>(null)

    internal val sessionManager = mutableStateOf<BrandingConfig?>(null)
    fun getSession(): BrandingConfig? = sessionManager.value


    internal val _hasError = mutableStateOf<Boolean?>(null)
    internal val error = mutableStateOf<AppError?>(null)
    val items = mutableStateOf<List<StatsCompetition>?>(null)
    fun getItems(): List<StatsCompetition>? = items.value

    internal val playerDetailUi = mutableStateOf<PlayerDetail?>(null)

    val editions = mutableStateOf<Any?>(null)
    val campaign = mutableStateOf<Any?>(null)
    val topScorer = mutableStateOf<Any?>(null)
    val playerTeam = mutableStateOf<Any?>(null)
    val playerSquad = mutableStateOf<Any?>(null)
    val playerRanking = mutableStateOf<Any?>(null)
    val playerStats = mutableStateOf<PlayerSocialLinks?>(null)
    val playerHistory = mutableStateOf<Any?>(null)
    val topRanking = mutableStateOf<List<TopScorerItem>?>(null)
    internal val campaignInfo = mutableStateOf<Player2?>(null)
    val tracks = mutableStateOf<List<Any?>?>(null)

    val playerTrophies = mutableStateOf<Any?>(null)
    val playerStatsComplete = mutableStateOf<Any?>(null)

    fun getCampaignInfo(): Player2? = campaignInfo.value

    /** The edition whose top-stats and tracks the page shows; null until the editions load. */
    val currentEditionId = mutableStateOf<String?>(null)

    /** Module states by module id, as the modules hand them back. */
    val states = mutableStateMapOf<String, Placeholder>()

    /** Header facts of the chosen squad, set by the screen once the player loads. */
    val teamName = mutableStateOf<String?>(null)
    val positionName = mutableStateOf("")
    val primaryColor = mutableStateOf<Color?>(null)
    val isGoalkeeper = mutableStateOf(false)
    val contrastColor = mutableStateOf("")
    val shirtNumber = mutableStateOf<String?>(null)

    /** The header card design the layout's football_header module picks. */
    val layoutVariant = mutableStateOf(PlayerLayoutVariant.A)

    /** Starts a new load from the error view's retry: shows loading and clears the error. */
    fun refresh() {
        isLoading.value = true
        setError(false)
    }

    /** Loads the current edition of [competitionId], then its top-stats and the player's tracks. */
    suspend fun getCurrentEdition(competitionId: String) =
        GetCurrentEditionContinuation(this, competitionId).loadCurrentEdition()

    suspend fun performInitialLoad() = coroutineScope {
        with(PlayerDetailDataLoader(this@PlayerDetailLayoutViewModel)) { load() }
    }

    /**
     * Stays null until the branding request finishes; only the branding result sets it to true or
     * false.
     */
    fun getHasError(): Boolean? = _hasError.value

    init {
        // Steps run in order in one coroutine. Branding and metadata run only when a layout was
        // chosen, and related content only when metadata exists. Player info is always requested,
        // even after earlier failures.
        viewModelScope.launch {
            // Sequential loading: layout, branding, metadata, related content, player info
            val layout = getLayoutByType("")
            pageConfig.value = layout
            if (layout != null) {
                sessionManager.value = getBrandingsById(layout)
                // A null layout id is sent to the metadata use case as an empty string.
                metadata.value = getMetadata(layout.id ?: "")
            }

            metadata.value?.let {
                _relatedContent.value = getRelatedContent(it.metadataId)
            }

            playerInfo.value = getDetailPlayerInfo()
        }
    }

    /**
     * On success, fills the social links, formatted detail and stats before returning the data. On
     * failure, ends loading, stores the error and returns null.
     */
    internal suspend fun getDetailPlayerInfo(): DetailPlayer? {
        when (val playerInfoResult = getDetailPlayerUseCase(playerId)) {
            is Result.Success -> {
                playerInfoResult.value.let { data ->
                    playerStats.value = PlayerSocialLinks(
                        facebookUrl = data.facebookUrl,
                        xUrl = data.twitterUrl,
                        instagramUrl = data.instagramUrl,
                        snapchatUrl = null,
                        linkUrl = data.websiteUrl
                    )
                    // Height and weight become blank strings when absent. The flag list always has
                    // two entries, and the second is null without a second nationality.
                    playerDetailUi.value = PlayerDetail(
                        height = data.height?.let { UnitFormatter.formatHeightForLocale(it.toFloat()) }
                            ?: "",
                        weight = data.weight?.let { UnitFormatter.formatWeightForLocale(it.toFloat()) }
                            ?: "",
                        debut = data.debut,
                        nickname = data.nickname,
                        nationality = arrayListOf(data.nationality.code, data.secondNationality?.code),
                        birthDate = DateUtils.formatLocalizedDate(data.birthDate, FormatStyle.MEDIUM),
                        age = DateUtils.getAgeFromBirthDate(data.birthDate),
                        country = data.nationality.name,
                        bestFoot = data.preferredFoot.name
                    )
                    items.value = data.stats
                    return data
                }

            }

            is Result.Failure -> {
                isLoading.value = false
                error.value = playerInfoResult.value
                // Flags the failure through the base class, alongside the stored error.
                setError(true)
                return null
            }
        }
    }

    /**
     * Picks the config whose id matches, then the first with defaultFlag true, then the first one.
     * An empty list returns null without setting any error state.
     */
    internal suspend fun getLayoutByType(id: String): PageConfig? {
        when (val globalLayoutResult =
            getLayoutByType.getLayouts(CompetitionTypeEnum.FOOTBALL_PLAYER.value)) {
            is Result.Success -> {
                if (globalLayoutResult.value.data.isNotEmpty()) {
                    val configs = globalLayoutResult.value.data
                    return (configs.firstOrNull { it.id == id }
                        ?: configs.find { it.default == true }
                        ?: configs.firstOrNull())
                }
                else{
                    return null
                }
            }

            is Result.Failure -> {
                // Only a layout request failure ends loading and records an error here.
                isLoading.value = false
                error.value = globalLayoutResult.value
                setError(true)
                return null
            }
        }


    }

    fun getPlayerInfo(): DetailPlayer? = playerInfo.value

    internal suspend fun getBrandingsById(config: PageConfig): BrandingConfig? {
        // A null branding id is sent as an empty string.
        when (val brandingsResult = getBrandingsByIdUseCase.invoke(config.branding ?: "")) {
            is Result.Success -> {
                _hasError.value = false
                return brandingsResult.value
            }

            is Result.Failure -> {
                _hasError.value = true
                return null
            }
        }

    }

    /**
     * [getBrandingsById] in the compiled form that [GetBrandingsContinuation] resumes: the config and
     * the continuation in, the branding or the suspension marker out.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBrandings(config: PageConfig?, continuation: Continuation<Any?>): Any? =
        (PlayerDetailLayoutViewModel::getBrandingsById as (PlayerDetailLayoutViewModel, PageConfig?, Continuation<Any?>) -> Any?)(this, config, continuation)

    internal suspend fun getMetadata(id: String): MetadataCollection? {
        when (val metadataResult = getMetadataUseCase.invoke(id)) {
            is Result.Success -> {
                return metadataResult.value
            }

            is Result.Failure -> {
                // Metadata failures are swallowed; callers see only null, so related content is
                // skipped.
                return null
            }
        }
    }

    internal suspend fun getRelatedContent(id: String): List<RelatedContentItem>? {
        when (val relatedContentResult = getRelatedContentUseCase.invoke(id)) {
            is Result.Success -> {
                return relatedContentResult.value.items
            }

            is Result.Failure -> {
                // Failure yields null, leaving related content unset rather than empty.
                return null
            }
        }
    }

    /** Where the request for the player's info stands: the screen shows loading, the layout or the error view. */
    val playerInfoStatus = mutableStateOf(app.network.ServiceStatus.LOADING)

    /** The player the screen was opened for, as the screen names it in its requests. */
    val nickname: String get() = playerId

    /** The loaded edition of the player's current squad: the current edition, else the squad's first. */
    fun getCurrentSeason(): games.Edition? = getCampaignInfo()?.edition?.let { editions ->
        editions.firstOrNull { it.id == currentEditionId.value } ?: editions.firstOrNull()
    }

    /**
     * Loads, in the view model's scope, the info of the player the screen was opened for ([nickname]
     * names them) with its layout, branding and related content (the full load, which ends [isLoading]) and
     * with it the competitions of their stats; [playerInfoStatus] follows the request.
     */
    fun getPlayerInfoAndCompetitionList(nickname: String) {
        playerInfoStatus.value = app.network.ServiceStatus.LOADING
        viewModelScope.launch {
            performInitialLoad()
            playerInfoStatus.value =
                if (playerInfo.value != null) app.network.ServiceStatus.SUCCESS else app.network.ServiceStatus.FAIL
        }
    }

    /** The sticky header's second line: the player's position. */
    val secondName get() = positionName

    /** The sticky header's number: the player's shirt number. */
    val caption get() = shirtNumber

    /** The colour (hex) of the sticky header's number: the contrast colour for the team's colours. */
    val subtitle get() = contrastColor

    /** The sticky header's background: the team's primary colour. */
    val accentColor get() = primaryColor

    /** The colour (hex) of the header's text, chosen against the header's background. */
    val textColor = mutableStateOf("")

    /** The header's position line: the player's position in the chosen squad. */
    val headerTitle get() = positionName

    /** The colour (hex) of the header's text ([textColor]). */
    val headerColor get() = textColor

    /** The colour the header's border, the stats and the bio draw in: the team's primary colour. */
    val secondaryColor get() = primaryColor

    /** The name of the competition of the edition the page shows (its nickname, else its name). */
    val competitionName: androidx.compose.runtime.State<String?>
        get() = androidx.compose.runtime.derivedStateOf {
            getCurrentSeason()?.competition?.let { it.nickname.ifEmpty { it.name } }
        }

    /** The player's social links, as the header module shows them. */
    val playerStatsUi get() = playerStats

    /** The header card design ([layoutVariant]). */
    val headerInfo get() = layoutVariant

    /** The related content the page's related module shows, loaded with the page. */
    val topScorers get() = _relatedContent
}
