/*
 * A String callback that ignores its argument and does nothing.
 */
package rugby.peltavio.header

class StringIgnoreLambda:(String)->Unit{
    override fun invoke(it: String) {
        return
    }
}
