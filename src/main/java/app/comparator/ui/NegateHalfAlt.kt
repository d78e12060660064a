/*
 * Returns minus half the input, rounded toward zero; 7 maps to -3.
 */
package app.comparator.ui

object NegateHalfAlt: (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value / 2
    }
}
