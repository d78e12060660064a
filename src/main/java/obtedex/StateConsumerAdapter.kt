package obtedex

import app.repository.AppError

/**
 * Forwards each [AppError] to [callback].
 */
class StateConsumerAdapter(
    private val callback: (AppError) -> Unit,
) : (AppError) -> Unit {

    /**
     * Passes each error on unchanged, with no filtering or catching.
     */
    override fun invoke(it: AppError) {
        callback(it)
    }
}
