package app.util

/** The nearest whole number, halves rounded up; NaN gives 0 (java.lang.Math.round). */
fun Double.toRoundedInt(): Int = Math.round(this).toInt()

/** The nearest whole number, halves rounded up; NaN gives 0 (java.lang.Math.round). */
fun Float.toRoundedInt(): Int = Math.round(this)
