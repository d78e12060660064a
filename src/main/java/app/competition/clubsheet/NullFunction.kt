/*
 * A key function that ignores its item and always returns null.
 */
package app.competition.clubsheet

object NullFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
