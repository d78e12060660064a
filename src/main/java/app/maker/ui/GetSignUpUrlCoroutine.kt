/*
 * Checks the login API for a session; when one exists, navigates to the splash screen in sign-up
 * mode, otherwise sets the view model's login URL state false.
 */
package app.maker.ui

import androidx.navigation.NavController

class GetSignUpUrlCoroutine(
    private val viewModel: MakerAppScaffoldViewModel,
    private val navController: NavController,
) {
    suspend operator fun invoke() {
        if (viewModel.loginManager.api.checkSession()) {
            with(viewModel) {
                // The second parameter is false; the third asks for sign-up
                loginManager.api.navigateToSplash(navController, false, true)
            }
        } else {
            viewModel.mutableLoginUrl.value = false
        }
    }
}
