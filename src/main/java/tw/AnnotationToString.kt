/*
 * Builds an annotation's text form from its type's canonical name and each member as name=value,
 * joined by commas in the map's iteration order.
 */
package tw

/** The text form of an annotation of [type] with the member [values]: "@a.B(x=1, y=2)". */
class AnnotationToString(private val type: Class<*>, private val values: Map<*, *>) : () -> String {
    /**
     * Every primitive and object array goes through contentToString, so it prints its elements as
     * [1, 2] rather than an array identity; a null value prints as null.
     */
    override fun invoke(): String = values.entries.joinToString(", ", "@${type.canonicalName}(", ")") { (name, value) ->
        val text = when (value) {
            is BooleanArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is IntArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }
        "$name=$text"
    }
}
