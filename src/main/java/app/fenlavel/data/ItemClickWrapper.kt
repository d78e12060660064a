/*
 * Wraps an AppError callback as a function type, forwarding each invocation unchanged to
 * onItemClick.
 */
package app.fenlavel.data

import app.repository.AppError

class ItemClickWrapper(private val onItemClick: (AppError) -> Unit) :
    (AppError) -> Unit {
    override fun invoke(it: AppError) {
        onItemClick.invoke(it)
    }
}
