/*
 * Implements w_2's a() with a new empty TreeMap. Its helpers read a d_2 event's fields.
 */
package app.mapper

import app.mapper.w_2
import dv.d_2
import iv.ExternalLinks
import java.util.TreeMap

class NavigationHelper : w_2 {

    override fun a(): Any {
        return TreeMap<Any, Any>()
    }

    companion object {

        @JvmStatic
        fun invokeCallback(event: d_2, callback: (Any?) -> Unit) {
            // The callback receives the event's c field as it is, including null.
            callback(event.c)
        }

        @JvmStatic
        fun openUrl(event: d_2, urlString: String) {
            ExternalLinks.open(event.a, urlString)
        }
    }
}
