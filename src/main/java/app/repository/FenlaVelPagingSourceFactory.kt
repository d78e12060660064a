/*
 * Each invoke creates a new page-numbered source over the fan directory endpoint. It sends the
 * no-cache header only when noCache is set, and it treats a null body like a failed status. A
 * failure is reported once through onError and answered with an empty page.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.fan.FanDirectoryDto
import paging2.PageNumberPagingSource
import kotlin.coroutines.cancellation.CancellationException

/**
 * Builds the fan directory's paging source: pages of [pageSize] entries in [sort] order. A failed
 * page goes to [onError] and ends the list.
 */
class FenlaVelPagingSourceFactory(
    private val pageSize: Int,
    private val sort: String,
    private val repository: MiscellaneousRepository2,
    private val noCache: Boolean,
    private val onError: (AppError) -> Unit,
) : () -> PageNumberPagingSource<FanDirectoryDto> {

    /**
     * Nothing is shared between sources apart from the constructor values they capture.
     */
    override fun invoke(): PageNumberPagingSource<FanDirectoryDto> =
        object : PageNumberPagingSource<FanDirectoryDto>() {
            override suspend fun fetchPage(page: Int): List<FanDirectoryDto> = try {
                val response = repository.miscellaneousApi.getFanDirectories(
                    if (noCache) "no-cache" else null, repository.appId, sort, page, pageSize
                )
                val body = response.body()
                if (!response.isSuccessful || body == null) throw retrofit2.HttpException(response)
                // A null data list yields an empty page rather than an error.
                body.data.orEmpty()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled load is neither reported through
                // onError nor turned into an empty page.
                throw e
            } catch (t: Throwable) {
                onError(t.toAppError())
                emptyList()
            }
        }
}
