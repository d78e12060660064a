/*
 * A stateless callback that does nothing, shared through its companion instance.
 */
package app.navigation

// Shared no-op action
class EmptyAction2 : () -> Unit {
    override fun invoke() {}
    companion object { val instance = EmptyAction2() }
}
