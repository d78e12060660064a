/*
 * Looks up an item by list index and returns it passed through the mapper.
 */
package ui.more

internal class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) {
    operator fun invoke(index: Int): Any? = mapper(items[index])
}
