/*
 * Maps a width to minus half of it, truncating toward zero: 5 gives -2.
 */
package app.comparator.ui

internal object NegativeHalfOffset : (Int) -> Int {
    override fun invoke(width: Int): Int {
        return -width / 2
    }
}
