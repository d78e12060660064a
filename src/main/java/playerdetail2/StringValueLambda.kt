package playerdetail2

/**
 * A single shared instance for callbacks whose string value is discarded.
 */
object StringValueLambda : (String) -> Unit {
    override fun invoke(newValue: String) {
        // No-op: the new value is ignored.
    }
}
