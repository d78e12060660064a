package squad

import app.async.Async
import app.football.squad.Position
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import mappers.toPositionModel

/**
 * The football positions that pass [filters], in their order on the pitch; a non-empty [query]
 * keeps those whose name contains it. Any failure becomes a Failure.
 */
class PositionUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(filters: List<FilterDto>, query: String): Async<AppError, List<Position>> = try {
        val response = repository.api.getPositions(
            apiClientOrMaster = "makerapp/msfootball/api/app/",
            filters = filters.encodeQueryMap(),
            sk = repository.appId
        )
        val body = response.body()
        if (!response.isSuccessful || body == null) throw retrofit2.HttpException(response)
        Async.Success(
            body.data.map { it.toPositionModel() }
                .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
                .sortedBy { it.position }
        )
    } catch (t: Throwable) {
        Async.Failure(t.toAppError())
    }
}
