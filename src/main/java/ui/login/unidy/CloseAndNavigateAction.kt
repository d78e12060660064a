/*
 * Closes the login through the view model, then runs the caller's close callback, in that order.
 */
package ui.login.unidy

import android.content.Context

class CloseAndNavigateAction(
    private val viewModel: LoginScreenViewModel,
    private val context: Context,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.closeLogin(context)
        onClose()
    }
}
