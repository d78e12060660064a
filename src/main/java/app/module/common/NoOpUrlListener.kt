package app.module.common

/**
 * Default no-op URL listener.
 */
internal object NoOpUrlListener : (String) -> Unit {
    /**
     * Used where no URL handler is given, and the URL is ignored.
     */
    override fun invoke(url: String) {}
}
