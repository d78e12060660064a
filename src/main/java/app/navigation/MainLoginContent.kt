package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.format.NavRoutes
import login.dsp.LoginScreenDsp

/**
 * The DSP login destination: the login page, or the sign-up page when the route's [isRegisterClick]
 * asks for it; closing goes back, and a finished login continues to the onboarding when the
 * configuration turns it on.
 */
@Composable
fun MainLoginContent(
    snackbarHostState: SnackbarHostState,
    telemetry: AnalyticsTracker,
    navController: NavHostController,
    onboardingActive: Boolean,
    isRegisterClick: Boolean,
) {
    LoginScreenDsp(
        snackbarHostState = snackbarHostState,
        usePrivacyPolicyUrl = !isRegisterClick,
        telemetry = telemetry,
        onClose = PopBackStackLambda(navController),
        onDone = {
            if (onboardingActive) NavRoutes.navigateToOnBoarding(navController) else navController.popBackStack()
        },
    )
}
