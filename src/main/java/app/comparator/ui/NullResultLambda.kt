package app.comparator.ui

/**
 * Returns null for every input, including null.
 */
internal object NullResultLambda : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
