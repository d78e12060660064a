/*
 * Holds the Compose state for a rugby player's detail screen and turns a player's per-competition
 * stats into labelled display rows. Creating the view model immediately launches
 * GetDetailPlayerInfoCoroutine with the view model itself, and refresh runs that same coroutine
 * again. getBrandings fetches a page's branding and sets loading from the outcome. Several public
 * properties are getters that return the same MutableState objects as others, so a write through
 * either name updates both. buildPlayerStats is a pure function in the companion that reads only
 * the Player2 and Context it is given.
 */
package app.rugby.playerdetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import app.config.Config
import app.state.Placeholder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content.model.BrandingConfig
import relatedcontent.model.RelatedContentResponse
import app.content.model.UserSession
import app.content.toNestedFloatMap
import app.domain.grid.PageConfig
import app.async.Async
import app.module.common.BaseViewModel
import app.repository.AppError
import app.rugby.usecase.GetRugbyLayoutsUseCase
import playerdetail3.GetRugbyPlayerInfoUseCase
import player.model.Player2
import rugby.RugbyStatsCompetition
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetMetadataUseCase
import relatedcontent.usecase.GetRelatedContentUseCase
import app.util.toRoundedInt
import campaign.usecase.GetCampaignUseCase
import com.weldaria.maker.common.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch

class RugbyPlayerDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val rugbyPlayerInfoUseCase: GetRugbyPlayerInfoUseCase,
    internal val layoutsUseCase: GetRugbyLayoutsUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    internal val metadataUseCase: GetMetadataUseCase,
    internal val relatedContentUseCase: GetRelatedContentUseCase,
    internal val campaignUseCase: GetCampaignUseCase,
    internal val session: UserSession,
) : BaseViewModel() {
    /**
     * Set by getBrandings after a successful fetch, and exposed read-only through branding.
     */
    var brandings: BrandingConfig? = null
    /**
     * Read from the navigation arguments under the "playerId" key, falling back to an empty string
     * when the key is absent.
     */
    val playerId = savedStateHandle.get<String>("playerId") ?: ""
    /**
     * Stays null until getBrandings runs. It becomes false only after a branding was fetched
     * successfully, and true in every other path through getBrandings.
     */
    val loading = mutableStateOf<Boolean?>(null)

    val error = mutableStateOf<AppError?>(null)
    val campaign = mutableStateOf<Any?>(null)
    val metadata = mutableStateOf<Any?>(null)

    /**
     * These results are typed Any?, so any reader has to cast them before use.
     */
    private val layouts = mutableStateOf<Any?>(null)
    private val relatedContentResult = mutableStateOf<Any?>(null)

    private val statsResult = mutableStateOf<Any?>(null)

    private val campaignResult = mutableStateOf<Any?>(null)

    /**
     * Starts with isLoading false, no error and Async.Success(null) as the player.
     */
    internal val  detailPlayerState :MutableState<UiStateDetailPlayer> =mutableStateOf(UiStateDetailPlayer())

    /** The competitions the player has stats in, the layout picked for the page and its header's card design. */
    val competitions = mutableStateOf<List<RugbyStatsCompetition>?>(null)
    /**
     * layoutState returns this same state object, so the two names always hold the same value.
     */
    val selectedLayout = mutableStateOf<PageConfig?>(null)
    val headerCardDesign = mutableStateOf<String?>(null)

    internal val relatedContentState =mutableStateOf(UiRelatedContentState())

    /** The layout the page draws and the competitions the player has stats in, as the content reads them. */
    val layoutState: MutableState<PageConfig?> get() = selectedLayout
    /**
     * competitionStats and pages both return the competitions state itself, not a copy, so all
     * three names read and write one value.
     */
    val competitionStats: MutableState<List<RugbyStatsCompetition>?> get() = competitions
    /** The competitions the header's selector offers. */
    val pages: MutableState<List<RugbyStatsCompetition>?> get() = competitions
    /** The header's card design, which picks the sticky header's layout. */
    val layoutType: MutableState<String?> get() = headerCardDesign

    /** The image, position, team colour and accent of the player's team, set by the content for the modules. */
    val imageUrl = mutableStateOf<String?>(null)
    val positionName = mutableStateOf<String?>(null)
    val themeColor = mutableStateOf(Color.Unspecified)
    val accentColor = mutableStateOf<Color?>(null)

    /** The sticky header's subtitle (the position), detail (the team's image) and colour (the team colour). */
    val headerSubtitle: MutableState<String?> get() = positionName
    /**
     * Each header property returns the underlying state object, so setting headerDetail also sets
     * imageUrl, and likewise for the subtitle and colour.
     */
    val headerDetail: MutableState<String?> get() = imageUrl
    val headerColor: MutableState<Color> get() = themeColor

    /** Whether the page is drawn in the app's own theme instead of the layout's branding (null until known). */
    val useAppTheme = mutableStateOf<Boolean?>(null)
    /**
     * Read from the session on every access rather than captured once.
     */
    val appConfig: Config get() = session.config
    val branding: BrandingConfig? get() = brandings

    /** The state (error or empty) each common module reported, by module id. */
    val moduleStates = mutableStateMapOf<String, Placeholder>()

    /** Loads the player again, then the page's layout and related content. */
    suspend fun refresh() {
        // Runs the load in the caller's coroutine, so the call suspends until the load finishes,
        // unlike the fire-and-forget launch in init.
        GetDetailPlayerInfoCoroutine(this)()
    }

    /**
     * Delegates to the companion function, which keeps the stats building callable without a view
     * model instance.
     */
    fun buildPlayerStats(player: Player2, competitionId: String, context: Context) =
        Companion.buildPlayerStats(player, competitionId, context)

    init {
        // Starts loading as soon as the view model is built. The job lives in viewModelScope, so
        // it is cancelled when the view model is cleared.
        viewModelScope.launch {
            GetDetailPlayerInfoCoroutine(this@RugbyPlayerDetailViewModel)()
        }
    }

    internal suspend fun getBrandings(pageConfig: PageConfig) {
        // A fetch happens only when the page names a branding and that branding differs from the
        // user's own brandingId. An empty branding or the user's own one skips the fetch and just
        // sets loading to true.
        if (pageConfig.branding.isNotEmpty() && session.user.brandingId != pageConfig.branding) {
            when (val result = getBrandingsByIdUseCase.getBrandingsById(pageConfig.branding)) {
                is Async.Success -> {
                    loading.value = false
                    brandings = result.value
                }
                is Async.Failure -> {
                    // On failure brandings keeps its previous value, which is null if no fetch has
                    // succeeded yet.
                    loading.value = true
                }
            }
        } else {
            loading.value = true
        }
    }

    /**
     * Bundles the loading flag, any error and the loaded player into one immutable value, so
     * detailPlayerState is updated by assigning a new copy.
     */
    data class UiStateDetailPlayer(
        val isLoading: Boolean = false,
        val error: AppError? = null,
        val detailPlayer: Async<AppError, Player2?> = Async.Success(null),
    )

    data class UiRelatedContentState(
        val loading: Boolean = false,
        val relatedContent: Async<AppError, RelatedContentResponse?> = Async.Success(null),
    )

    companion object {
        /**
         * Builds an ordered map of sections, in the order MINUTES, POINTS, DEFENSE, METERS, ATTACK
         * and DISCIPLINE. Each section maps a localized label to a display string. Because rows
         * are keyed by label text, two rows whose strings resolve to the same text would collapse
         * into one.
         */
        fun buildPlayerStats(
            player: Player2,
            competitionId: String,
            context: Context
        ): LinkedHashMap<String, Map<String, String>> {
            val stats = LinkedHashMap<String, Map<String, String>>()

            // Takes the first stats entry whose competition id matches. If none matches,
            // nestedStats may be null, and every safe-call lookup below then yields null, so rows
            // fall back to "0" or are left out.
            val nestedStats = player.stats?.find {
                it.competition.id == competitionId
            }?.stats.toNestedFloatMap()

            // General
            val scoring = nestedStats?.get("scoring") as Map<*, *>?
            val minutesPlayedGeneral = scoring?.get("minutesPlayed") as Float?
            val appearances = scoring?.get("appearances") as Float?

            val averageMinutesPlayed = if (minutesPlayedGeneral != null && appearances != null) {
                // Gives the average minutes per appearance. For example, 480 minutes over 6
                // appearances gives 80.
                minutesPlayedGeneral / appearances
            } else null

            // Unlike the other sections, this one adds a row only when its value exists. With no
            // scoring data, MINUTES is an empty map.
            stats["MINUTES"] = LinkedHashMap<String, String>().apply {
                if (averageMinutesPlayed != null) {
                    put(
                        "${context.getString(R.string.minutes)}/${context.getString(R.string.matches)}",
                        averageMinutesPlayed.toRoundedInt().toString()
                    )
                }
                if (minutesPlayedGeneral != null) put(
                    context.getString(R.string.minutes_played),
                    minutesPlayedGeneral.toRoundedInt().toString()
                )
                if (appearances != null) put(
                    context.getString(R.string.matches_played),
                    appearances.toRoundedInt().toString()
                )
            }

            // Points
            val pointsTotal = scoring?.get("points") as Float?
            val tries = scoring?.get("tryScored") as Float?
            val conversions = scoring?.get("conversion") as Float?
            val drops = scoring?.get("dropGoal") as Float?
            val minutesPlayed = scoring?.get("minutesPlayed") as Float?

            stats["POINTS"] = LinkedHashMap<String, String>().apply {
                // Every POINTS row is always present, and a missing value shows as "0".
                put(
                    context.getString(R.string.player_total_points),
                    pointsTotal?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_tries),
                    tries?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.player_success_conversions),
                    conversions?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_drop_goals),
                    drops?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.minutes_played),
                    minutesPlayed?.toRoundedInt()?.toString() ?: "0"
                )
            }

            // Defense
            val lineoutsWon = (nestedStats?.get("lineout") as Map<*, *>?)?.get("lineoutsWonOwnThrow") as Float?
            val lineoutSteals = (nestedStats?.get("lineout") as Map<*, *>?)?.get("lineoutSteals") as Float?
            val successfulTackles =
                (nestedStats?.get("defence") as Map<*, *>?)?.get("totalSuccessfulTackles") as Float?
            val totalTackles =
                (nestedStats?.get("defence") as Map<*, *>?)?.get("totalAttemptedTackles") as Float?

            stats["DEFENSE"] = LinkedHashMap<String, String>().apply {
                // The first row carries the section title with an empty value, which sets it apart
                // from the stat rows. ATTACK and DISCIPLINE follow the same pattern.
                put(context.getString(R.string.defense), "")
                put(
                    context.getString(R.string.team_lineout_takes),
                    lineoutsWon?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_lineouts_steals),
                    lineoutSteals?.toRoundedInt()?.toString() ?: "0"
                )
                // This row is a constant "0"; no stat is read for it.
                put(
                    context.getString(R.string.rugby_player_stats_cleanouts),
                    "0"
                )
                put(
                    context.getString(R.string.player_success_tackles),
                    successfulTackles?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_tackles_made),
                    totalTackles?.toRoundedInt()?.toString() ?: "0"
                )
            }

            // Attack
            val averageMetresPerCarry =
                (nestedStats?.get("attack") as Map<*, *>?)?.get("carryDistance") as Float?
            val carriesKey =
                (nestedStats?.get("attack") as Map<*, *>?)?.get("carries") as Float?
            val metersGainedKey =
                (nestedStats?.get("attack") as Map<*, *>?)?.get("metresMade") as Float?


            val metersGained = if (averageMetresPerCarry != null && carriesKey != null && carriesKey != 0f) {
                // Zero carries yields null here, so the row below falls back to "0m".
                averageMetresPerCarry / carriesKey
            } else null
            // The per-carry figure is carryDistance divided by carries. For example, 45 over 10
            // gives 4.5, shown as "4.5m".
            stats["METERS"] = LinkedHashMap<String, String>().apply {
                put(
                    context.getString(R.string.rugby_player_stats_average_metres_per_carry),
                    metersGained?.let {
                        // The value is rounded half-up to one decimal through BigDecimal and shown
                        // with an "m" suffix. For example, 3.4666 becomes "3.5m". A whole result
                        // such as 40 over 10 shows as "4.0m", because Float.toString keeps one
                        // decimal.
                        BigDecimal(it.toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat().toString() + "m"
                    } ?: "0m"
                )
                put(
                    context.getString(R.string.rugby_carries),
                    carriesKey?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_metres_gained),
                    metersGainedKey?.toRoundedInt()?.toString() ?: "0"
                )
            }

            // These rows come from the attack group, except kicksInPlay, which is read from the
            // separate kicking group.
            val offloads = (nestedStats?.get("attack") as Map<*, *>?)?.get("offload") as Float?
            val defendersBeaten =
                (nestedStats?.get("attack") as Map<*, *>?)?.get("defenderBeaten") as Float?
            val cleanBreaks = (nestedStats?.get("attack") as Map<*, *>?)?.get("cleanBreak") as Float?
            val kicksInPlay = (nestedStats?.get("kicking") as Map<*, *>?)?.get("kicksInPlay") as Float?
            val passes = (nestedStats?.get("attack") as Map<*, *>?)?.get("passes") as Float?

            stats["ATTACK"] = LinkedHashMap<String, String>().apply {
                put(context.getString(R.string.attack), "")
                put(
                    context.getString(R.string.rugby_offloads),
                    offloads?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_defenders_beaten),
                    defendersBeaten?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_clean_breaks),
                    cleanBreaks?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_kicks_in_play),
                    kicksInPlay?.toRoundedInt()?.toString() ?: "0"
                )
                put(
                    context.getString(R.string.rugby_passes),
                    passes?.toRoundedInt()?.toString() ?: "0"
                )
            }

            // Discipline
            val yellowCards = (nestedStats?.get("discipline") as Map<*, *>?)?.get("yellowCard") as Float?
            val redCards = (nestedStats?.get("discipline") as Map<*, *>?)?.get("redCard") as Float?

            stats["DISCIPLINE"] = LinkedHashMap<String, String>().apply {
                put(context.getString(R.string.discipline), "")
                put(
                    context.getString(R.string.yellow_cards),
                    yellowCards?.toRoundedInt()?.toString() ?: "0"
                )
                // Card counts are rounded to whole numbers like the other rows, and a missing
                // value shows as "0".
                put(context.getString(R.string.red_cards), redCards?.toRoundedInt()?.toString() ?: "0")
            }

            // The LinkedHashMap keeps insertion order, so callers iterating it see the sections
            // and rows in the order they were put.
            return stats
        }
    }
}
