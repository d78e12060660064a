package kv

import java.util.Collections

/** Small collection helpers the mappers call by this short name. */
object j_2 {
    /** An immutable list holding only [element]. */
    fun <T> n(element: T): List<T> = Collections.singletonList(element)
}
