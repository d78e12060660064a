/*
 * Singleton no-op function usable wherever a () -> Unit action is expected.
 */
package profile

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
