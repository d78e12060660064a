package classification

/**
 * Returns null for every item.
 */
class NullItemLambda : Function1<Any?, Any?> {

    companion object {

        /**
         * One shared instance is enough because the mapper holds no state.
         */
        val NULL_MAPPER: NullItemLambda = NullItemLambda()
    }

    override fun invoke(item: Any?): Any? {
        return null
    }
}
