/*
 * Back action whose target depends on account state: a complete profile opens notifications, an
 * incomplete one the main route, and no account pops one entry.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

internal class MoreBackNavigationAction(
	private val loginManager: LoginManager,
	private val controller: NavController,
) : Function0<Unit> {
	override fun invoke() {
		if (loginManager.hasAccount) {
			if (loginManager.profileComplete) {
				NavRoutes.navigateToNotifications(controller)
			} else {
				NavRoutes.navigateToMain(controller)
			}
		} else {
			controller.popBackStack()
		}
	}
}
