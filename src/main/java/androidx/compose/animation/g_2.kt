package androidx.compose.animation

object g_2 {
    /** The whole part of a stat value as text: 12.7 gives "12". */
    @JvmStatic
    fun c(value: Number): String = value.c()
}
