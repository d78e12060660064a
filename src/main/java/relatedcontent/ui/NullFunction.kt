/*
 * A function object that ignores its argument and always returns null.
 */
package relatedcontent.ui

private object NullFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
