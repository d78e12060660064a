/*
 * Onboarding callback: an active, remembered session goes to splash through the login API, an
 * active session without remember-me runs onFallback, and an inactive session does nothing.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OnBoardingDspAction(
	private val loginManager: LoginManager,
	private val controller: NavController,
	private val onFallback: () -> Unit,
) : () -> Unit {
	override fun invoke() {
		if (loginManager.sessionActive) {
			if (loginManager.rememberMe) {
				loginManager.loginApi().navigateToSplash(controller)
			} else {
				onFallback.invoke()
			}
		}
	}
}
