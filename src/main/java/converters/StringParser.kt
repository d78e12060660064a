package converters

/** Writes a stored flag as text. */
interface StringParser {
    fun booleanToString(b: Any?): String
}
