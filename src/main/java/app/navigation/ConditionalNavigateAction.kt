package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

/**
 * Works like SubmitPrimaryAction, but shouldNavigate gates it and splash opens without
 * that flag. When the action is gated off, the fallback never runs.
 */
fun ConditionalNavigateAction(
    shouldNavigate: Boolean,
    loginManager: LoginManager,
    navController: NavController,
    onFallback: () -> Unit,
): () -> Unit = object : () -> Unit {
    override fun invoke() {
        if (shouldNavigate) {
            if (loginManager.requiresSplash) {
                loginManager.navigator().navigateToSplash(navController)
            } else {
                onFallback()
            }
        }
    }
}
