/*
 * Fetches sponsors for a module, format and filter list through the held repository, maps each
 * returned item to a sponsor, and wraps the outcome in Async.
 */
package sponsors

import androidx.compose.ui.util.fastMap
import app.logging.AppLogger
import app.mapping3.toSponsor
import app.format.logMessage
import app.repository.ErrorMapper
import app.async.Async
import app.async.exhaustive

class SponsorsByFormatFetch(
    private val holder: SponsorsRepositoryHolder,
    private val moduleId: String,
    private val format: String,
    private val filters: List<String>
) {
    suspend operator fun invoke() = runCatching {
        // A null data field gives an empty list rather than a failure, and toSponsor always
        // receives null as its argument.
        holder.repository.getSponsorsByFormat(moduleId, format, filters).data?.fastMap { sponsorDto ->
            sponsorDto.toSponsor(null)
        }.orEmpty()
    }.onFailure {
        // A thrown error is logged here, and fold then turns it into Async.Failure.
        AppLogger.log(it)
    }.fold(
        onSuccess = { Async.Success(it) },
        onFailure = { Async.Failure(ErrorMapper.fromThrowable(it)) }
    ).also { result ->
        // Failures are reported before the result is handed back to the caller
        when (result) {
            is Async.Success -> result.data
            is Async.Failure -> ErrorMapper.toMessage(result.error).logMessage()
        }.exhaustive
    }
}
