// Stand-in content server (stubs/): minimal JSON writing for the server's answers. Parsing uses
// Moshi, which the app already depends on.
package stubs.server

import com.squareup.moshi.Moshi

/**
 * Reads JSON text into Moshi's generic maps, lists, strings, doubles and booleans, and writes such
 * values back recursively, so numbers parsed as doubles come back as integers when whole and below
 * 1e15 in size.
 */
internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    /** Writes maps, lists, strings, numbers (whole numbers without ".0") and booleans; keys starting with "_" are server-only and left out. */
    fun write(value: Any?): String = StringBuilder().also { write(value, it) }.toString()

    private fun write(value: Any?, out: StringBuilder) {
        when (value) {
            null -> out.append("null")
            is String -> quote(value, out)
            is Boolean -> out.append(value)
            is Number -> {
                val d = value.toDouble()
                if (d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < 1e15) out.append(d.toLong()) else out.append(d)
            }
            is Map<*, *> -> {
                out.append('{')
                var first = true
                for ((k, v) in value) {
                    val key = k.toString()
                    if (key.startsWith("_")) continue
                    if (!first) out.append(',')
                    first = false
                    quote(key, out); out.append(':'); write(v, out)
                }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                value.forEachIndexed { i, v -> if (i > 0) out.append(','); write(v, out) }
                out.append(']')
            }
            else -> quote(value.toString(), out)
        }
    }

    private fun quote(s: String, out: StringBuilder) {
        out.append('"')
        for (c in s) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}
