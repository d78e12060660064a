/*
 * Returns the function's result for the list element at an index; out-of-range indexes throw.
 */
package ticketdialog

internal class ListElementMapper(
    private val function: NullResultFunction,
    private val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return function(list[index])
    }
}
