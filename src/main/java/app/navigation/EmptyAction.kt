/*
 * No-op callback. The companion instance is one shared object for reuse.
 */
package app.navigation

internal class EmptyAction : () -> Unit {
    override fun invoke() = Unit
    companion object {
        val instance: () -> Unit = EmptyAction()
    }
}
