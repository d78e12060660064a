/*
 * An action that only calls the view model's resetLogin when invoked.
 */
package login.dsp

class ResetLoginAction(
    private val viewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resetLogin()
    }
}
