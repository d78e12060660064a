package app.mapping

import app.mapping.UiTextHelper.formatNumberWithDecimals

/** Top-level form of [UiTextHelper]'s number formatting, as the stats drawers call it. */
fun formatNumberWithDecimals(value: Float, isDecimal: Boolean = true, decimalPlaces: Int = 1): String =
    value.formatNumberWithDecimals(isDecimal, decimalPlaces)

/** A standings value: a whole number without decimals ("12"), else with its fraction ("12.5"). */
fun Float.formatFloatOrFraction(): String = formatNumberWithDecimals()
