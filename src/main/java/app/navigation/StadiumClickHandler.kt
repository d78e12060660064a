package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.navigation.CompetitionTypeEnum

class StadiumClickHandler(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(stadiumId: String) {
        // A stadium opens the generic layout screen as a VENUE layout, keyed by stadium id.
        NavRoutes.navigateToLayout(
            navController = navController,
            layoutName = CompetitionTypeEnum.VENUE.value,
            itemId = stadiumId,
            isFromNavBar = false,
        )
    }
}
