/*
 * Builds paging sources that load a team's calendar page by page from the football API and map
 * each body to games. Errors are absorbed per page: the failure is logged and passed to the
 * callback, and the page comes back empty.
 */
package calendar

import androidx.paging.PagingSource
import app.logging.AppLogger
import app.repository.ErrorMapper
import app.repository.FootballRepository
import games.GamesItem
import paging2.PageNumberPagingSource
import retrofit2.HttpException
import schedule.BroadcasterCallback
import ui.DtoMappers

/**
 * Pages a team's calendar: its games, [PAGE_SIZE] a page. A failed page gives an empty list and
 * reports the error through the callback.
 */
class CalendarUseCase(private val repository: FootballRepository) {

    /**
     * Each call returns a new source bound to this teamId and callback.
     */
    fun createPagingSource(teamId: String, callback: BroadcasterCallback): PagingSource<Int, GamesItem> =
        object : PageNumberPagingSource<GamesItem>() {
            override suspend fun fetchPage(page: Int): List<GamesItem> = try {
                val response = repository.api.getCalendarGames(
                    "no-cache", "makerapp/msfootball/api/app/", teamId, page, PAGE_SIZE, repository.appId
                )
                // An unsuccessful response and a null body both end as an HttpException, which the
                // catch below turns into an empty page.
                val body = if (response.isSuccessful) response.body() else null
                if (body == null) throw HttpException(response)
                DtoMappers.gamesDataInfoToModel(body).data
            } catch (e: Throwable) {
                AppLogger.logError(e)
                callback.onError(ErrorMapper.fromThrowable(e))
                emptyList()
            }
        }

    private companion object {
        /**
         * Sent as the page size of every request.
         */
        const val PAGE_SIZE = 30
    }
}
