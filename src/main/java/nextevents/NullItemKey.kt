package nextevents

// Gives every item the null content type.
object NullItemKey : Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Ignores the item, so all items share one content type.
     */
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        return null
    }
}
