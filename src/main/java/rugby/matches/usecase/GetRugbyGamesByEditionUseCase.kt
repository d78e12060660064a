package rugby.matches.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.format.logMessage
import rugby.RugbyGamesDataInfo
import app.data.coroutines.toGamesPage
import app.logging.AppLogger as Logger
import app.repository.AppError
import app.repository.RugbyRepository
import app.repository.toAppError
import app.repository.toMessage
import kotlin.coroutines.cancellation.CancellationException

class GetRugbyGamesByEditionUseCase(
    private val repository: RugbyRepository,
) {
    /**
     * Fetches the list of rugby games for the specified edition from the
     * repository.
     *
     * @return A [RugbyGamesDataInfo] mapped from the response, or an
     * [AppError] if the fetch or the mapping failed.
     */
    suspend operator fun invoke(
        competitionId: String,
        filters: Map<String, String>,
        editionId: String,
        round: Int?,
    ): Result<AppError, RugbyGamesDataInfo> {
        // Exceptions from the repository call and from toGamesPage are caught alike, so neither
        // step can throw out of this function; cancellation alone is rethrown.
        val outcome: Result<AppError, RugbyGamesDataInfo> = try {
            // round is forwarded unchanged, including null, together with the competition and
            // edition ids and filters.
            val result = repository.getRugbyGamesByEdition(
                editionId = editionId,
                params = filters,
                competitionId = competitionId,
                count = round,
            )
            val gamesPage = result.toGamesPage()

            Result.Success(gamesPage)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.d(t)
            Result.Failure(error = t.toAppError())
        }
        // On Failure the AppError's message is logged here as well as the Throwable above.
        when (outcome) {
            is Result.Success -> outcome.value
            is Result.Failure -> logMessage(outcome.error.toMessage())
        }.exhaustive
        // The same outcome is returned whether or not it was logged.
        return outcome
    }
}
