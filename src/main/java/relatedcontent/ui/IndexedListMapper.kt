/*
 * Wraps a list and a mapper as a function from index to mapped element.
 */
package relatedcontent.ui

private class IndexedListMapper<T : Any?, out R : Any?>(
    private val mapper: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    override fun invoke(index: Int): R = mapper(items[index])

}
