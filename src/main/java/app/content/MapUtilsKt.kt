package app.content

/**
 * Merges two nested maps key by key. Every inner key maps to the pair of values found
 * under it in the first and in the second map. Returns null if anything fails.
 */
fun mergeNestedMaps(
    map1: LinkedHashMap<String, Map<String, Any?>>?,
    map2: LinkedHashMap<String, Map<String, Any?>>?
): LinkedHashMap<String, Map<String, Pair<Any?, Any?>>>? {
    return try {
        val keys1 = map1?.keys ?: emptySet()
        val keys2 = map2?.keys ?: emptySet()
        // Keys of map1 keep their order and keys found only in map2 follow, because the set union
        // preserves insertion order.
        val allKeys = (keys1 + keys2).toSet()
        
        val result = LinkedHashMap<String, Map<String, Pair<Any?, Any?>>>()
        
        for (key in allKeys) {
            val inner1 = map1?.get(key) ?: emptyMap()
            val inner2 = map2?.get(key) ?: emptyMap()
            val innerKeys = (inner1.keys + inner2.keys).toSet()
            val mergedInner = mutableMapOf<String, Pair<Any?, Any?>>()
            innerKeys.forEach { ik ->
                mergedInner[ik] = Pair(inner1[ik], inner2[ik])
            }
            result[key] = mergedInner
        }
        result
    } catch (e: Exception) {
        null
    }
}

/** Converts a map of maps of numbers into a map of maps of floats; non-numeric values become null. */
@Suppress("UNCHECKED_CAST")
fun toNestedFloatMap(value: Any?): LinkedHashMap<String, Map<String, Float?>>? {
    return try {
        val outer = value as? Map<*, *>
        val result = outer?.entries?.associate { (k, v) ->
            val inner = v as? Map<*, *>
            // An inner value that is not a map is kept as a null entry under its key.
            Pair(
                k,
                inner?.entries?.associate { (ik, iv) ->
                    val innerValue = iv as? Number
                    Pair(ik, innerValue?.toFloat())
                }
            )
        }
        // associate builds a LinkedHashMap, so this cast succeeds whenever value was a map; null
        // or a non-map gives null.
        result as? LinkedHashMap<String, Map<String, Float?>>
    } catch (e: Exception) {
        null
    }
}

/** The same conversion called on the value. */
@JvmName("toNestedFloatMapOf")
fun Any?.toNestedFloatMap(): LinkedHashMap<String, Map<String, Float?>>? = toNestedFloatMap(this)

fun getStatValue(statsMatch: Any, key: String?): Float? {
    return try {
        val map = statsMatch as? Map<*, *>
        var result: Float? = null
        map?.forEach { (k, v) ->
            if (k is String && k == key) {
                // A matching value that is not a Number throws here, and the catch turns that into
                // null.
                result = (v as Number).toDouble().toFloat()
            }
        }
        result
    } catch (e: Exception) {
        null
    }
}

fun safeDivide(numerator: Float?, denominator: Float?): Float? {
    return try {
        // A null on either side or a zero denominator gives null rather than Infinity or NaN.
        if (denominator == 0f) null else denominator?.let { numerator?.div(it) }
    } catch (e: Exception) {
        null
    }
}

/** [safeDivide] with this value as numerator, as the stats drawers call it. */
@JvmName("safeDivideOf")
fun Float?.safeDivide(denominator: Float?): Float? = safeDivide(this, denominator)

fun percentOf(value: Float, total: Float): Float? {
    if (total == 0f) return null
    return try {
        // Equal values return exactly 100 instead of a rounded product, for example 3 of 3.
        if (value == total) 100f else (value * 100) / total
    } catch (e: Exception) {
        null
    }
}

fun isFiniteFloat(value: Float?): Boolean {
    // Null counts as not finite.
    return value != null && !value.isNaN() && !value.isInfinite()
}

/** The same check called on the value. */
@JvmName("isFiniteFloatOf")
fun Float?.isFiniteFloat(): Boolean = isFiniteFloat(this)

/** The value of the stat [key] in these stats, as [getStatValue] reads it. */
@JvmName("getStatValueOf")
fun Any.getStatValue(key: String?): Float? = getStatValue(this, key)

/**
 * The stats of two sides merged key by key: each stat pairs this side's value with [other]'s, a
 * value missing on one side counting as 0.
 */
fun Map<String, Map<String, Float?>>?.mergeNestedMaps(
    other: Map<String, Map<String, Float?>>?
): Map<String, Map<String, Pair<Float, Float>>> {
    val result = LinkedHashMap<String, Map<String, Pair<Float, Float>>>()
    for (key in (this?.keys.orEmpty() + other?.keys.orEmpty())) {
        val first = this?.get(key).orEmpty()
        val second = other?.get(key).orEmpty()
        result[key] = (first.keys + second.keys).associateWith { Pair(first[it] ?: 0f, second[it] ?: 0f) }
    }
    return result
}

/** The stats with each missing value as 0. */
fun Map<String, Map<String, Float?>>.withZeros(): Map<String, Map<String, Float>> =
    mapValues { (_, stats) -> stats.mapValues { it.value ?: 0f } }
