package scaling

/** A size limit: a fixed value, or none, leaving it to the [ScaleMode]. */
sealed class ScaleSpec {
    data class Fixed(val value: Int) : ScaleSpec()
}
