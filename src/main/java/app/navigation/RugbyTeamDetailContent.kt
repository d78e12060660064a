/*
 * A composable destination body for the rugby team detail screen. It reads the team id from the
 * back stack entry and builds five ticket-button handlers that share the controller and the
 * current URI handler. It then hands those handlers, along with callbacks for back, login, related
 * content, players, games and venues, to the layout screen. The login callback combines the
 * constructor's flag, the login manager, the controller and the refresh lambda.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import app.rugby.teamdetail.RugbyTeamDetailLayoutScreen
import java.util.ArrayList

class RugbyTeamDetailContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val hubHolder: LoginManager,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val fromNavBar: Boolean
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // teamId stays nullable here and is only defaulted to an empty string at the screen call
        // below.
        val teamId = entry.arguments?.getString("teamId")
        val competitionId = entry.arguments?.getString("competitionId") ?: ""
        // This is read from the composition local on each composition, so the handlers always get
        // the URI handler that is current for this composition.
        val uriHandler = LocalUriHandler.current
        // The capacity matches the five handlers the loop adds, so the list never resizes. The
        // counter runs i from 0 to 4 and adds identical handlers.
        val list = ArrayList<TicketButtonClickHandler2>(5)
        var i = 0
        val controller = navController
        while (true) {
            if (i >= 5) {
                break
            }
            list.add(TicketButtonClickHandler2(controller, uriHandler))
            i++
        }
        RugbyTeamDetailLayoutScreen(
            telemetry = telemetry,
            teamId = teamId ?: "",
            snackbarHostState = snackbarState,
            navController = navController,
            loginManager = hubHolder,
            actions = list,
            onBack = PopBackStackFromMoreAction(navController),
            onLoginClick = GuardedNavigationAction(fromNavBar, hubHolder, navController, onRefresh),
            startService = onBack,
            onClickRelatedContent = MediaTypeNavigator(navController),
            onPlayerClick = PlayerNavigateAction(navController),
            onGameClick = GameItemClickAction(navController),
            onStadiumClick = VenueClickAction(navController),
        )
    }
}
