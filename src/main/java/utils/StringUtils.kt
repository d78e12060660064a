package utils

import strings.trimTrailing

object StringUtils {
    /** [value] without one trailing [suffix], as [trimTrailing]. */
    fun removeTrailing(suffix: String, value: String): String = trimTrailing(suffix, value)
}
