/*
 * Callback that pops one entry from the controller's back stack per call.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateBackAction(
	private val controller: NavController,
) : () -> Unit {
	override fun invoke() {
		controller.popBackStack()
	}
}
