package xt

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Conversions between duration units. */
object DurationUnitConversion {
    /** [value] in [sourceUnit] expressed in [targetUnit], truncated and clamped to the Long range. */
    @JvmStatic
    fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    /** How many [targetUnit]s one [sourceUnit] holds, e.g. 1000.0 for seconds to milliseconds. */
    @JvmStatic
    fun unitRatio(sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        val sourceNanos = sourceUnit.toTimeUnit().toNanos(1)
        val targetNanos = targetUnit.toTimeUnit().toNanos(1)
        return sourceNanos.toDouble() / targetNanos.toDouble()
    }
}
