/*
 * Same mapping as NegativeHalfOffset: a width of 300 yields -150.
 */
package app.comparator.ui

internal object NegativeHalfOffsetAlt : (Int) -> Int {
    override fun invoke(width: Int): Int {
        return -width / 2
    }
}
