/*
 * Declares Retrofit endpoints under the msrugby path for competitions, editions, teams, players,
 * games and their statistics. Most reads accept a nullable Cache-Control header, and several take
 * a QueryMap whose entries become extra query parameters. Paging is expressed in three ways:
 * page[number] with page[size], page[size] alone, or page[disabled] sent as true or false.
 * Lineups, events, stats and comments all sit under the same games/{id} prefix as getMatch, while
 * many other routes are scoped by an edition id. Every call returns a Response, so a non-2xx
 * status must be checked by the caller.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.games.GamesNextPreviousDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.PositionsDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalitiesDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.RugbyStatsPlayerByTeamDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.teams.RugbyTeamsEditionDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsEditionDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsRugbyApi {
    /**
     * Returns the competition-level skeleton; getRugbyEditionSkeleton returns the same DTO for a
     * single edition.
     */
    @GET("makerapp/msrugby/api/app/v1/competitions/{competitionId}/skeleton")
    suspend fun getRugbyCompetitionSkeleton(
        @Header("Cache-Control") cache : String?,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") sk: String
    ): Response<CompetitionSkeletonDto>

    /**
     * Sends no paging parameters and no Cache-Control header; the editions/current path segment
     * selects the competition's current edition on the server side.
     */
    @GET("makerapp/msrugby/api/app/v1/competitions/{id}/editions/current/teams")
    suspend fun getRugbyTeamsByCompetitionPaginated(
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<TeamsDto>


    /**
     * Positions are narrowed only through the filters map, and no cache header is sent.
     */
    @GET("makerapp/msrugby/api/app/v1/positions")
    suspend fun getRugbyPositions(
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<PositionsDto>


    @GET("makerapp/msrugby/api/app/v1/teams/{id}")
    suspend fun getTeamInfo(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<TeamDto>


    /**
     * Returns the players of a competition's current edition, paged by page[size] and page[number]
     * and filtered; the result decodes into SquadDto, the same type that getSquad uses.
     */
    @GET("makerapp/msrugby/api/app/v1/competitions/{competitionId}/editions/current/players")
    suspend fun getGarlaTra(
        @Header("Cache-Control") cache : String?,
        @Path("competitionId") competitionId: String,
        @Query("page[size]") pageSize: Int,
        @Query("page[number]") pageNumber: Int,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<SquadDto>

    @GET("makerapp/msrugby/api/app/v1/players/{id}")
    suspend fun getDetailPlayer(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<DetailPlayerDto>

    /**
     * sort is required and non-null, so every request carries a sort parameter.
     */
    @GET("makerapp/msrugby/api/app/v1/nationalities")
    suspend fun getNationalities(
        @Query("subscription-key") sk: String,
        @Query("sort") sort: String
    ): Response<NationalitiesDto>

    /**
     * Shares its path with getEditionsCurrent. This method adds sort and filters and decodes into
     * EditionsListByCompetitionDto, while the other sends neither and decodes into
     * RugbyTeamsEditionDto.
     */
    @GET("makerapp/msrugby/api/app/v1/competitions/{competitionId}/editions")
    suspend fun getEditionsByCompetition(
        @Path("competitionId") competitionId: String,
        @Query("page[disabled]") pageDisabled: Boolean,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<EditionsListByCompetitionDto>


    /**
     * Same path as getEditionsByCompetition, but with a cache header and without sort or filters;
     * the body is decoded as RugbyTeamsEditionDto.
     */
    @GET("makerapp/msrugby/api/app/v1/competitions/{competitionId}/editions")
    suspend fun getEditionsCurrent(
        @Header("Cache-Control") cache : String?,
        @Path("competitionId") competitionId: String,
        @Query("page[disabled]") pageDisabled: Boolean,
        @Query("subscription-key") sk: String
    ): Response<RugbyTeamsEditionDto>

    //TeamsEdition
    @GET("makerapp/msrugby/api/app/v1/editions/{id}/teams")
    suspend fun getTeamsByEdition(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<TeamsEditionDto>

      /**
       * Team search driven entirely by the filters map; with an empty map the request carries only
       * subscription-key.
       */
      @GET("makerapp/msrugby/api/app/v1/teams")
      suspend fun getTeamsFiltered(
          @Header("Cache-Control") cache : String?,
          @Query("subscription-key") sk: String,
          @QueryMap filters: Map<String, String>
      ): Response<TeamsDto>

      /**
       * Stats widget for one team, decoded into GarroZaDto; each filters entry is added as a query
       * parameter.
       */
      @GET("makerapp/msrugby/api/app/v1/teams/{id}/statswidget")
      suspend fun getTeamGarroZa(
          @Header("Cache-Control") cache : String?,
          @Path("id") id: String,
          @QueryMap filters: Map<String, String>,
          @Query("subscription-key") sk: String
      ): Response<GarroZaDto>

      /**
       * Accumulated team stats for an edition, paged by number and size and further narrowed by
       * filters.
       */
      @GET("makerapp/msrugby/api/app/v1/editions/{id}/teams/stats")
      suspend fun getTeamStatsByEditions(
          @Header("Cache-Control") cache : String?,
          @Path("id") id: String,
          @Query("page[number]") pageNumber: Int,
          @Query("page[size]") pageSize: Int,
          @QueryMap filters: Map<String, String>,
          @Query("subscription-key") sk: String
      ): Response<AccumulatedStatsInfoDto>



    /**
     * sort is nullable, and passing null omits the sort parameter from the request.
     */
    @GET("makerapp/msrugby/api/app/v1/teams/{teamId}/squad")
    suspend fun getSquad(
        @Header("Cache-Control") cache : String?,
        @Path("teamId") teamId: String,
        @Query("sort") sort: String?,
        @Query("subscription-key") sk: String
    ): Response<SquadDto>

    /**
     * Returns the base game record; the lineups, events, stats and comments of the same game come
     * from the routes under the same games/{id} prefix.
     */
    @GET("makerapp/msrugby/api/app/v1/games/{id}")
    suspend fun getMatch(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<MatchDto>

    /**
     * Declared as Response<Any>, so the shape of the decoded body depends on the converter, and
     * the caller must interpret its structure itself.
     */
    @GET("makerapp/msrugby/api/app/v1/editions/{editionId}/players/rankings")
    suspend fun getPlayersRankingsByEdition(
        @Header("Cache-Control") cache : String?,
        @Path("editionId") editionId: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<Any>

    /**
     * Both team ids are positional path segments, so swapping the arguments swaps home and away in
     * the request.
     */
    @GET("makerapp/msrugby/api/app/v1/editions/{editionId}/player-stats-by-team/home/{homeTeamId}/away/{awayTeamId}")
    suspend fun getPlayerStatsByTeam(
        @Header("Cache-Control") cache : String?,
        @Path("editionId") editionId: String,
        @Path("homeTeamId") homeTeamId: String,
        @Path("awayTeamId") awayTeamId: String,
        @Query("subscription-key") sk: String
    ): Response<RugbyStatsPlayerByTeamDto>

    @GET("makerapp/msrugby/api/app/v1/games/{id}/lineups")
    suspend fun getTeamLineup(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<LineupDto>

    @GET("makerapp/msrugby/api/app/v1/games/{id}/events")
    suspend fun getEventsMatch(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<EventsMatchDto>

    /**
     * Returns a team's games, paged by page number and page size.
     */
    @GET("makerapp/msrugby/api/app/v1/teams/{id}/games")
    suspend fun getTeamGames(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<GamesDataInfoDto>

    @GET("makerapp/msrugby/api/app/v1/games/{id}/stats")
    suspend fun getStatsMatch(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<StatsMatchDto>

    @GET("makerapp/msrugby/api/app/v1/games/{id}/comments")
    suspend fun getRugbyMatchComments(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<CommentsMatchDto>

    /**
     * Returns the previous and next games of one team within one edition.
     */
    @GET("makerapp/msrugby/api/app/v1/teams/{teamId}/editions/{editionId}/games/previous-and-next")
    suspend fun getGamesNextPrevious(
        @Header("Cache-Control") cache : String?,
        @Path("teamId") teamId: String,
        @Path("editionId") editionId: String,
        @Query("subscription-key") sk: String
    ): Response<GamesNextPreviousDto>

    /**
     * The argument order decides which team fills the teamAId segment and which fills teamBId.
     */
    @GET("makerapp/msrugby/api/app/v1/games/h2h/{teamAId}/{teamBId}")
    suspend fun getH2HTeams(
        @Header("Cache-Control") cache : String?,
        @Path("teamAId") teamAId: String,
        @Path("teamBId") teamBId: String,
        @Query("subscription-key") sk: String
    ): Response<H2hMatchDto>


    /**
     * pageSize is nullable, and a null value drops page[size] from the request; for example,
     * pageDisabled=true with pageSize=null sends page[disabled]=true and no page[size].
     */
    @GET("makerapp/msrugby/api/app/v1/editions/{editionId}/games")
    suspend fun getRugbyGamesByEdition(
        @Header("Cache-Control") cache : String?,
        @Path("editionId") editionId: String,
        @Query("page[disabled]") pageDisabled: Boolean,
        @Query("page[size]") pageSize: Int?,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String

    ): Response<GamesDataInfoDto>

    /**
     * Edition-level counterpart of getRugbyCompetitionSkeleton, keyed by editionId and decoded
     * into the same CompetitionSkeletonDto.
     */
    @GET("makerapp/msrugby/api/app/v1/editions/{editionId}/skeleton")
    suspend fun getRugbyEditionSkeleton(
        @Header("Cache-Control") cache : String?,
        @Path("editionId") editionId: String,
        @Query("subscription-key") sk: String
    ): Response<CompetitionSkeletonDto>
}
