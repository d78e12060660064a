package az

/** String helpers the code calls in their static form. */
object q_2 {
    /** [text] without one trailing [suffix]: N(",", "a,b,") is "a,b". */
    @JvmStatic
    fun N(suffix: String, text: String): String = text.removeSuffix(suffix)

    /** Whether [text] contains [other]. */
    @JvmStatic
    fun v(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** [text] before the last [delimiter], or [missing] without one. */
    @JvmStatic
    fun d0(text: String, delimiter: String, missing: String): String = text.substringBeforeLast(delimiter, missing)

    /** [text] after the last [delimiter], or [missing] without one. */
    @JvmStatic
    fun a0(text: String, delimiter: String, missing: String): String = text.substringAfterLast(delimiter, missing)

    /** [text] after the first [delimiter], or [missing] without one. */
    @JvmStatic
    fun X(text: String, delimiter: String, missing: String): String = text.substringAfter(delimiter, missing)

    /** [text] before the first [delimiter], or all of [text] without one. */
    @JvmStatic
    fun c0(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
