package app.comparator.ui

/*
 * Maps a list index to the mapper's result for the item at that index.
 */
internal class IndexedItemMapper(
    mapper: NullResultLambda,
    items: ArrayList<Any?>
) : (Int) -> Any? {
    /**
     * Typed to NullResultLambda, so every lookup yields null.
     */
    private val mapper: (Any?) -> Any? = mapper

    /**
     * Keeps the caller's list, not a copy, so later additions are visible.
     */
    private val items: List<Any?> = items

    override operator fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        return mapper.invoke(items.get(index))
    }
}
