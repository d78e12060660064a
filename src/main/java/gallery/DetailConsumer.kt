/*
 * Function object that passes each AppError it receives straight to the wrapped callback.
 */
package gallery

import app.repository.AppError

class DetailConsumer(val callback: (AppError) -> Unit) : (AppError) -> Unit {
    override fun invoke(result: AppError) {
        callback(result)
    }
}
