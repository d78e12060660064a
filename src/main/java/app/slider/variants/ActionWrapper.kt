/*
 * Wraps a no-argument action as a function object that runs it.
 */
package app.slider.variants

internal class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
