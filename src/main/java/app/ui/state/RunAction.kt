/*
 * Exposes an action as a function object and forwards each invocation to it.
 */
package app.ui.state

class RunAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
