package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenPlayerOrFallback(
    private val flowState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
): () -> Unit {
    override fun invoke() {
        // Unavailable means no action; otherwise login state picks splash defaults or onFallback.
        if (flowState.isAvailable) {
            if (flowState.isLoggedIn) {
                flowState.api.navigateToSplash(navController, false, false)
            } else {
                onFallback()
            }
        }
    }
}
