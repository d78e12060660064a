/*
 * Shared singleton no-argument callback whose invocation does nothing.
 */
package app.navigation

internal object EmptyAction3 : () -> Unit {
    override fun invoke() {
    }
}
