package ex

/** JVM type descriptors. */
object d_2 {
    /** The descriptor of [type]: "I" for int, "[J" for long[], "Ljava/lang/String;" for String. */
    @JvmStatic
    fun b(type: Class<*>): String = when {
        type.isArray -> type.name.replace('.', '/')
        type == Integer.TYPE -> "I"
        type == java.lang.Long.TYPE -> "J"
        type == java.lang.Boolean.TYPE -> "Z"
        type == java.lang.Byte.TYPE -> "B"
        type == java.lang.Short.TYPE -> "S"
        type == Character.TYPE -> "C"
        type == java.lang.Float.TYPE -> "F"
        type == java.lang.Double.TYPE -> "D"
        type == Void.TYPE -> "V"
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
