/*
 * Looks up the item at a Number index and returns itemContent's result for it.
 */
package app.comparator.ui

internal class ItemIndexMapper(
    private val itemContent: NoOpLambda,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val item = items[(index as Number).toInt()]
        return itemContent(item)
    }
}
