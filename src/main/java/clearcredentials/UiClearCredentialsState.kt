/*
 * Holds the clear-credentials result, defaulting to a success that carries null.
 */
package clearcredentials

import app.repository.AppError
import app.async.Async

data class UiClearCredentialsState(
    val clearCredentials: Async<AppError, Unit> = Async.Success(null)
)
