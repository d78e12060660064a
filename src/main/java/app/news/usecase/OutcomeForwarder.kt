package app.news.usecase

import app.repository.AppError

/** Forwards an AppError outcome to the supplied callback. */
class OutcomeForwarder(
    private val onResult: (AppError) -> Unit
) : (AppError) -> Unit {
    /**
     * The class is itself an (AppError) -> Unit, so an instance can be passed wherever that
     * function type is expected.
     */
    override fun invoke(error: AppError) = onResult(error)
}
