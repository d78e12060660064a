/*
 * A singleton function object that does nothing when invoked.
 */
package app.preview

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
