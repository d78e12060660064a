/*
 * Turns JSON array text into an Array<Int>, which is returned as Any.
 */
package app.json

import org.json.JSONArray
import parsing.StringParser

class IntArrayJsonParser : StringParser {
    override fun parse(value: String): Any {
        val jsonArray = JSONArray(value)
        val result = mutableListOf<Int>()

        for (i in 0 until jsonArray.length()) {
            // Ints are kept as they are. Strings are converted with toInt, and a non-numeric
            // string throws. Any other element, such as a Double, is skipped.
            when (jsonArray[i]) {
                is Int -> result.add(jsonArray[i] as Int)
                is String -> result.add(jsonArray[i].toString().toInt())
                else -> {
                    // Skip invalid entries
                }
            }
        }

        return result.toTypedArray()
    }
}
