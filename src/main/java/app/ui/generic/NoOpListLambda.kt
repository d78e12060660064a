/*
 * A list callback that accepts any list, including an empty one, and does nothing with it.
 */
package app.ui.generic

internal object NoOpListLambda : (List<Any?>) -> Unit {
    override fun invoke(it: List<Any?>) {}
}
