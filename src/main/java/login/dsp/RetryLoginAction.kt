/*
 * Behaves exactly like ResetLoginAction: invoking it only calls resetLogin.
 */
package login.dsp

class RetryLoginAction(
    private val viewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resetLogin()
    }
}
