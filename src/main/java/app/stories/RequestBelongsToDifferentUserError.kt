/*
 * A RequestError variant with an optional code, message and cause, each defaulting to null.
 */
package app.stories

data class RequestBelongsToDifferentUserError(
    val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : RequestError()
