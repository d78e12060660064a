/*
 * Holds the stats screen's state as Compose snapshot state, so composables that read it recompose
 * when it changes. The Get*Coroutine classes take this view model, call its use cases, and write a
 * loading entry and then a result entry into its maps. Each entry pairs a loading flag with an
 * Async result whose default, Success(null), means that nothing has been fetched and there is no
 * error.
 */
package stats.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import app.domain.grid.FormPreset
import app.repository.AppError
import classification.ClassificationInfo
import games.CalendarCompetition
import playerdetail.DetailPlayer
import app.football.squad.Team
import statsdata.StatsDto
import domain.classification.ClassificationUseCase
import app.usecase.GetRecentlyPlayedGamesUseCase
import football.teams.CompetitionSource as GetCompetitionSkeletonUseCase
import football.teams.GetTeamInfoUseCase
import player.GetDetailPlayerUseCase
import statistics.GetStatsSingleUseCase
import app.async.Async as Result

/**
 * The use cases are public vals because the loader classes reach them through this instance.
 */
class StatsViewModel(
    val getGarroZaUseCase: GetStatsSingleUseCase,
    val getRecentlyPlayedGamesUseCase: GetRecentlyPlayedGamesUseCase,
    val getCompetitionSkeletonUseCase: GetCompetitionSkeletonUseCase,
    val getClassificationUseCase: ClassificationUseCase,
    val getDetailPlayerUseCase: GetDetailPlayerUseCase,
    val getTeamInfoUseCase: GetTeamInfoUseCase,
    val appSession: UserSession,
) : ViewModel() {

    /**
     * These ids are single snapshot states that start empty; writing one recomposes any reader.
     */
    val seasonId = mutableStateOf("")

    val competitionId = mutableStateOf("")

    val teamId = mutableStateOf("")


    /**
     * One StatsDto held apart from the stats map, null until something sets it.
     */
    val selectedStats = mutableStateOf<StatsDto?>(null)

    /**
     * The data classes are immutable, so the loaders replace a whole entry on each change, and
     * that replacement is what the snapshot map observes.
     */
    val stats = mutableStateMapOf<String, UiStateStats>()
    /**
     * The loaders write loading = true with the default Success(null), then replace it with
     * loading false and the real Success or Failure.
     */
    data class UiStateStats(
        val loading: Boolean = false,
        val statsInfo: Result<AppError, StatsDto?> = Result.Success(null),
    )

    /**
     * Filled by GetPreviousGamesCoroutine, which requests a page size of six.
     */
    val previousGames = mutableStateMapOf<String, UiStatePreviousGames>()
    data class UiStatePreviousGames(
        val loading: Boolean = false,
        val previousGames: Result<AppError, CalendarCompetition?> = Result.Success(null),
    )

    val teamItems = mutableStateMapOf<String, UiStateTeamItem>()
    data class UiStateTeamItem(
        val loading: Boolean = false,
        val teamInfo: Result<AppError, Team?> = Result.Success(null),
    )

    /**
     * Filled by GetClassificationCoroutine; a failed skeleton fetch lands here as
     * classificationInfo.
     */
    val classification = mutableStateMapOf<String, UiStateClassification>()
    data class UiStateClassification(
        val loading: Boolean = false,
        val classificationInfo: Result<AppError, ClassificationInfo?> = Result.Success(null),
    )

    /**
     * This map and the next two are filled in turn by GetPlayersInfoCoroutine, one player per map.
     */
    val goalsPlayers = mutableStateMapOf<String, UiStateGoalsPlayers>()
    data class UiStateGoalsPlayers(
        val loading: Boolean = false,
        val detailPlayerGoals: Result<AppError, DetailPlayer?> = Result.Success(null),
    )

    val assistsPlayers = mutableStateMapOf<String, UiStateAssistsPlayers>()
    data class UiStateAssistsPlayers(
        val loading: Boolean = false,
        val detailPlayerAssists: Result<AppError, DetailPlayer?> = Result.Success(null),
    )

    val savesPlayers = mutableStateMapOf<String, UiStateSavesPlayers>()
    data class UiStateSavesPlayers(
        val loading: Boolean = false,
        val detailPlayerSaves: Result<AppError, DetailPlayer?> = Result.Success(null),
    )

    val goalsProgress = mutableStateMapOf<String, Float>()
    val assistsProgress = mutableStateMapOf<String, Float>()
    val savesProgress = mutableStateMapOf<String, Float>()

    /**
     * The stats loader's calls ([StatsInfoLambda]): the season stats of the team [competitionId]
     * (filtered by [seasonId] when set), the team looked up by its id ([query]) for its logo, and a
     * leader's detail. They hand on to the use cases above.
     */
    suspend fun garroZaUseCase(competitionId: String, resourceType: String, seasonId: String?) =
        getGarroZaUseCase(teamId = competitionId, mode = resourceType, competition = seasonId)

    /**
     * Passes query to the use case as teamId.
     */
    suspend fun searchQueryUseCase(resourceType: String, seasonId: String?, query: String, verifyRedirect: String, queryType: QueryType) =
        getTeamInfoUseCase(teamId = query)

    /**
     * The same player lookup that GetPlayersInfoCoroutine makes, keyed by player.
     */
    suspend fun playersUseCase(teamId: String, player: String, queryType: QueryType) =
        getDetailPlayerUseCase.execute(player)

    /** What the stats loader keeps per module preset: the team (logo) and the three leaders. */
    val logos = mutableStateMapOf<FormPreset, UiStateLogos>()
    /**
     * One chosen team held beside the map, null until something selects it.
     */
    val selectedLogo = mutableStateOf<Team?>(null)
    data class UiStateLogos(val loading: Boolean = false, val statsInfo: Result<AppError, Team?> = Result.Success(null))

    /**
     * Keyed by the FormPreset object itself, so an entry is found only through FormPreset's
     * equality, unlike the String-keyed maps above.
     */
    val localPlayer = mutableStateMapOf<FormPreset, UiStateLocalPlayer>()
    val selectedLocalPlayer = mutableStateOf<DetailPlayer?>(null)
    data class UiStateLocalPlayer(val loading: Boolean = false, val statsInfo: Result<AppError, DetailPlayer?> = Result.Success(null))

    /**
     * Same shape as localPlayer: a per-preset state map plus one nullable selected player.
     */
    val keeper = mutableStateMapOf<FormPreset, UiStateKeeper>()
    val selectedKeeper = mutableStateOf<DetailPlayer?>(null)
    data class UiStateKeeper(val loading: Boolean = false, val statsInfo: Result<AppError, DetailPlayer?> = Result.Success(null))

    val stann = mutableStateMapOf<FormPreset, UiStateStann>()
    val selectedStann = mutableStateOf<DetailPlayer?>(null)
    data class UiStateStann(val loading: Boolean = false, val statsInfo: Result<AppError, DetailPlayer?> = Result.Success(null))

}
