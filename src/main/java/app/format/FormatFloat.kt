package app.format

import java.util.Locale

/** A rate or stat as the rugby widgets show it: "75" for whole numbers, "62.5" (one decimal) otherwise. */
fun formatFloat(value: Float): String =
    if (value % 1f == 0f) value.toInt().toString() else String.format(Locale.ROOT, "%.1f", value)
