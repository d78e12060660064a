/*
 * Declares a Retrofit service whose suspend methods each issue one HTTP GET against a football
 * data API and hand back the raw Response, so callers check the status and read the body
 * themselves. Paths start either with a fixed makerapp prefix or with an encoded apiClientOrMaster
 * segment the caller supplies, which lets one method reach different path roots. Every method
 * sends the caller's key as the subscription-key query parameter, and most also take a
 * Cache-Control header value. Filtering uses either QueryMap entries or fixed filters[i][field],
 * [value] and [operator] slots, and paging uses page[number], page[size] and page[disabled].
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.GameWeekListDto
import com.weldaria.maker.repositories.remote.dto.peltarel.ClubsListDto
import com.weldaria.maker.repositories.remote.dto.peltarel.CompetitionListDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.games.GamesNextPreviousDto
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPetitionDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.PositionsDto
import com.weldaria.maker.repositories.remote.dto.players.SourceDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalitiesDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.TrackResponseDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketingDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketsDataDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsEditionDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ListDto
import com.weldaria.maker.repositories.remote.dto.top10.TopStatsDto

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation from these annotations, and the relative paths resolve
 * against the base URL set on the Retrofit instance. A leading slash would make a path resolve
 * from the host root and drop any path in the base URL. Because the methods return Response, a
 * non-2xx status comes back as a Response rather than an exception, while network failures still
 * throw.
 */
interface MsFootballApi {

    @GET("makerapp/msfootball/api/app/v2/players/{id}")
    suspend fun getDetailPlayer(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<DetailPlayerDto>

    /**
     * With encoded = true, slashes in apiClientOrMaster are kept unescaped, so the value can span
     * several path segments. It must end with '/' because the template appends v1 directly: a/b/
     * gives a/b/v1/positions. Each filters entry becomes one extra query parameter.
     */
    @GET("{apiClientOrMaster}v1/positions")
    suspend fun getPositions(
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String,
    ): Response<PositionsDto>

    /**
     * pageNumber and pageSize are nullable, and a null drops that parameter from the query. For
     * example, pageNumber 2 and pageSize 20 add page[number]=2&page[size]=20, while nulls for both
     * send only sort, the filters entries and the key.
     */
    @GET("{apiClientOrMaster}v1/players")
    suspend fun getPlayers(
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Query("page[number]") pageNumber: Int?,
        @Query("page[size]") pageSize: Int?,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String,
    ): Response<SquadDto>

    /**
     * Both ids fill path segments under the fixed v1 prefix. A null cache makes Retrofit omit the
     * Cache-Control header for this call.
     */
    @GET("makerapp/msfootball/api/app/v1/teams/{teamId}/editions/{editionId}/games/previous-and-next")
    suspend fun getGamesNextPrevious(
        @Header("Cache-Control") cache: String?,
        @Path("teamId") teamId: String,
        @Path("editionId") editionId: String,
        @Query("subscription-key") sk: String
    ): Response<GamesNextPreviousDto>

    /**
     * The events, comments and stats calls share the v2 games/{id} path and identical arguments.
     * They differ only in the last path segment and in the DTO the body is parsed into.
     */
    @GET("makerapp/msfootball/api/app/v2/games/{id}/events")
    suspend fun getEventsMatch(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<EventsMatchDto>

    /**
     * A null cache omits the header. The id is the same game id used by getMatch and
     * getEventsMatch.
     */
    @GET("makerapp/msfootball/api/app/v2/games/{id}/comments")
    suspend fun getCommentsMatch(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<CommentsMatchDto>

    /**
     * Same shape as the events and comments calls; only the stats segment and StatsMatchDto
     * differ.
     */
    @GET("makerapp/msfootball/api/app/v2/games/{id}/stats")
    suspend fun getStatsMatch(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<StatsMatchDto>

    /**
     * teamAId and teamBId are placed in path order, so swapping them requests a different URL. The
     * prefix supplies the root, as in getPositions.
     */
    @GET("{apiClientOrMaster}v1/games/h2h/{teamAId}/{teamBId}")
    suspend fun getH2hMatch(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster:String,
        @Path("teamAId") teamAId: String,
        @Path("teamBId") teamBId: String,
        @Query("subscription-key") sk: String
    ): Response<H2hMatchDto>

    /**
     * This is a v2 path under the caller-supplied prefix. pageNumber and pageSize are non-null
     * Ints, so both page parameters are always sent.
     */
    @GET("{apiClientOrMaster}v2/teams/{id}/games")
    suspend fun getCalendarGames(
        @Header("Cache-Control") cache:String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("id") id:String,
        @Query("page[number]")pageNumber:Int,
        @Query("page[size]")pageSize:Int,
        @Query("subscription-key") sk:String) : Response<GamesDataInfoDto>

    /**
     * Retrofit turns the Boolean into the text true or false for page[disabled]. The filters map
     * adds any further query parameters.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/gameweeks")
    suspend fun getGameWeeksByEdition(
        @Path("editionId") editionId: String,
        @Query("page[disabled]") pageDisabled:Boolean,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String,
    ): Response<GameWeekListDto>

    /**
     * This is the same endpoint as getClassificationPeltaVio. This variant sends paging
     * parameters and free-form filters instead of fixed filter slots.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{id}/standings")
    suspend fun getClassification(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("page[disabled]") pageDisabled:Boolean,
        @Query("page[number]") pageNumber:Int,
        @Query("page[size]") pageSize:Int,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<ClassificationInfoDto>

    /**
     * This is the bare v2 games/{id} resource; the events, comments and stats calls are its
     * subpaths.
     */
    @GET("makerapp/msfootball/api/app/v2/games/{id}")
    suspend fun getMatch(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<MatchDto>

    /**
     * Team details come from the v1 fixed prefix, unlike getTeams, which goes through the
     * caller-supplied prefix.
     */
    @GET("makerapp/msfootball/api/app/v1/teams/{id}")
    suspend fun getTeamInfo(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<TeamDto>

    /**
     * The method has no header parameter, so no Cache-Control header is ever sent from here.
     */
    @GET("makerapp/msfootball/api/app/v2/competitions/{competitionId}")
    suspend fun getCompetitionById(
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") sk: String
    ): Response<CompetitionDto>

    /**
     * Takes the same game id as getMatch, but under the v1 fixed prefix.
     */
    @GET("makerapp/msfootball/api/app/v1/games/{id}/source")
    suspend fun getSource(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<SourceDto>


    /**
     * Sends no header and no page size. Only page[disabled] and sort shape the listing.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/teams")
    suspend fun getClubsByEdition(
        @Path("editionId") editionId: String,
        @Query("page[disabled]") pageDisabled:Boolean,
        @Query("sort") sort:String,
        @Query("subscription-key") sk: String
    ): Response<ClubsListDto>


    /**
     * The filter slots are fixed. Slot 0 carries field, value and operator, while slot 1 carries
     * only field and value. All five are non-null Strings, so every slot parameter is always in
     * the query.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{id}/standings")
    suspend fun getClassificationPeltaVio(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("filters[0][field]") filterFieldTeam:String,
        @Query("filters[0][value]") filterValueTeam:String,
        @Query("filters[0][operator]") filterOperator:String,
        @Query("filters[1][field]") filterFieldGameweek:String,
        @Query("filters[1][value]") filterValueGameweek:String,
        @Query("subscription-key") sk: String
    ): Response<ClassificationInfoDto>

    /**
     * Plain paged listing with no sort or filters. Both page values are non-null, so both are
     * sent; Retrofit emits query parameters in parameter order, so the key comes before the page
     * parameters.
     */
    @GET("{apiClientOrMaster}v1/teams")
    suspend fun getTeams(
        @Header("Cache-Control") cache: String?,
        @Path(value = "apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
    ): Response<TeamsDto>


    /**
     * Uses the same path as getTeams, but sends page[size], sort and free-form filters, and no
     * page[number].
     */
    @GET("{apiClientOrMaster}v1/teams")
    suspend fun getFilteredTeams(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<TeamsDto>

    /**
     * No page parameters are sent. The edition is fixed to current by the path, so only the
     * competition id and the key vary.
     */
    @GET("{apiClientOrMaster}v1/competitions/{id}/editions/current/teams")
    suspend fun getTeamsByCompetitionPaginated(
        @Path(value = "apiClientOrMaster", encoded = true)
        apiClientOrMaster: String,
        @Path ("id") id: String,
        @Query("subscription-key") sk: String,
    ): Response<TeamsDto>

    /**
     * Ticketing for a single game, addressed by game id under the v1 fixed prefix.
     */
    @GET("makerapp/msfootball/api/app/v1/games/{id}/ticketing")
    suspend fun getTicketing(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<TicketingDto>

    /**
     * Ticketing across a team's games with no competition in the path; the next method narrows the
     * same lookup to one competition.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/ticketing")
    suspend fun getGamesWithTickets(
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Query("subscription-key") sk: String,
    ): Response<TicketsDataDto>

    /**
     * Adds a competitionId segment to the team ticketing path. Both calls parse into
     * TicketsDataDto.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/ticketing")
    suspend fun getGamesWithTicketsByCompetition(
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") sk: String,
    ): Response<TicketsDataDto>

    /**
     * Requests the team's statswidget resource. The filters map supplies all selection parameters
     * beyond the team id.
     */
    @GET("{apiClientOrMaster}v1/teams/{id}/statswidget")
    suspend fun getTeamGarroZa(
        @Header("Cache-Control") cache:String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("id") id:String,
        @QueryMap filters:Map<String,String>,
        @Query("subscription-key") sk: String
    ): Response<GarroZaDto>


    /**
     * Only one fixed filter slot, 0, is sent, and it always carries an operator. The edition id
     * fills the path.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{id}/teams/stats")
    suspend fun getAccumulatedStats(
        @Header("Cache-Control")
        cache:String?,
        @Path("id") id: String,
        @Query("filters[0][field]") filterField: String ,
        @Query("filters[0][value]") filterValue:String,
        @Query("filters[0][operator]") filterOperator:String,
        @Query("subscription-key") sk: String
    ): Response<AccumulatedStatsInfoDto>

    /**
     * Requests the man-of-the-match resource, which has no path ids. The selection rests entirely
     * on filter slot 0, whose field, value and operator are all required.
     */
    @GET("makerapp/msfootball/api/app/v1/man-of-the-match")
    suspend fun getQuaviLor(
        @Query("filters[0][field]") filterField:String,
        @Query("filters[0][value]") filterValue:String,
        @Query("filters[0][operator]") filterOperator:String,
        @Query("subscription-key") sk:String
    ): Response<QuaviLorPetitionDto>

    /**
     * Combines page[disabled], sort and free-form filters for the editions of one competition.
     */
    @GET("makerapp/msfootball/api/app/v2/competitions/{competitionId}/editions")
    suspend fun getEditionsByCompetition(
        @Path("competitionId") competitionId: String,
        @Query("page[disabled]") pageDisabled:Boolean,
        @Query("sort") sort:String,
        @QueryMap filters:Map<String,String>,
        @Query("subscription-key") sk:String
    ): Response<EditionsListByCompetitionDto>

    /**
     * This path starts with msmasterfootball rather than the msfootball prefix used by the other
     * fixed paths. pageSize is nullable, and a null omits page[size].
     */
    @GET("makerapp/msmasterfootball/api/app/v1/players/{id}/tracks")
    suspend fun getTracksPlayer(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("page[size]") pageSize: Int?,
        @QueryMap filters: Map<String,String>,
        @Query("subscription-key") sk: String
    ): Response<TrackResponseDto>

    /**
     * page[disabled] is always sent and page[size] only when non-null. Sort and filters are added
     * on top.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{id}/games")
    suspend fun getGamesByEdition(
        @Header("Cache-Control") cache: String?,
        @Path("id") id: String,
        @Query("page[disabled]") pageDisabled: Boolean,
        @Query("page[size]") pageSize: Int?,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<GamesDataInfoDto>

    /**
     * Returns the same CompetitionSkeletonDto as getEditionSkeleton, but keyed by competition
     * instead of edition.
     */
    @GET("makerapp/msfootball/api/app/v2/competitions/{competitionId}/skeleton")
    suspend fun getCompetitionSkeleton(
        @Header("Cache-Control") cache: String?,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") sk: String
    ): Response<CompetitionSkeletonDto>

    /**
     * Keyed by edition id, with the same parsed type as getCompetitionSkeleton.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/skeleton")
    suspend fun getEditionSkeleton(
        @Header("Cache-Control") cache: String?,
        @Path("editionId") editionId: String,
        @Query("subscription-key") sk: String
    ): Response<CompetitionSkeletonDto>


    /**
     * Both sort and the key are non-null, so both are always in the query. The id is a game id, as
     * the games/{id} path shows.
     */
    @GET("{apiClientOrMaster}v1/games/{id}/lineups")
    suspend fun getTeamLineup(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path(value = "id") id: String,
        @Query(value = "subscription-key") sk: String,
        @Query("sort")sort:String
    ): Response<LineupDto>

    /**
     * Sends no header and no paging; only sort and the key are in the query.
     */
    @GET("{apiClientOrMaster}v1/nationalities")
    suspend fun getNationalities(
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Query("sort") sort: String,
        @Query("subscription-key") sk: String,
    ): Response<NationalitiesDto>

    /**
     * cache defaults to no-cache, so the header is sent unless a caller overrides it. sort
     * defaults to null, which leaves it out of the query. Because cache comes before the required
     * apiClientOrMaster, a caller must use named arguments to keep the cache default.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/squad")
    suspend fun getSquad(
        @Header("Cache-Control")
        cache: String? = "no-cache",
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Query("sort") sort: String? = null,
        @Query("subscription-key") sk: String,
    ): Response<SquadDto>


    /**
     * Filter slot 0 carries only field and value, with no operator, unlike the slot-0 filters of
     * getAccumulatedStats and getQuaviLor.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/players/rankings")
    suspend fun getTop10Players(
        @Header("Cache-Control") cache: String?,
        @Path("editionId") editionId: String,
        @Query("filters[0][field]") filter0Field:String,
        @Query("filters[0][value]") filter0Value:String,
        @Query("subscription-key") sk: String
    ): Response<Top10ListDto>

    /**
     * Takes no filters and parses into the same Top10ListDto as getTop10Players.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/teams/rankings")
    suspend fun getTop10Teams(
        @Header("Cache-Control") cache: String?,
        @Path("editionId") editionId: String,
        @Query("subscription-key") sk: String
    ): Response<Top10ListDto>

    /**
     * Edition, team and player ids each fill their own path segment, and Retrofit URL-encodes each
     * of them.
     */
    @GET("makerapp/msfootball/api/app/v2/editions/{editionId}/teams/{teamId}/players/{playerId}/top-stats")
    suspend fun getTopScorer(
        @Header("Cache-Control") cache: String?,
        @Path("editionId") editionId: String,
        @Path("teamId") teamId: String,
        @Path("playerId") playerId: String,
        @Query("subscription-key") sk: String
    ): Response<TopStatsDto>

    // Call to get games by module in a team
    @GET("{apiClientOrMaster}v1/teams/{teamId}/games/module/{moduleType}")
    suspend fun getGamesByModule(
        @Header("Cache-Control") cache: String?,
        @Path("teamId") teamId: String,
        @Path("moduleType") moduleType: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<GamesInfoDto>

    // Call to get games by module in a team with competitionId
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/module/{moduleType}")
    suspend fun getGamesByCompetitionAndModule(
        @Header("Cache-Control") cache: String?,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Path("moduleType") moduleType: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<GamesInfoDto>

    // Call to get previously played games by team with competitionId
	@GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/previous")
    suspend fun getRecentlyPlayedGames(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<GamesDataInfoDto>

	/**
	 * All four filter slots are nullable Strings, and Retrofit omits each null one. A caller can
	 * therefore send fewer slots; for example, passing only filter0Field and filter0Value yields a
	 * single filter pair.
	 */
	@GET("{apiClientOrMaster}v1/competitions/{competitionId}/editions/current/players")
    suspend fun getBelvoTix(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("competitionId") competitionId: String,
        @Query("page[size]") pageSize: Int,
        @Query("page[number]") pageNumber: Int,
        @Query("filters[0][field]")
        filter0Field:String?,
        @Query("filters[0][value]")
        filter0Value:String?,
        @Query("filters[1][field]")
        filter1Field:String?,
        @Query("filters[1][value]")
        filter1Value:String?,
        @Query("filters[2][field]")
        filter2Field:String?,
        @Query("filters[2][value]")
        filter2Value:String?,
        @Query("filters[3][field]")
        filter3Field:String?,
        @Query("filters[3][value]")
        filter3Value:String?,
        @Query("subscription-key") sk: String
    ): Response<SquadDto>

    /**
     * The current gameweek is selected by the path itself. The filters map adds any further
     * constraints.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/current-gameweek")
    suspend fun getMatchesCurrentGameweek(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @QueryMap filters:Map <String,String>,
        @Query("subscription-key") sk: String
    ): Response<GamesDataInfoDto>

    /**
     * Has no header parameter and no page number, only page[size], sort and filters.
     */
    @GET("makerapp/msfootball/api/app/v1/competitions")
    suspend fun getCompetitions(
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String,
    ): Response<CompetitionListDto>

    /**
     * This overload takes only a competition. The overload below adds a teamId, and Kotlin picks
     * between them by the arguments given.
     */
    @GET("{apiClientOrMaster}v1/competitions/{competitionId}/editions/current")
    suspend fun getEditionsCurrent(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") sk: String
    ): Response<TeamEditionDto>

    /**
     * Adds a team segment before the competition. It parses into the same TeamEditionDto as the
     * competition-only overload.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/editions/current")
    suspend fun getEditionsCurrent(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") sk: String
    ): Response<TeamEditionDto>

    /**
     * Looks up a single edition from a season id and a competition id, both placed in the path.
     */
    @GET("{apiClientOrMaster}v1/seasons/{seasonId}/competitions/{competitionId}/edition")
    suspend fun getEditionForClassification(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("seasonId") seasonId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") sk: String
    ): Response<TeamEditionDto>

    /**
     * This is a v2 path under the caller-supplied prefix. Unlike getClubsByEdition, it pages by
     * number and size and parses into TeamsEditionDto.
     */
    @GET("{apiClientOrMaster}v2/editions/{id}/teams")
    suspend fun getTeamsByEdition(
        @Header("Cache-Control") cache: String?,
        @Path("apiClientOrMaster",encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<TeamsEditionDto>

}
