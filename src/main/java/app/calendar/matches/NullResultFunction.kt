/*
 * Returns null for any argument; the list builder passes it as each item's content type.
 */
package app.calendar.matches

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
