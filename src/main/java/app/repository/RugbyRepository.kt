/*
 * Wraps rugby and page-layout endpoints behind suspend functions that each make one request and
 * return its decoded body. Apart from authorization(), each method follows the same pattern. It
 * calls one endpoint on rugbyApi or layoutApi, passing the inherited appId as sk and, in most
 * cases, a "no-cache" first argument. If the Response is successful and has a body, that body (or
 * its data list) is returned. Otherwise an HttpException built from the Response is thrown. The
 * class holds no state beyond its constructor dependencies, so calls are independent, can run in
 * any order, and leave error handling to the calling coroutine.
 */
package app.repository

import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsRugbyApi
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.games.GamesNextPreviousDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.RugbyStatsPlayerByTeamDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.teams.RugbyTeamsEditionDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import config.RepositoryConfig
import analytics.bridge.AnalyticsBridge
import retrofit2.HttpException

/**
 * config is only handed to AnalyticsBridge, which supplies appId and authorizationHeader().
 * layoutApi is private and used only by getLayouts. rugbyApi is a public val, so callers can also
 * reach it directly.
 */
class RugbyRepository constructor(
    config: RepositoryConfig,
    private val layoutApi: MsLayoutApi,
    val rugbyApi: MsRugbyApi
) : AnalyticsBridge(config) {

    /** The Authorization header value requests built outside this class send. */
    fun authorization(): String = authorizationHeader()

    /**
     * Template for most methods below: pass the id plus appId, then either return the body or
     * throw. No retry or catch happens here, so network and HTTP failures reach the caller.
     */
    suspend fun getTeamInfo(teamId: String): TeamDto {
        val response = rugbyApi.getTeamInfo(
            "no-cache",
            id = teamId,
            sk = appId
        )
        // The labeled return exits getTeamInfo from inside let, which works because let is inline.
        // A successful response with a null body skips the return and reaches the throw. For
        // example, a 204 with no body raises an HttpException whose code is 204.
        if(response.isSuccessful) response.body()?.let { return@getTeamInfo it }
        throw HttpException(response)
    }

    suspend fun getTeamLineUp(teamId: String): LineupDto {
        val response = rugbyApi.getTeamLineup(
            "no-cache",
            id = teamId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getTeamLineUp it }
        throw HttpException(response)
    }

    /**
     * from is sent as the page number and to as the page size, so from = 2, to = 20 asks for page
     * 2 with 20 items per page. It is not a range from index 2 to 20. params is forwarded as the
     * filters map.
     */
    suspend fun getTeamStatsByEditions(teamId: String, from: Int, to: Int, params: Map<String, String>): AccumulatedStatsInfoDto {
        val response = rugbyApi.getTeamStatsByEditions(
            "no-cache",
            id = teamId,
            pageNumber = from,
            pageSize = to,
            filters = params,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getTeamStatsByEditions it }
        throw HttpException(response)
    }

    /**
     * The body is typed Any, so the caller must cast it to whatever shape it expects.
     */
    suspend fun getTeamGarroZa(params: Map<String, String>, teamId: String): Any {
        val response = rugbyApi.getTeamGarroZa(
            "no-cache",
            id = teamId,
            filters = params,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getTeamGarroZa it }
        throw HttpException(response)
    }

    /**
     * Same fetch-or-throw flow, keyed by the player id.
     */
    suspend fun getDetailPlayer(playerId: String): DetailPlayerDto {
        val response = rugbyApi.getDetailPlayer(
            "no-cache",
            id = playerId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getDetailPlayer it }
        throw HttpException(response)
    }

    /**
     * Unlike most methods, this call passes no "no-cache" argument. Paging is disabled through
     * pageDisabled = true.
     */
    suspend fun getEditionsByCompetition(competitionId: String, seasonId: String, params: Map<String, String>): EditionsListByCompetitionDto {
        val response = rugbyApi.getEditionsByCompetition(
            competitionId = competitionId,
            pageDisabled = true,
            sort = seasonId,
            filters = params,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getEditionsByCompetition it }
        throw HttpException(response)
    }

    /**
     * A null competitionId is turned into an empty string by orEmpty(), so the request always
     * carries the parameter rather than omitting it.
     */
    suspend fun getEditionsCurrent(competitionId: String?): RugbyTeamsEditionDto {
        val response = rugbyApi.getEditionsCurrent(
            "no-cache",
            pageDisabled = true,
            sk = appId,
            competitionId = competitionId.orEmpty()
        )
        if(response.isSuccessful) response.body()?.let { return@getEditionsCurrent it }
        throw HttpException(response)
    }

    /**
     * Fetch-or-throw keyed by the match id, like getMatch, getStatsMatch and getRugbyMatchComments
     * below.
     */
    suspend fun getEventsMatch(matchId: String): EventsMatchDto {
        val response = rugbyApi.getEventsMatch(
            "no-cache",
            id = matchId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getEventsMatch it }
        throw HttpException(response)
    }

    suspend fun getGamesNextPrevious(gameId: String, teamId: String): GamesNextPreviousDto {
        val response = rugbyApi.getGamesNextPrevious(
            "no-cache",
            editionId = gameId,
            teamId = teamId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getGamesNextPrevious it }
        throw HttpException(response)
    }

    suspend fun getH2HTeams(teamA: String, teamB: String): H2hMatchDto {
        val response = rugbyApi.getH2HTeams(
            "no-cache",
            teamAId = teamA,
            teamBId = teamB,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getH2HTeams it }
        throw HttpException(response)
    }

    /**
     * This is the only method that goes through layoutApi. pageId is sent as the type parameter.
     */
    suspend fun getLayouts(pageId: String): PageConfigInfoDto {
        val response = layoutApi.getLayouts(
            "no-cache",
            type = pageId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getLayouts it }
        throw HttpException(response)
    }

    suspend fun getMatch(matchId: String): MatchDto {
        val response = rugbyApi.getMatch(
            "no-cache",
            id = matchId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getMatch it }
        throw HttpException(response)
    }

    /**
     * Only locale and appId are sent, with no "no-cache" argument.
     */
    suspend fun getNationalities(locale: String): List<NationalityDto> {
        val response = rugbyApi.getNationalities(
            sk = appId,
            sort = locale
        )
        // Only the data list of the wrapper body is returned, and the wrapper's other fields are
        // discarded. A null body still leads to the throw below.
        if(response.isSuccessful) response.body()?.let { return@getNationalities it.data }
        throw HttpException(response)
    }

    suspend fun getPlayerStatsByTeam(playerId: String, teamId: String, editionId: String): RugbyStatsPlayerByTeamDto {
        val response = rugbyApi.getPlayerStatsByTeam(
            "no-cache",
            homeTeamId = playerId,
            awayTeamId = teamId,
            editionId = editionId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getPlayerStatsByTeam it }
        throw HttpException(response)
    }

    /**
     * Mirrors getNationalities: params go out as filters, and only the body's data list comes
     * back.
     */
    suspend fun getPositions(params: Map<String, String>): List<PositionDto> {
        val response = rugbyApi.getRugbyPositions(
            filters = params,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getPositions it.data }
        throw HttpException(response)
    }

    /**
     * Returns the same CompetitionSkeletonDto type as getRugbyEditionSkeleton; the two differ only
     * in whether a competition or an edition id is sent.
     */
    suspend fun getRugbyCompetitionSkeleton(competitionId: String): CompetitionSkeletonDto {
        val response = rugbyApi.getRugbyCompetitionSkeleton(
            "no-cache",
            competitionId = competitionId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getRugbyCompetitionSkeleton it }
        throw HttpException(response)
    }

    suspend fun getRugbyEditionSkeleton(editionId: String): CompetitionSkeletonDto {
        val response = rugbyApi.getRugbyEditionSkeleton(
            "no-cache",
            editionId = editionId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getRugbyEditionSkeleton it }
        throw HttpException(response)
    }

    /**
     * count is nullable and forwarded as pageSize alongside pageDisabled = true, so a null count
     * sends no explicit size from this method.
     */
    suspend fun getRugbyGamesByEdition(editionId: String, params: Map<String, String>, competitionId: String, count: Int?): GamesDataInfoDto {
        val response = rugbyApi.getRugbyGamesByEdition(
            "no-cache",
            editionId = editionId,
            pageDisabled = true,
            pageSize = count,
            sort = competitionId,
            filters = params,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getRugbyGamesByEdition it }
        throw HttpException(response)
    }

    suspend fun getRugbyMatchComments(matchId: String): CommentsMatchDto {
        val response = rugbyApi.getRugbyMatchComments(
            "no-cache",
            id = matchId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getRugbyMatchComments it }
        throw HttpException(response)
    }

    suspend fun getRugbyTeamsByCompetitionAndSource(competitionId: String): TeamsDto {
        // The arguments are positional here: competitionId first, then appId. No "no-cache" value
        // is passed.
        val response = rugbyApi.getRugbyTeamsByCompetitionPaginated(competitionId, appId)
        if(response.isSuccessful) response.body()?.let { return@getRugbyTeamsByCompetitionAndSource it }
        throw HttpException(response)
    }

    /**
     * Returns Any like getTeamGarroZa, so the caller owns the cast.
     */
    suspend fun getSquad(teamId: String): Any {
        // sort is explicitly passed as null, and the body comes back as Any, as in getTeamGarroZa.
        val response = rugbyApi.getSquad(
            "no-cache",
            teamId = teamId,
            sort = null,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getSquad it }
        throw HttpException(response)
    }

    /**
     * Fetch-or-throw for per-match statistics, keyed by the match id.
     */
    suspend fun getStatsMatch(matchId: String): StatsMatchDto {
        val response = rugbyApi.getStatsMatch(
            "no-cache",
            id = matchId,
            sk = appId
        )
        if(response.isSuccessful) response.body()?.let { return@getStatsMatch it }
        throw HttpException(response)
    }

    /**
     * Uses the same mapping as getTeamStatsByEditions: from becomes pageNumber and to becomes
     * pageSize.
     */
    suspend fun getTeamGames(teamId: String, from: Int, to: Int): GamesDataInfoDto {
        val response = rugbyApi.getTeamGames(
            "no-cache",
            id =  teamId,
            pageNumber = from,
            pageSize = to,
            sk = appId
        )
        // As elsewhere, both a non-2xx status and an empty successful body end in HttpException.
        if(response.isSuccessful) response.body()?.let { return@getTeamGames it }
        throw HttpException(response)
    }
}
