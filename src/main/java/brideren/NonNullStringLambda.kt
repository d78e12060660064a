/*
 * A no-op string callback, used where a broadcaster-click handler is required.
 */
package brideren

object NonNullStringLambda : (String) -> Unit {
    override fun invoke(text: String) {}
}
