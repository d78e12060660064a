/*
 * A function object that ignores its argument and always returns null.
 */
package ticketdialog

internal object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
