package strings

/** [value] without one trailing [suffix]: trimTrailing(",", "12,34,") is "12,34". */
fun trimTrailing(suffix: String, value: String): String = value.removeSuffix(suffix)
