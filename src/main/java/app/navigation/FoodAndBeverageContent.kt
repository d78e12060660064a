/*
 * Shows the food and beverage screen inside the navigation graph and sends its screen view when
 * the destination first appears.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.login.LoginManager
import app.torbero.FoodAndBeverageScreen

/** The food and beverage destination: logs its screen view once, then shows the store. */
@Composable
internal fun FoodAndBeverageContent(
    telemetry: AnalyticsTracker,
    navController: NavHostController,
    loginManager: LoginManager,
    tryGetLoginUrl: () -> Unit,
    tryGetSignUpUrl: () -> Unit,
) {
    // With Unit as the key the effect starts once when the destination enters the composition and
    // is not rerun on recomposition.
    LaunchedEffect(Unit, block = FoodAndBeverageLaunchEffect(telemetry))
    FoodAndBeverageScreen(
        telemetry = telemetry,
        onBack = { navController.popBackStack() },
        onLoginClick = tryGetLoginUrl,
        onRegisterClick = tryGetSignUpUrl,
    )
}
