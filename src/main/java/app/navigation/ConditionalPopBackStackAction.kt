/*
 * Same shape as ConditionalNavigateAction2, but gated on loginManager.isEnabled, which is read on
 * each call rather than fixed at construction.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalPopBackStackAction(
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() { if (loginManager.isEnabled) if (loginManager.hasSession) loginManager.api.navigateToSplash(navController) else onBack() }
}
