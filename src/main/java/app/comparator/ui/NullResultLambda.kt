package app.comparator.ui

/**
 * Returns null for every input, including null.
 */
internal object NullResultLambda : (Any?) -> Any? {
    /** The one instance, as the comparator's lists pass it for the content type of their rows. */
    val instance: NullResultLambda get() = this

    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
