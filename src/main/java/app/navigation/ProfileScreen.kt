package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.format.NavRoutes
import app.format.navigateToFilter
import app.login.LoginManager

/**
 * The "profile" destination: the account profile with each row opening its route of the graph
 * ("editProfile", "interests", "favourites", "account", "foodAndBeverage", consents, tickets).
 * Log in runs [onLogin]; after a logout the app returns to "more", as a deleted account does.
 */
internal class ProfileScreen(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val onLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        profile.ProfileScreen(
            onBack = { NavRoutes.handleProfileBack(navController) },
            onClickLogIn = onLogin,
            // Called on each composition while the logout's success stands: only the profile on top leaves.
            onConfirmLogout = { if (navController.currentBackStackEntry?.id == entry.id) navController.navigate("more", NavigateMorePopUpAction) },
            onClickEditProfile = { navController.navigate("editProfile") },
            onClickRalriVel = { navController.navigateToFilter("") },
            onClickInterests = { navController.navigate("interests") },
            onClickFavourites = { navController.navigate("favourites") },
            onClickConsents = { NavRoutes.navigateToConsents(navController) },
            onClickAccount = { navController.navigate("account") },
            onclickFoodAndBeverage = { navController.navigate("foodAndBeverage") },
            onClickManageMyAccount = { type -> NavRoutes.navigateToAccountAction(navController, type) },
            snackbarHostState = snackbarState,
            telemetry = telemetry,
            navController = navController,
            loginManager = loginManager,
        )
    }
}
