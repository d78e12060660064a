/*
 * Gives a fixed spec its own value, otherwise Int.MAX_VALUE for FIT or Int.MIN_VALUE for FILL.
 */
package app.mapping

import scaling.ScaleMode
import scaling.ScaleSpec

object ScaleModeMapper {
    fun resolveScaleLimit(spec: ScaleSpec, mode: ScaleMode): Int = when (spec) {
        is ScaleSpec.Fixed -> spec.value
        else -> when (mode) {
            ScaleMode.FIT -> Int.MAX_VALUE
            ScaleMode.FILL -> Int.MIN_VALUE
        }
    }
}
