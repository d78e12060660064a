/*
 * A function object that does nothing when invoked, passed where a callback is required.
 */
package app.consent

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
