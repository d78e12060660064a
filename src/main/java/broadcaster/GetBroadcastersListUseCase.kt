/*
 * Fetches the broadcasters for a set of games and maps the reply into domain models. One request
 * covers every game id. Each broadcaster's missing text fields become empty strings. Any error
 * other than cancellation becomes a logged Failure.
 */
package broadcaster

import app.async.Async
import app.broadcasters.Broadcasters
import app.broadcasters.BroadcastersMatch
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MiscellaneousRepository
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlin.coroutines.cancellation.CancellationException

/** The broadcasters of each of the games [invoke] names, in the device's country, game by game. */
class GetBroadcastersListUseCase(
    private val repository: MiscellaneousRepository,
    private val session: UserSession
) {
    /**
     * Delegates to invoke unchanged, as getBroadcastersList below also does.
     */
    suspend fun getBroadcasters(gameIds: List<String>): Async<AppError, List<BroadcastersMatch>> = invoke(gameIds)

    suspend fun getBroadcastersList(gameIds: List<String>): Async<AppError, List<BroadcastersMatch>> = invoke(gameIds)

    suspend operator fun invoke(gameIds: List<String>): Async<AppError, List<BroadcastersMatch>> {
        return try {
            // Builds one filter with the ids joined by commas: ["g1","g2"] gives gameId in
            // "g1,g2".
            val filters = listOf(FilterDto(field = "gameId", condition = "in", value = gameIds.joinToString(","))).encodeQueryMap()
            // The repository sends its second argument as the country.
            val response = repository.getBroadcastersList(filters, session.countryCode)
            // A null data list gives an empty Success, and a match without broadcasters keeps a
            // null list.
            Async.Success(response.data.orEmpty().map { match ->
                BroadcastersMatch(
                    gameId = match.gameId.orEmpty(),
                    broadcasters = match.broadcasters?.map {
                        // link prefers a non-empty specificLinkUrl, then link, then "". For
                        // example, a specificLinkUrl of "" with a link of "x" gives "x".
                        Broadcasters(
                            id = it.id ?: "",
                            name = it.name ?: "",
                            logo = it.logo?.let { image -> s_2.l(image) },
                            logoBlack = it.logoBlack?.let { image -> s_2.l(image) },
                            logoWhite = it.logoWhite?.let { image -> s_2.l(image) },
                            link = it.specificLinkUrl?.takeIf { l -> l.isNotEmpty() } ?: it.link ?: "",
                            specificLinkUrl = it.specificLinkUrl ?: ""
                        )
                    }
                )
            })
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // Failure and logged.
            throw e
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }.also { result ->
            if (result is Async.Failure) logMessage(ErrorMapper.toMessage(result.error))
        }
    }
}
