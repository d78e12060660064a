/*
 * Computes an annotation's hash by summing, over its members, each name's hash times 127 xor the
 * value's hash, with arrays hashed by content so equal contents match.
 */
package tw

/** The hash code of an annotation with the member [values] (as java.lang.annotation.Annotation.hashCode). */
class AnnotationHashCode(private val values: Map<*, *>) : () -> Int {
    override fun invoke(): Int = values.entries.sumOf { (name, value) ->
        val valueHash = when (value) {
            is BooleanArray -> value.contentHashCode()
            is ByteArray -> value.contentHashCode()
            is CharArray -> value.contentHashCode()
            is ShortArray -> value.contentHashCode()
            is IntArray -> value.contentHashCode()
            is LongArray -> value.contentHashCode()
            is FloatArray -> value.contentHashCode()
            is DoubleArray -> value.contentHashCode()
            is Array<*> -> value.contentHashCode()
            else -> value.hashCode()
        }
        // Multiplication binds tighter than xor, so this is (127 * nameHash) xor valueHash; the
        // running Int sum wraps on overflow.
        127 * name.hashCode() xor valueHash
    }
}
