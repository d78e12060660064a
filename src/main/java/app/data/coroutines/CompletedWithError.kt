package app.data.coroutines

/** The state of a job that ended with [cause]; [handled] tells whether the error was already dealt with. */
class CompletedWithError(@JvmField val handled: Boolean, @JvmField val cause: Throwable) {
    override fun toString(): String = "CompletedWithError[$cause]"
}
