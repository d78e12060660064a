/*
 * Wraps a lambda as a Function0 whose invoke runs it.
 */
package rugby.peltavio.ui

class UnitActionWrapper(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
