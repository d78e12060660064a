/*
 * A no-op function object that does nothing when invoked.
 */
package app.preview

internal object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
