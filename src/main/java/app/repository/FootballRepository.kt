package app.repository

import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.GameWeekListDto
import com.weldaria.maker.repositories.remote.dto.games.GamesNextPreviousDto
import com.weldaria.maker.repositories.remote.dto.peltarel.CompetitionListDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketingDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketsDataDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ListDto
import com.weldaria.maker.repositories.remote.dto.top10.TopStatsDto
import config.ConfigMode
import config.RepositoryConfig
import retrofit2.HttpException
import retrofit2.Response

/**
 * The football data of the content server (MS Football): matches, their events, comments, stats
 * and lineups, standings, squads, games by module and ticketing. Every call returns the parsed
 * body of a successful response and throws HttpException otherwise (a 2xx without a body too).
 * Calls that exist for the client's and for the master data take the mode ("client" or "master")
 * that picks the path prefix.
 */
class FootballRepository(
    config: RepositoryConfig,
    val api: MsFootballApi
) : AnalyticsBridge(config) {

    /** The Authorization header value requests built outside this class send. */
    fun authorization(): String = authorizationHeader()

    private fun prefix(mode: String?): String =
        if (mode == ConfigMode.MASTER.type) "makerapp/msfootball/api/master/" else "makerapp/msfootball/api/app/"

    private fun <T> Response<T>.bodyOrThrow(): T {
        val body = body()
        if (isSuccessful && body != null) return body
        throw HttpException(this)
    }

    /** The whole standings of an edition, unpaged, filtered by [filters] (filter[field][condition] keys). */
    suspend fun getClassificationBySource(
        competitionId: String,
        filters: Map<String, String>,
        noCache: Boolean
    ): ClassificationInfoDto = api.getClassification(
        cache = if (noCache) "no-cache" else null,
        id = competitionId,
        pageDisabled = true,
        pageNumber = 1,
        pageSize = 100,
        filters = filters,
        sk = appId
    ).bodyOrThrow()

    /** A team's squad from the client's or the master data ([source]), in the [sort] order when given. */
    suspend fun getSquad(teamId: String, source: String? = null, sort: String? = null): SquadDto =
        api.getSquad(apiClientOrMaster = prefix(source), teamId = teamId, sort = sort, sk = appId).bodyOrThrow()

    suspend fun getTicketing(id: String): TicketingDto =
        api.getTicketing("no-cache", id = id, sk = appId).bodyOrThrow()

    suspend fun getTeamLineUp(id: String, mode: String): LineupDto =
        api.getTeamLineup("no-cache", apiClientOrMaster = prefix(mode), id = id, sk = appId, sort = "").bodyOrThrow()

    suspend fun getMatch(id: String): MatchDto =
        api.getMatch("no-cache", id = id, sk = appId).bodyOrThrow()

    /** A team's stats widget (standings and player statistics) from the client's or the master data ([mode]). */
    suspend fun getTeamGarroZa(teamId: String, mode: String?, filters: Map<String, String>): GarroZaDto =
        api.getTeamGarroZa("no-cache", apiClientOrMaster = prefix(mode), id = teamId, filters = filters, sk = appId).bodyOrThrow()

    suspend fun getStatsMatch(id: String): StatsMatchDto =
        api.getStatsMatch("no-cache", id = id, sk = appId).bodyOrThrow()

    suspend fun getEventsMatch(matchId: String): EventsMatchDto =
        api.getEventsMatch("no-cache", id = matchId, sk = appId).bodyOrThrow()

    suspend fun getCommentsMatch(matchId: String): CommentsMatchDto =
        api.getCommentsMatch("no-cache", id = matchId, sk = appId).bodyOrThrow()

    /** The head-to-head record of two teams, from the client's or the master data ([source]). */
    suspend fun getH2hMatch(source: String, teamAId: String, teamBId: String): H2hMatchDto =
        api.getH2hMatch("no-cache", apiClientOrMaster = prefix(source), teamAId = teamAId, teamBId = teamBId, sk = appId)
            .bodyOrThrow()

    /** A team's games on sale, in one competition when [competitionId] is given. */
    suspend fun getGamesWithTickets(source: String?, teamId: String, competitionId: String?): TicketsDataDto =
        if (competitionId.isNullOrEmpty()) {
            api.getGamesWithTickets(apiClientOrMaster = prefix(source), teamId = teamId, sk = appId).bodyOrThrow()
        } else {
            api.getGamesWithTicketsByCompetition(
                apiClientOrMaster = prefix(source), teamId = teamId, competitionId = competitionId, sk = appId
            ).bodyOrThrow()
        }

    suspend fun getGamesNextPrevious(teamId: String, editionId: String): GamesNextPreviousDto =
        api.getGamesNextPrevious("no-cache", teamId = teamId, editionId = editionId, sk = appId).bodyOrThrow()

    /** The games a module of type [moduleId] lists for the team [sourceId]. */
    suspend fun getGamesBySourceAndModule(sourceId: String, moduleId: String): GamesInfoDto =
        api.getGamesByModule(
            "no-cache", teamId = sourceId, moduleType = moduleId, apiClientOrMaster = prefix(null),
            pageSize = GAMES_PAGE_SIZE, sk = appId
        ).bodyOrThrow()

    /** Like [getGamesBySourceAndModule], for the team [competitionId] in the competition [editionId]. */
    suspend fun getGamesByCompetitionAndModule(competitionId: String, editionId: String, moduleId: String): GamesInfoDto =
        api.getGamesByCompetitionAndModule(
            "no-cache", teamId = competitionId, competitionId = editionId, moduleType = moduleId,
            apiClientOrMaster = prefix(null), pageSize = GAMES_PAGE_SIZE, sk = appId
        ).bodyOrThrow()

    suspend fun getEditionsCurrent(competitionId: String): TeamEditionDto =
        api.getEditionsCurrent("no-cache", apiClientOrMaster = prefix(null), competitionId = competitionId, sk = appId)
            .bodyOrThrow()

    /** The accumulated team stats of an edition, for the given category. */
    suspend fun getAccumulatedStats(competition: String, category: String): AccumulatedStatsInfoDto =
        api.getAccumulatedStats(
            "no-cache", id = competition, filterField = "category", filterValue = category,
            filterOperator = "eq", sk = appId
        ).bodyOrThrow()

    /** The teams that pass [filters], in the edition [editionId] when one is given. */
    suspend fun getFilteredTeams(editionId: String?, sort: String?, filters: Map<String, String>?): TeamsDto {
        val query = filters.orEmpty().toMutableMap()
        if (!editionId.isNullOrEmpty()) query["filter[edition][eq]"] = editionId
        return api.getFilteredTeams(
            "no-cache", apiClientOrMaster = prefix(null), pageSize = TEAMS_PAGE_SIZE, sort = sort ?: "name",
            filters = query, sk = appId
        ).bodyOrThrow()
    }

    /** The clubs taking part in the edition [editionId], by name, all at once. */
    suspend fun getClubsByEdition(editionId: String): com.weldaria.maker.repositories.remote.dto.peltarel.ClubsListDto =
        api.getClubsByEdition(editionId, pageDisabled = true, sort = "name", sk = appId).bodyOrThrow()

    /** The competition [competitionId]. */
    suspend fun getCompetitionById(competitionId: String): com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto =
        api.getCompetitionById(competitionId, sk = appId).bodyOrThrow()

    suspend fun getCompetitions(sort: String?, filters: Map<String, String>?): CompetitionListDto =
        api.getCompetitions(pageSize = TEAMS_PAGE_SIZE, sort = sort ?: "name", filters = filters.orEmpty(), sk = appId)
            .bodyOrThrow()

    suspend fun getTopScorer(editionId: String, teamId: String, playerId: String): TopStatsDto =
        api.getTopScorer("no-cache", editionId = editionId, teamId = teamId, playerId = playerId, sk = appId).bodyOrThrow()

    suspend fun getTop10Teams(editionId: String): Top10ListDto =
        api.getTop10Teams("no-cache", editionId = editionId, sk = appId).bodyOrThrow()

    /** The edition's player rankings, restricted to the competition [competitionId]. */
    suspend fun getTop10Players(competitionId: String, editionId: String): Top10ListDto =
        api.getTop10Players("no-cache", editionId = editionId, filter0Field = "competition", filter0Value = competitionId, sk = appId)
            .bodyOrThrow()

    suspend fun getGameWeeksByEdition(editionId: String): GameWeekListDto =
        api.getGameWeeksByEdition(editionId, pageDisabled = true, filters = emptyMap(), sk = appId).bodyOrThrow()

    suspend fun getEditionsByCompetition(competitionId: String, sort: String, query: Map<String, String>): EditionsListByCompetitionDto =
        api.getEditionsByCompetition(competitionId, pageDisabled = true, sort = sort, filters = query, sk = appId).bodyOrThrow()

    /** The current edition of the team [teamId] in the competition [seasonId] names. */
    suspend fun getEditionsCurrent(mode: String?, teamId: String?, seasonId: String?): TeamEditionDto =
        api.getEditionsCurrent("no-cache", prefix(mode), teamId.orEmpty(), seasonId.orEmpty(), appId).bodyOrThrow()

    /** The seasons, edition, rounds and current gameweek of a competition. */
    suspend fun getCompetitionSkeleton(competitionId: String): CompetitionSkeletonDto =
        api.getCompetitionSkeleton("no-cache", competitionId = competitionId, sk = appId).bodyOrThrow()

    /** The games of an edition that pass [filters], in the [sortBy] order; [pageSize] of them when given, else all. */
    suspend fun getGamesByEdition(editionId: String, filters: Map<String, String>, sortBy: String, pageSize: Int?): GamesDataInfoDto =
        api.getGamesByEdition(
            "no-cache", id = editionId, pageDisabled = pageSize == null, pageSize = pageSize, sort = sortBy,
            filters = filters, sk = appId
        ).bodyOrThrow()

    /** The games that the team [teamId] plays in the current gameweek of the competition [competitionId]. */
    suspend fun getMatchesCurrentGameweek(teamId: String, competitionId: String): GamesDataInfoDto =
        api.getMatchesCurrentGameweek(
            "no-cache", apiClientOrMaster = prefix(null), teamId = teamId, competitionId = competitionId,
            filters = emptyMap(), sk = appId
        ).bodyOrThrow()

    private companion object {
        const val GAMES_PAGE_SIZE = 20
        const val TEAMS_PAGE_SIZE = 100
    }
}
