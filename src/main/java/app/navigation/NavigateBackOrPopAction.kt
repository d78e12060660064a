package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

class NavigateBackOrPopAction(
    private val screenState: LoginManager,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // When consent is not required this only pops back.
        if (screenState.isConsentRequired) {
            // The checks run in order: logged-out users get the privacy policy, first-time users
            // get notifications, everyone else gets main.
            if (!screenState.isLoggedIn) NavRoutes.navigateToPrivacyPolicy(navController)
            else if (screenState.isFirstTime) NavRoutes.navigateToNotifications(navController)
            else NavRoutes.navigateToMain(navController)
        } else navController.popBackStack()
    }
}
