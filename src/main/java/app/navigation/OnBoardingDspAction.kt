package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OnBoardingDspAction(
	private val viewModel: LoginManager,
	private val controller: NavController,
	private val onFallback: () -> Unit,
) : () -> Unit {
	override fun invoke() {
		// With no active session, nothing happens. Otherwise rememberMe chooses between splash and
		// fallback.
		if (viewModel.sessionActive) {
			if (viewModel.rememberMe) {
				viewModel.loginApi().navigateToSplash(controller)
			} else {
				onFallback.invoke()
			}
		}
	}
}
