package androidx.compose.animation

/** The whole part of a stat value as text: 12.7 gives "12". */
fun Number.c(): String = toInt().toString()
