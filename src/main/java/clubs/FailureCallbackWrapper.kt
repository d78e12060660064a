/*
 * Adapts an ErrorStateSetter to a plain (AppError) -> Unit function by forwarding each error to
 * it.
 */
package clubs

import app.repository.AppError
import app.teams.ui.ErrorStateSetter

class FailureCallbackWrapper(
    private val callback: ErrorStateSetter
) : (AppError) -> Unit {

    override fun invoke(p1: AppError) {
        callback.invoke(p1)
    }
}
