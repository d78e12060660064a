/*
 * Singleton no-op () -> Unit; the account preview passes it as onClickDelete.
 */
package profile

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
