package statformat

import app.content.getStatValue

/** The stat [key] of these raw stats, 0 when it is missing. */
fun statValue(values: Any?, key: String): Float = values?.let { getStatValue(it, key) } ?: 0f
