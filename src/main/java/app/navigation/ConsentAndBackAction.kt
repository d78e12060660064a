/*
 * Routes a back press by consent and login state. Without required consent it pops the back stack.
 * With it, logged-out users go to the privacy policy and logged-in ones to onboarding when
 * isCompact, otherwise to main.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

class ConsentAndBackAction(
    private val context: Context,
    private val navController: NavController,
    private val loginManager: LoginManager,
    private val showConsent: Boolean,
    private val isCompact: Boolean
) : () -> Unit {
    override fun invoke() {
        // This call runs before navigating, and only in the logged-in consent case.
        if (loginManager.isConsentRequired && loginManager.isLoggedIn) com.lansano.otpublishers.headless.UI.extensions.f_2.f(context, showConsent)
        if (loginManager.isConsentRequired) {
            if (!loginManager.isLoggedIn) NavRoutes.navigateToPrivacyPolicy(navController)
            else if (isCompact) NavRoutes.navigateToOnBoarding(navController) else NavRoutes.navigateToMain(navController)
        } else navController.popBackStack()
    }
}
