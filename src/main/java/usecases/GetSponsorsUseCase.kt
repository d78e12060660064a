/*
 * Fetches the sponsor groups for a market and a list of ids and flattens them into one Sponsor
 * list inside an Outcome. Any exception is logged and mapped to an AppError.
 */
package usecases

import app.async.Async as Outcome
import app.async.exhaustive
import app.content.model.Sponsor
import app.format.logMessage
import app.logging.AppLogger
import app.mapping3.toSponsor
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.SponsorsRepository

/** The sponsors of the market [market] among the sponsor ids [competitionId] a competition lists. */
class GetSponsorsUseCase(private val repository: SponsorsRepository) {
    suspend operator fun invoke(market: String, competitionId: List<String>): Outcome<AppError, List<Sponsor>> {
        val result: Outcome<AppError, List<Sponsor>> = try {
            // A group's sponsors list may be null, and then it adds nothing. For example, groups
            // holding 2 sponsors, null and 1 sponsor give 3 sponsors, each mapped with
            // toSponsor(null).
            Outcome.Success(repository.getSponsors(market, competitionId).flatMap { it.sponsors.orEmpty() }.map { it.toSponsor(null) })
        } catch (e: Throwable) {
            AppLogger.error(e)
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
