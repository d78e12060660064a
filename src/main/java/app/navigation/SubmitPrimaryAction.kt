package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

/**
 * Does nothing unless isActionEnabled. If enabled, requiresSplash opens splash with the first flag
 * set; otherwise onFallback runs.
 */
fun SubmitPrimaryAction(
    loginManager: LoginManager,
    navController: NavController,
    onFallback: () -> Unit,
): () -> Unit = object : () -> Unit {
    override fun invoke() {
        if (loginManager.isActionEnabled) {
            if (loginManager.requiresSplash) {
                loginManager.navigator().navigateToSplash(navController, true)
            } else {
                onFallback()
            }
        }
    }
}
