package app.async

/**
 * The point every outcome of a use case passes through before the result is returned.
 * It hands the value back unchanged; a `when` whose branches all end here is checked exhaustive.
 */
object ResultHandler {
    fun <T> handle(value: T): T = value

    fun <T> exhaustive(value: T): T = value

    fun <T> accept(value: T): T = value
}
