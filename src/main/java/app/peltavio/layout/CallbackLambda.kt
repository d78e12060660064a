/*
 * Wraps a no-argument action so it can be passed anywhere a `() -> Unit` is expected.
 */
package app.peltavio.layout

class CallbackLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
