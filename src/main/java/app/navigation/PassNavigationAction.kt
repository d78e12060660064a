package app.navigation

import androidx.navigation.NavController
import app.nav.args.NavRoute

internal class PassNavigationAction(
	private val controller: NavController,
) : Function2<String, String, Unit> {
	/**
	 * Builds route/idRalriVel/documentNumber, inserting both values as given, without encoding.
	 */
	override fun invoke(idRalriVel: String, documentNumber: String) {
		controller.navigate("${NavRoute.EditPersonalDataRoute.route}/${idRalriVel}/${documentNumber}")
	}
}
