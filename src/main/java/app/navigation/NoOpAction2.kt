/*
 * Action object whose invoke does nothing, usable wherever a no-argument callback is required.
 */
package app.navigation

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
