package app.competition.clubsheet

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.competition.CompetitionSkeleton
import app.content.model.UserSession
import app.football.squad.Club
import app.football.squad.Team
import app.teamstats.Gameweek
import broadcaster.GetBroadcastersListUseCase
import fixtures.MatchweekFixture
import football.teams.EditionRepository
import football.teams.GetGamesByEditionUseCase
import games.GamesItem
import kotlinx.coroutines.launch
import quavilor.QuaviLor

/**
 * The matches tab of a competition hub: an edition's games, filtered by matchweek and club, with
 * their broadcasters and men of the match, grouped by date and round for the list.
 */
class BaseViewModelModule(
    val editionRepository: EditionRepository,
    val gamesRepository: GetGamesByEditionUseCase,
    val broadcastersRepository: GetBroadcastersListUseCase,
    val configProvider: UserSession,
) : ViewModel() {

    /** The rows of the list: the games of one date and round. */
    data class MatchweekRow(
        val date: String,
        val roundLabel: String,
        val roundName: String,
        val roundType: String,
        val gameweekName: String,
        val games: List<GamesItem>,
    )

    /** A titled block of matches. */
    data class Round(val title: String, val subtitle: String, val matches: List<GamesItem>)

    /** What the app config turns on for the tab: the men of the match. */
    data class Settings(val peltaVioEnabled: Boolean)

    val quaviLorRepository: EditionRepository get() = editionRepository
    val appConfig: BaseViewModelModule get() = this
    val settings: Settings get() = Settings(configProvider.config.useQuaviLor)

    val competition = mutableStateOf<CompetitionSkeleton?>(null)
    val matches = mutableStateOf<List<GamesItem>?>(null)
    val quaviLor = mutableStateOf<List<QuaviLor>?>(null)
    val manOfTheMatches get() = quaviLor
    val clubs = mutableStateOf<List<Team>?>(null)
    val gameweeks = mutableStateOf<List<Gameweek>?>(null)
    val loading = mutableStateOf(false)
    val error = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val isEmpty = mutableStateOf(false)
    val isSeasonEnabled = mutableStateOf(true)
    val isClubEnabled = mutableStateOf(true)
    val isMatchweekEnabled = mutableStateOf(true)
    private var matchweekTitle = ""

    /** Publishes the load: loading while it runs, empty when it failed or found no games. */
    fun updateState() {
        isLoading.value = loading.value
        isEmpty.value = !loading.value && (error.value || matches.value.isNullOrEmpty())
    }

    /** A season is shown whole when its competition has no matchweeks to pick from. */
    fun isAllMatchweeks(season: MatchweekFixture): Boolean = gameweeks.value.isNullOrEmpty()

    fun seasonIdOf(season: MatchweekFixture): String = season.season.id

    fun setMatchweekTitle(title: String) {
        matchweekTitle = title
    }

    fun selectMatchweek(season: MatchweekFixture, title: String, onSelected: () -> Unit) {
        setMatchweekTitle(title)
        onSelected()
    }

    /** Starts the club list with the "all clubs" choice named [title]. */
    fun selectClub(season: MatchweekFixture, title: String, onSelected: () -> Unit) {
        if (clubs.value.isNullOrEmpty()) clubs.value = listOf(Club.TeamFactory.createAllClubs(title))
        onSelected()
    }

    fun showClubFilter(season: MatchweekFixture, title: String, onShow: () -> Unit) = selectClub(season, title, onShow)

    fun showMatchweekFilter(season: MatchweekFixture, title: String, onShow: () -> Unit) = selectMatchweek(season, title, onShow)

    /** Clears the last load's error before a filter changes. */
    fun reset() {
        error.value = false
    }

    fun onDismiss() = reset()

    /**
     * Loads the season's games with the matchweek and club filters (null for none); the season's
     * matchweeks and the clubs that play in it come with them.
     */
    fun applyFilters(season: MatchweekFixture, seasonId: String, gameweekId: String? = null, clubId: String? = null) {
        loading.value = true
        updateState()
        viewModelScope.launch {
            GetGamesByEditionCoroutine(this@BaseViewModelModule, season, null, null, gameweekId, clubId)()
            competition.value?.rounds?.flatMap { it.gameweeks }?.takeIf { it.isNotEmpty() }?.let { gameweeks.value = it }
        }
    }

    /** The games by date, then by round and gameweek, in the order they come. */
    fun groupMatches(games: List<GamesItem>): List<MatchweekRow> =
        games.groupBy { it.dateMatch.take(10) }.flatMap { (date, byDate) ->
            byDate.groupBy { it.gameweek.round.id to it.gameweek.id }.values.map { group ->
                val first = group.first()
                MatchweekRow(
                    date = date,
                    roundLabel = first.gameweek.round.type,
                    roundName = first.gameweek.round.name,
                    roundType = first.gameweek.round.type,
                    gameweekName = first.gameweek.name,
                    games = group,
                )
            }
        }
}
