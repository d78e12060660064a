package app.teams.ui

import app.repository.AppError

/** Receives a paging source's failure, so the clubs list can switch to its error state. */
fun interface ErrorStateSetter {
    fun invoke(error: AppError)
}
