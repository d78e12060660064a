package app.async

/**
 * Outcome of a use case: a value on success, an error of type [E] on failure.
 * A success may hold null, which screens use as their "nothing yet" state.
 */
sealed class Result<out E, out T> {

    open class Success<out T>(private val result: T?) : Result<Nothing, T>() {
        @Suppress("UNCHECKED_CAST")
        val value: T get() = result as T
        val data: T get() = value
        override fun equals(other: Any?): Boolean = other is Success<*> && other.result == result
        override fun hashCode(): Int = result.hashCode()
        override fun toString(): String = "Success($result)"
    }

    open class Failure<out E>(val error: E) : Result<E, Nothing>() {
        val value: E get() = error
        override fun equals(other: Any?): Boolean =
            other is Failure<*> && other.javaClass == javaClass && other.error == error
        override fun hashCode(): Int = error.hashCode()
        override fun toString(): String = "${javaClass.simpleName}($error)"
    }

    /** A failure raised by the call itself rather than by its result. */
    class Error<out E>(error: E) : Failure<E>(error)
}
