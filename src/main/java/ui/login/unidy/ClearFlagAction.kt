/*
 * Resets the holder's errorFlag to false every time it is invoked.
 */
package ui.login.unidy

class ClearFlagAction(
    private val holder: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        holder.errorFlag.value = false
    }
}
