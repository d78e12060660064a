/*
 * Callback that pops two back-stack entries, one after the other, on each call.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackTwice(
	private val controller: NavController,
) : () -> Unit {
	override fun invoke() {
		controller.popBackStack()
		controller.popBackStack()
	}
}
