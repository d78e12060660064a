package classification

/**
 * Looks up the item at the given index and applies [transform] to it.
 */
class IndexedItemLambda(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Any?, Any?> {

    /**
     * The index must be a non-null Number within the items list. toInt truncates, so 2.7 reads
     * item 2.
     */
    override fun invoke(rawIndex: Any?): Any? {
        val index: Int = (rawIndex as Number).toInt()
        val item: Any? = items[index]
        return transform(item)
    }
}
