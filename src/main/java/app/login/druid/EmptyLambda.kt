/*
 * Shared singleton no-argument callback that does nothing when invoked.
 */
package app.login.druid

object EmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
