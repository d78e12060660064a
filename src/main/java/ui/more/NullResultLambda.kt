/*
 * A single shared function object that ignores its argument and always returns null.
 */
package ui.more

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
