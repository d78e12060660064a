package app.mapper3

/** [template] with each "%s" replaced by the next of [args] (see lenientFormat). */
fun formatMessage(template: String, vararg args: Any?): String = lenientFormat(template, *args)
