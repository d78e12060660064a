package app.common.format

/** [app.format.formatFloat], where the team stats widget names it. */
fun formatFloat(value: Float): String = app.format.formatFloat(value)
