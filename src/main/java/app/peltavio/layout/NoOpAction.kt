/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.peltavio.layout

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
