/*
 * Zero-argument callback that calls the wrapped Int callback with 1.
 */
package app.ui.state

class InvokeWithOne(private val callback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(1)
    }
}
