package app.mapping

import app.mapping.UiTextHelper.formatNumberWithDecimals

/** Top-level form of [UiTextHelper]'s number formatting, as the stats drawers call it. */
fun formatNumberWithDecimals(value: Float, isDecimal: Boolean = true, decimalPlaces: Int = 1): String =
    value.formatNumberWithDecimals(isDecimal, decimalPlaces)
