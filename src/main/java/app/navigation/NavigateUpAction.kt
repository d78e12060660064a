/*
 * Callback that pops one entry off the controller's back stack on each call.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateUpAction(
	private val controller: NavController,
) : () -> Unit {
	override fun invoke() {
		controller.popBackStack()
	}
}
