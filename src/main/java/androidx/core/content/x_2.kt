package androidx.core.content

object x_2 {
    /** The code followed by the suffix: (404, " - empty-view") gives "404 - empty-view". */
    @JvmStatic
    fun b(code: Int, suffix: String): String = StringBuilder().append(code).append(suffix).toString()
}
