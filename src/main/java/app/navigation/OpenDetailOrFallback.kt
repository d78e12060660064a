package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenDetailOrFallback(
    private val flowState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
): () -> Unit {
    override fun invoke() {
        // Does nothing while unavailable; logged-in users go to splash defaults, others trigger
        // onFallback.
        if (flowState.isAvailable) {
            if (flowState.isLoggedIn) {
                flowState.api.navigateToSplash(navController, false, false)
            } else {
                onFallback()
            }
        }
    }
}
