package app.standings.horizontal

/**
 * Content type lookup for lazy list items: reads the item at the index and yields no content type.
 */
class ItemKeyLookup(val list: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an out-of-range index, even though
        // the result is always null.
        list[index]
        return null
    }
}
