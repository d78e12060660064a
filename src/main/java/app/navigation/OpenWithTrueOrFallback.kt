package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenWithTrueOrFallback(
    private val flowState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
): () -> Unit {
    override fun invoke() {
        if (flowState.isAvailable) {
            if (flowState.isLoggedIn) {
                // keepLoggedIn = true is the only difference from OpenDetailOrFallback;
                // unavailable still means no action.
                flowState.api.navigateToSplash(navController, true, false)
            } else {
                onFallback()
            }
        }
    }
}
