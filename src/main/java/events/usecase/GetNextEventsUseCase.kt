/*
 * Loads one page of upcoming events for the given filter params and maps them to NextEventsData,
 * wrapped in an Async. It follows the same steps as the match events use case: catch and log any
 * throwable, map it to AppError, pass the outcome to ResultHandler, then return the original
 * Async.
 */
package events.usecase

import app.format.logMessage
import app.mapper3.NewsMapper
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.EventsRepository
import app.async.Async
import app.async.ResultHandler
import com.google.android.gms.common.api.l_2
import app.logging.AppLogger
import model.NextEventsData

class GetNextEventsUseCase(
    private val repository: EventsRepository
) {

    suspend operator fun invoke(
        page: Int,
        params: Map<String, String>
    ): Async<AppError, NextEventsData> {

        val result: Async<AppError, NextEventsData> = try {

            // Both values are read inside the try, so a throw from l_2 is logged and returned as a
            // Failure, just like a repository error.
            val language = l_2.j()
            val country = l_2.o()

            val dto = repository.getNextEvents(
                page,
                language,
                params,
                country
            )

            Async.Success(
                NewsMapper.toNextEvents(dto)
            )

        } catch (throwable: Throwable) {

            AppLogger.logger.error(throwable)

            Async.Failure(
                ErrorMapper.toAppError(throwable)
            )
        }

        // ResultHandler receives either the mapped data or the value logMessage returns for the
        // failure message, never the Async itself.
        val outcome = when (result) {

            is Async.Success -> result.value

            is Async.Failure ->
                logMessage(ErrorMapper.toMessage(result.error))
        }

        ResultHandler.handle(outcome)

        return result
    }
}
