/*
 * Looks up the list entry at the index, throwing if out of range, then returns null.
 */
package app.competition.clubsheet

class ItemsGetter(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
