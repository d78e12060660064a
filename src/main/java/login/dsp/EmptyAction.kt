/*
 * A shared no-argument action that does nothing when invoked.
 */
package login.dsp

object EmptyAction : () -> Unit {
    override fun invoke() {
        Unit
    }
}
