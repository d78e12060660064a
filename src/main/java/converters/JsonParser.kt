package converters

/** Reads stored text as a JSON array. */
interface JsonParser {
    fun toJsonArray(value: String): Any
}
