package app.predictions

import app.async.Async
import app.repository.AppError
import predictions.PredictionList

/**
 * What the active-predictions module draws: the last fetch of open predictions (a successful null
 * means nothing was fetched yet) and whether a fetch is running.
 */
data class ActivePredictionsState(
    val predictions: Async<AppError, PredictionList?> = Async.Success(null),
    val isLoading: Boolean = false
)
