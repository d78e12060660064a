/*
 * Adapts a ZenroTixErrorHandler into an (AppError) -> Unit function that forwards each error
 * unchanged.
 */
package football.teams

import app.repository.AppError
import zenrotix.ZenroTixErrorHandler

class ItemConsumer(
    private val action: ZenroTixErrorHandler
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        action.invoke(error)
    }
}
