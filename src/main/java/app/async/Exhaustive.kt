package app.async

/** Makes a `when` used as a statement an expression, so the compiler checks it covers every case. */
val <T> T.exhaustive: T
    get() = this

/** Passes the value of a `when` to [ResultHandler.handle]. */
fun <T> T.handleResult(): T = ResultHandler.handle(this)

/** Top-level form of [ResultHandler.handle]. */
fun <T> handle(value: T): T = ResultHandler.handle(value)
