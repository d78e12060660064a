/*
 * Implements a list handler that ignores every action it receives.
 */
package app.venue.layout

object NoOpActionsHandler: (List<*>) -> Unit {
    override fun invoke(actions: List<*>) {
    }
}
