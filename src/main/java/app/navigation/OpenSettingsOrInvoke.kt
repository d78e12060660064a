/*
 * Edit-profile click gated on consentState, which holds the LoginManager. When it is unavailable,
 * the call is ignored. Otherwise a logged-in user reaches navigateToSplash(navController, false,
 * true) and a logged-out user gets onFallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenSettingsOrInvoke(
    private val consentState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (consentState.isAvailable) {
            if (consentState.isLoggedIn) {
                consentState.api.navigateToSplash(navController, false, true)
            } else {
                onFallback()
            }
        }
    }
}
