package nextevents

// Looks up the item at an index and returns its content type.
class IndexedItemMapper(private val itemContent: Function1<kotlin.Any?, kotlin.Any?>, private val items: kotlin.collections.List<events.NextEvent?>) : Function1<kotlin.Int, kotlin.Any?>  {
    override fun invoke(p1: kotlin.Int): kotlin.Any? {
        // Throws when the index is outside items.
        val x = items.get(p1)
        return itemContent(x)
    }
}
