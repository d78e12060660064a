package app.async

/**
 * Outcome of a call that can fail: a value on success, an error of type [E] on failure.
 * A success may hold null, which screens use as their "nothing yet" state.
 */
sealed class Async<out E, out T> {

    /** Success holding [value]; the value may be null before anything was loaded. */
    open class Success<out T>(private val result: T?) : Async<Nothing, T>() {
        @Suppress("UNCHECKED_CAST")
        val value: T get() = result as T
        val data: T get() = value
        override fun equals(other: Any?): Boolean = other is Success<*> && other.result == result
        override fun hashCode(): Int = result.hashCode()
        override fun toString(): String = "Success($result)"
    }

    /** Failure holding [error]. */
    open class Failure<out E>(val error: E) : Async<E, Nothing>() {
        val value: E get() = error
        override fun equals(other: Any?): Boolean =
            other is Failure<*> && other.javaClass == javaClass && other.error == error
        override fun hashCode(): Int = error.hashCode()
        override fun toString(): String = "${javaClass.simpleName}($error)"
    }

    /** A failure raised by the call itself rather than by its result. */
    class Error<out E>(error: E) : Failure<E>(error)

    /** Nothing loaded yet: a success with no value. */
    class Loading<out T> : Success<T>(null)

    companion object {
        val ResultHandler = app.async.ResultHandler

        /** A screen's first state: a success that holds [value] (null before loading). */
        fun <T> Result(value: T?): Async<Nothing, T> = Success(value)
    }
}
