/*
 * A no-argument action that does nothing unless the login manager allows navigation. When
 * navigation is allowed, it opens the splash route if login is needed and otherwise runs the
 * supplied fallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalConsentAction(
    private val consentHolder: LoginManager,
    private val navController: NavController,
    private val fallbackAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val holder = consentHolder
        if (holder.canNavigate) {
            if (holder.needsLogin) {
                holder.api.navigateToSplash(navController)
            } else {
                fallbackAction()
            }
        }
    }
}
