package app.ui.stats2

import app.mapping.UiTextHelper

/** [UiTextHelper]'s number format for a stat value, as the team stats cards call it. */
internal fun UiTextHelper.formatNumber(value: Float): String = value.formatNumber()
