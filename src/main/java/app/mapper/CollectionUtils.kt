/*
 * Implements w_2's a() with a new empty TreeSet and offers a comma-joining helper.
 */
package app.mapper

import app.mapper.w_2
import java.util.TreeSet

class CollectionUtils : w_2 {

    override fun a(): Any {
        return TreeSet<Any>()
    }

    companion object {

        @JvmStatic
        fun joinWithCommas(list: List<String>): String {
            // Each item is appended with a comma, then one trailing comma is removed. For example,
            // ["a","b"] gives "a,b".
            var sum = ""
            list.forEach { s ->
                sum += "$s,"
            }
            return sum.removeSuffix(",")
        }
    }

}
