package competition

import app.async.Async
import app.football.squad.Player
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import mappers.toPlayerModel

/**
 * The players that pass [filters] (competition, search text, team, position), by name: the list of
 * the players comparator's search sheet. Any failure becomes a Failure.
 */
class GetComparatorPlayersUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(filters: List<FilterDto>): Async<AppError, List<Player>> = try {
        val response = repository.api.getPlayers(
            apiClientOrMaster = "makerapp/msfootball/api/app/",
            pageNumber = 1,
            pageSize = PAGE_SIZE,
            sort = "name",
            filters = filters.encodeQueryMap(),
            sk = repository.appId
        )
        val body = response.body()
        if (!response.isSuccessful || body == null) throw retrofit2.HttpException(response)
        Async.Success(body.data.orEmpty().map { it.toPlayerModel() })
    } catch (t: Throwable) {
        Async.Failure(t.toAppError())
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
