/*
 * Fetches one match's broadcasters for the session's country code and maps each reply entry to a
 * Broadcasters. Missing ids, names and links are filled with empty strings, and each logo that is
 * present is run through s_2.l. Any thrown error becomes a Failure, and each Failure is also
 * passed as a message to logMessage.
 */
package app.usecases

import app.async.Async
import app.broadcasters.Broadcasters
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MiscellaneousRepository
import com.google.android.gms.common.internal.s_2

/** The broadcasters of one match in the device's country. */
class GetBroadcastersUseCase(
    private val repository: MiscellaneousRepository,
    private val session: UserSession
) {
    suspend operator fun invoke(matchId: String): Async<AppError, List<Broadcasters>> {
        return try {
            // The repository sends its first argument as the game id and its second as the country.
            val response = repository.getBroadcasters(matchId, session.countryCode)
            // A reply with null data gives an empty list, not a failure.
            Async.Success(response.data?.map {
                // The link prefers a non-empty specificLinkUrl, then link, then an empty string:
                // with specificLinkUrl "" and link "x", link becomes "x".
                Broadcasters(
                    id = it.id ?: "",
                    name = it.name ?: "",
                    logo = it.logo?.let { image -> s_2.l(image) },
                    logoBlack = it.logoBlack?.let { image -> s_2.l(image) },
                    logoWhite = it.logoWhite?.let { image -> s_2.l(image) },
                    link = it.specificLinkUrl?.takeIf { l -> l.isNotEmpty() } ?: it.link ?: "",
                    specificLinkUrl = it.specificLinkUrl ?: ""
                )
            } ?: emptyList())
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }.also { result ->
            if (result is Async.Failure) logMessage(ErrorMapper.toMessage(result.error))
        }
    }
}
