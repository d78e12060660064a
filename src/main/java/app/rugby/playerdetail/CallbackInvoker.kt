package app.rugby.playerdetail

/**
 * Lambda que ejecuta un callback sin argumentos.
 *
 * Captura: callback = Function0<Unit>
 */
internal class CallbackInvoker(
    private val callback: Function0<Unit>
) : Function0<Unit> {

    /**
     * Adds no behavior of its own. Any exception from the callback reaches the caller.
     */
    override fun invoke(): Unit {
        callback.invoke()
        return Unit
    }
}
