/*
 * String-building extensions; concatWithIntChar copies the receiver, so "a" with 5 and 'b' gives
 * "a5b".
 */
package androidx.compose.animation.core

fun String.concatWithIntChar(n: Int, ch: Char): String = StringBuilder(this).append(n).append(ch).toString()

fun String.newBuilderChecked(message: String): StringBuilder = StringBuilder()
