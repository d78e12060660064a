/*
 * Callback that navigates to the tickets route with the given id appended as one more path
 * segment, so "abc" ends in "/abc".
 */
package app.navigation

import androidx.navigation.NavController
import app.nav.args.NavRoute

internal class RalriVelRouteAction(
	private val controller: NavController,
) : Function1<String, Unit> {
	/**
	 * Builds MyTicketsRoute/idRalriVel, inserting the id without encoding.
	 */
	override fun invoke(idRalriVel: String) {
		controller.navigate("${NavRoute.MyTicketsRoute.route}/${idRalriVel}")
	}
}
