package eventstate

import app.async.Async as Result
import app.repository.AppError
import model.NextEventsData

/** What the next-events module shows: the last result (a success with null before any load) and whether a load runs. */
data class NextEventsState(
    val result: Result<AppError, NextEventsData?> = Result.Success(null),
    val isLoading: Boolean = false
)
