/*
 * Object that runs the close callback when the web flow finishes.
 */
package app.login.ueno

internal class RedirectCloseAction(
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() = onClose()
}
