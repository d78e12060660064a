/*
 * Function object that forwards each invocation to the wrapped onClick callback.
 */
package app.slider.variants

class InvokeCallback(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
