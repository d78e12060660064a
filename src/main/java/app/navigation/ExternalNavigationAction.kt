/*
 * Zero-argument callback that sends the held controller to the user predictions route on every
 * call.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

internal class ExternalNavigationAction(
	private val controller: NavController,
) : Function0<Unit> {
	override fun invoke() {
		NavRoutes.navigateToUserPredictions(controller)
	}
}
