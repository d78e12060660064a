package app.ui.piechart

import app.mapping.UiTextHelper

/** [UiTextHelper]'s decimal number format, as the pie chart comparator calls it. */
internal fun UiTextHelper.formatNumberWithDecimals(value: Float, isDecimal: Boolean, decimalPlaces: Int): String =
    value.formatNumberWithDecimals(isDecimal, decimalPlaces)
