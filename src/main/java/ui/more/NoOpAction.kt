/*
 * Action that does nothing, passed where a callback is required.
 */
package ui.more

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
