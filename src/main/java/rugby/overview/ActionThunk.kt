/*
 * Wraps a no-argument action in a callable object that runs it each time it is invoked.
 */
package rugby.overview

class ActionThunk(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
