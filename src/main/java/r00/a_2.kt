package r00

import app.logging.AppLogger

/** The log some data sources write to: [a] is the logger itself. */
object a_2 {
    val a: a_2 get() = this

    /** Logs a throwable at debug level. */
    fun d(throwable: Throwable) = AppLogger.d(throwable)

    /** Logs a failure message at error level. */
    fun b(message: String) = AppLogger.error(message)
}
