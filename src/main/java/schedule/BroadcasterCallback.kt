package schedule

import app.repository.AppError

/** Told of a calendar page that failed to load. */
fun interface BroadcasterCallback {
    fun onError(errorType: AppError)
}
