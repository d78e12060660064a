/*
 * Negates half an int, truncating toward zero: 5 gives -2.
 */
package app.comparator.ui

object NegateHalf: (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value / 2
    }
}
