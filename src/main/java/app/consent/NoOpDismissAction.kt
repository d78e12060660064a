/*
 * Another callback that does nothing, passed as an error view's action.
 */
package app.consent

object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
