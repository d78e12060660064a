/*
 * Wraps a callback as an AppError function, forwarding each error.
 */
package app.ralnevex.domain

import app.repository.AppError

internal class ForwardingLambda(
    private val callback: (AppError) -> Unit
) : (AppError) -> Unit {
    override fun invoke(e: AppError) = callback(e)
}
