/*
 * A one-argument function that ignores its input and returns null.
 */
package app.comparator.ui

class NoOpLambda : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = null

    companion object {
        val NO_OP: NoOpLambda = NoOpLambda()
    }
}
