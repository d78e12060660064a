/*
 * Adapts an Int callback into a no-argument function that passes the constant 1 on every call.
 */
package rugby.overview

class ConstantOneCallback(private val callback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        val integer: Int = 1
        callback.invoke(integer)
    }
}
