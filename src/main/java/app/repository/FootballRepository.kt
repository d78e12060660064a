package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.GameWeekListDto
import com.weldaria.maker.repositories.remote.dto.games.GamesNextPreviousDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketingDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketsDataDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ListDto
import com.weldaria.maker.repositories.remote.dto.top10.TopStatsDto
import config.ConfigMode
import config.RepositoryConfig
import retrofit2.HttpException
import retrofit2.Response

/**
 * Football data from MS Football. Calls with a mode go to the master service when the mode is
 * "master" and to the club's own service otherwise. A failed status or a missing body throws
 * HttpException.
 */
class FootballRepository(
    config: RepositoryConfig,
    val api: MsFootballApi
) : AnalyticsBridge(config) {

    private fun entity(mode: String?) =
        if (mode == ConfigMode.MASTER.type) "makerapp/msmasterfootball/api/app/" else "makerapp/msfootball/api/app/"

    private fun <T> Response<T>.bodyOrThrow(): T = body()?.takeIf { isSuccessful } ?: throw HttpException(this)

    suspend fun getClassificationBySource(competitionId: String, filters: Map<String, String>, noCache: Boolean): ClassificationInfoDto =
        api.getClassification(noCacheHeader(noCache), competitionId, true, 1, 100, filters, getAppId()).bodyOrThrow()

    suspend fun getTopScorer(editionId: String, teamId: String, playerId: String): TopStatsDto =
        api.getTopScorer("no-cache", editionId, teamId, playerId, getAppId()).bodyOrThrow()

    suspend fun getTop10Teams(editionId: String): Top10ListDto =
        api.getTop10Teams("no-cache", editionId, getAppId()).bodyOrThrow()

    suspend fun getTop10Players(competitionId: String, editionId: String): Top10ListDto =
        api.getTop10Players("no-cache", editionId, "competition", competitionId, getAppId()).bodyOrThrow()

    suspend fun getTicketing(gameId: String): TicketingDto =
        api.getTicketing("no-cache", gameId, getAppId()).bodyOrThrow()

    /** Games with tickets on sale for the team, in one competition when one is given. */
    suspend fun getGamesWithTickets(mode: String?, competitionId: String?, teamId: String): TicketsDataDto =
        if (competitionId.isNullOrEmpty()) api.getGamesWithTickets(entity(mode), teamId, getAppId()).bodyOrThrow()
        else api.getGamesWithTicketsByCompetition(entity(mode), teamId, competitionId, getAppId()).bodyOrThrow()

    suspend fun getTeamLineUp(gameId: String, mode: String): LineupDto =
        api.getTeamLineup("no-cache", entity(mode), gameId, getAppId(), "position").bodyOrThrow()

    suspend fun getStatsMatch(gameId: String): StatsMatchDto =
        api.getStatsMatch("no-cache", gameId, getAppId()).bodyOrThrow()

    suspend fun getEventsMatch(gameId: String): EventsMatchDto =
        api.getEventsMatch("no-cache", gameId, getAppId()).bodyOrThrow()

    suspend fun getCommentsMatch(gameId: String): CommentsMatchDto =
        api.getCommentsMatch("no-cache", gameId, getAppId()).bodyOrThrow()

    suspend fun getSquad(teamId: String): SquadDto =
        api.getSquad("no-cache", entity(ConfigMode.CLIENT.type), teamId, null, getAppId()).bodyOrThrow()

    suspend fun getH2hMatch(mode: String, teamAId: String, teamBId: String): H2hMatchDto =
        api.getH2hMatch("no-cache", entity(mode), teamAId, teamBId, getAppId()).bodyOrThrow()

    /** The team's previous and next games in an edition. */
    suspend fun getGamesNextPrevious(editionId: String, teamId: String): GamesNextPreviousDto =
        api.getGamesNextPrevious("no-cache", teamId, editionId, getAppId()).bodyOrThrow()

    suspend fun getGamesBySourceAndModule(sourceId: String, moduleId: String): GamesInfoDto =
        api.getGamesByModule("no-cache", sourceId, moduleId, entity(ConfigMode.CLIENT.type), 10, getAppId()).bodyOrThrow()

    /** As getGamesBySourceAndModule, for the team [competitionId] names, within the competition [editionId] names. */
    suspend fun getGamesByCompetitionAndModule(competitionId: String, editionId: String, moduleId: String): GamesInfoDto =
        api.getGamesByCompetitionAndModule("no-cache", competitionId, editionId, moduleId, entity(ConfigMode.CLIENT.type), 10, getAppId()).bodyOrThrow()

    suspend fun getGameWeeksByEdition(editionId: String): GameWeekListDto =
        api.getGameWeeksByEdition(editionId, true, emptyMap(), getAppId()).bodyOrThrow()

    suspend fun getEditionsCurrent(mode: String?, teamId: String?, seasonId: String?): TeamEditionDto =
        if (teamId.isNullOrEmpty()) api.getEditionsCurrent("no-cache", entity(mode), seasonId.orEmpty(), getAppId()).bodyOrThrow()
        else api.getEditionsCurrent("no-cache", entity(mode), teamId, seasonId.orEmpty(), getAppId()).bodyOrThrow()

    suspend fun getEditionsByCompetition(competitionId: String, sort: String, query: Map<String, String>): EditionsListByCompetitionDto =
        api.getEditionsByCompetition(competitionId, true, sort, query, getAppId()).bodyOrThrow()

    /** Accumulated stats of the edition [competitionId] names, for the comma-separated [teams]. */
    suspend fun getAccumulatedStats(competitionId: String, teams: String): AccumulatedStatsInfoDto =
        api.getAccumulatedStats("no-cache", competitionId, "team", teams, "in", getAppId()).bodyOrThrow()
}
