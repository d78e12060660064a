/*
 * Joins a prefix, a number and a character through concatWithIntChar.
 */
package androidx.compose.animation.core

object a_2 {
    /** Example: ("{", 5, '}') gives "{5}". */
    @JvmStatic
    fun a(prefix: String, n: Int, ch: Char): String = prefix.concatWithIntChar(n, ch)
}
