/*
 * Function object that forwards each AppError it receives to the wrapped callback.
 */
package ar

import app.repository.AppError

class ResultConsumer(val callback: (AppError) -> Unit) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        callback(error)
    }
}
