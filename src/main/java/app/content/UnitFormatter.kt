/*
 * Formats player height and weight for display, choosing imperial or metric units by the default
 * locale's language.
 */
package app.content

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object UnitFormatter {
    // Format height: 150cm -> 4'11" for US/EN; otherwise 1.5 m
    fun formatHeightForLocale(heightCm: Float): String {
        val locale = Locale.getDefault()
        return if (listOf("us", "en").contains(locale.language)) {
            // The conversion truncates instead of rounding: 150 cm is 59.06 inches, cut to 59,
            // which gives 4 feet 11 inches.
            val inches = (heightCm / 2.54f).toInt()
            val feet = inches / 12
            val inch = inches % 12
            "%d'%d\"".format(feet, inch)
        } else {
            val meters = heightCm / 100f
            "%.1f m".format(meters)
        }
    }

    // Format weight: 65kg -> 143.3 lbs for US/EN; otherwise 65.0 kgs
    fun formatWeightForLocale(weightKg: Float): String {
        val locale = Locale.getDefault()
        return if (listOf("us", "en").contains(locale.language)) {
            // 65 kg gives 143.30, which HALF_UP rounding to one decimal turns into 143.3; format
            // then uses the default locale's decimal separator.
            val lbsRaw = weightKg * 2.20462
            // Round with 1 decimal
            val lbs = BigDecimal(lbsRaw).setScale(1, RoundingMode.HALF_UP).toDouble()
            "%.1f lbs".format(lbs)
        } else {
            "%.1f kgs".format(weightKg)
        }
    }

}
