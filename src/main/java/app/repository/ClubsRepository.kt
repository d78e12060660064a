/*
 * Fetches football competition, edition, team and game data from MsFootballApi and returns the
 * decoded body of each successful response, raising HttpException for a failed status or a missing
 * body. Methods that take a source string derive two values from it: a request path prefix and the
 * identifier sent with the call. The master mode uses the master prefix and the generic
 * subscription key, and any other value uses the standard prefix and appId. getEditionPagingFlow
 * does not load data itself; it gives the same derived values to EditionPagingSource instances
 * that a Pager creates.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import config.ConfigMode
import config.RepositoryConfig
import kotlinx.coroutines.flow.Flow
import paging.EditionPagingSource
import retrofit2.HttpException

/**
 * target is not kept as a property here, so the target read in resolveSourceId is the inherited
 * one, which is why that method casts it back to RepositoryConfig.
 */
class ClubsRepository(
    target: RepositoryConfig, val api: MsFootballApi
) : AnalyticsBridge(target) {

    suspend fun getCompetitionSkeleton(
        competitionId: String
    ): CompetitionSkeletonDto {
        val apiResponse = api.getCompetitionSkeleton("no-cache", competitionId, appId)
        // A successful status with a null body is treated as a failure, so callers get either a
        // non-null DTO or an HttpException carrying the response.
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            return apiResponse.body()!!
        } else {
            throw HttpException(apiResponse)
        }
    }

    suspend fun getEditionSkeleton(
        editionId: String
    ): CompetitionSkeletonDto {
        val apiResponse = api.getEditionSkeleton("no-cache", editionId, appId)
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            return apiResponse.body()!!
        } else {
            throw HttpException(apiResponse)
        }
    }

    suspend fun getEditionsCurrent(
        source: String, competitionId: String
    ): TeamEditionDto {
        val sourceId = resolveSourceId(source)
        // For example, the master type gives the prefix "makerapp/msmasterfootball/api/app/"
        // together with the generic subscription key, while any other string gives
        // "makerapp/msfootball/api/app/" together with appId.
        val entity = if (source == ConfigMode.MASTER.type) "makerapp/msmasterfootball/api/app/" else "makerapp/msfootball/api/app/"
        val apiResponse =
            api.getEditionsCurrent("no-cache", entity, competitionId, sourceId)
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            return apiResponse.body()!!
        } else {
            throw HttpException(apiResponse)
        }
    }

    suspend fun getGamesByEditionAndSource(
        editionId: String, includes: Map<String, String>, entity: String, group: Int?
    ): GamesDataInfoDto {
        // Unlike the source-based methods, the caller supplies the path prefix directly in entity,
        // and appId is sent whatever the source; a null group is passed through unchanged.
        val apiResponse = api.getGamesByEdition(
            "no-cache", editionId, true, group, entity, includes, appId
        )
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            return apiResponse.body()!!
        } else {
            throw HttpException(apiResponse)
        }
    }

    // The master source uses the generic subscription key instead of the app id
    fun resolveSourceId(source: String): String {
        // Any source that does not equal the master type, including an empty string, falls back to
        // appId.
        return if (source == ConfigMode.MASTER.type) (target as RepositoryConfig).genericSubscriptionKey
        else appId
    }

    suspend fun getTeamInfo(teamId: String): TeamDto {
        val apiResponse = api.getTeamInfo("no-cache", teamId, appId)
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            return apiResponse.body()!!
        } else {
            throw HttpException(apiResponse)
        }
    }

    suspend fun getTeamsByCompetitionAndSource(
        source: String, competitionId: String
    ): TeamsDto {
        val sourceId = resolveSourceId(source)
        val entity = if (source == ConfigMode.MASTER.type) "makerapp/msmasterfootball/api/app/" else "makerapp/msfootball/api/app/"
        // This call returns a single TeamsDto and takes no page arguments, and unlike the other
        // calls here it sends no "no-cache" value.
        val apiResponse = api.getTeamsByCompetitionPaginated(entity, competitionId, sourceId)
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            return apiResponse.body()!!
        } else {
            throw HttpException(apiResponse)
        }
    }

    fun getEditionPagingFlow(
        source: String,
        editionId: String,
        onError: (AppError) -> Unit
    ): Flow<PagingData<Any>> {
        // With a page size of 10, prefetchDistance is (10 * 1.5f).toInt() = 15, so the next page
        // starts loading once the user is within 15 items of the loaded edge.
        val pageSize = 10
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = (pageSize * 1.5f).toInt()
            ),
            pagingSourceFactory = {
                EditionPagingSource(
                    pageSize = pageSize,
                    entity = source,
                    editionId = editionId,
                    source = resolveSourceId(source),
                    api = api,
                    onError = onError
                )
            }
        ).flow
    }
}
