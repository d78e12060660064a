package az

/** String helpers the code calls in their static form. */
object q_2 {
    /** [text] without one trailing [suffix]: N(",", "a,b,") is "a,b". */
    @JvmStatic
    fun N(suffix: String, text: String): String = text.removeSuffix(suffix)

    /** Whether [text] contains [other]. */
    @JvmStatic
    fun v(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
