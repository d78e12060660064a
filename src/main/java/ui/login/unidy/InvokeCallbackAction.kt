/*
 * Wraps a callback as a function object that forwards each invocation to it.
 */
package ui.login.unidy

class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
