/*
 * Handler for a list of actions that ignores whatever list it receives.
 */
package app.peltavio.layout

private object NoOpListHandler : (List<*>) -> Unit {
    override fun invoke(actions: List<*>) {}
}
