package playerdetail2

/**
 * The number a player's competition stats (the endpoint's untyped JSON object) hold under [key];
 * null when the stats are not an object or the key is missing or not a number.
 */
internal fun Any.value(key: String): Float? = when (val v = (this as? Map<*, *>)?.get(key)) {
    is Number -> v.toFloat()
    is String -> v.toFloatOrNull()
    else -> null
}
