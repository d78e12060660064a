/*
 * Shared callback that does nothing, for slots that need a no-op.
 */
package app.navigation

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
