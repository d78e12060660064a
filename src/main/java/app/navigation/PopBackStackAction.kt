/*
 * Callback that pops the controller's current back-stack entry each time it runs.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction(
	private val controller: NavController,
) : Function0<Unit> {
	override fun invoke() {
		controller.popBackStack()
	}
}
