package app.util

/** List helpers in the Java style the mappers call them. */
object ListUtils {
    /** A read-only list of [elements], in order. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()
}
