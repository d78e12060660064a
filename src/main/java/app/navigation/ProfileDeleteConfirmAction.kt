/*
 * Confirm callback that acts only when deletion is confirmed. A logged-in user is sent to the
 * splash screen; otherwise the supplied onConfirm runs, and when deletion is unconfirmed nothing
 * happens.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class ProfileDeleteConfirmAction(
    private val isDeleteConfirmed: Boolean,
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isDeleteConfirmed) {
            if (loginManager.isLoggedIn) {
                loginManager.api().navigateToSplash(navController)
            } else {
                onConfirm()
            }
        }
    }
}
