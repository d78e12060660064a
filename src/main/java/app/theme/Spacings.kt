/*
 * Holds a spacing scale in Dp that steps by 4dp from 4dp to 24dp and then widens to 80dp.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacings(
    val size10: Dp = 4.dp,
    val size20: Dp = 8.dp,
    val size30: Dp = 12.dp,
    val size40: Dp = 16.dp,
    val size50: Dp = 20.dp,
    val size60: Dp = 24.dp,
    val size70: Dp = 32.dp,
    val size80: Dp = 40.dp,
    val size90: Dp = 48.dp,
    val size100: Dp = 56.dp,
    val size110: Dp = 64.dp,
    val size120: Dp = 80.dp,
) {
    /**
     * b always mirrors size20, so copy(size20 = 10.dp) also makes b 10dp.
     */
    val b: Dp get() = size20
}
