/*
 * Navigation destination that draws the account profile screen inside the themed scaffold and
 * wires its back and delete-confirm callbacks to the host controller. The class is itself a
 * composable function of the animated scope and the back-stack entry, so it can be given directly
 * as a route's content; it reads neither argument. The snackbar state and login manager are passed
 * through untouched.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import profile.AccountProfileScreen
import app.ui.colors.ThemeProvider as ThemedScaffold
import app.theme.AppTheme as Theme

internal class DeleteProfileScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val loginManager: LoginManager,
) : @Composable
(
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // The theme's colour overrides are read on each composition and handed to the scaffold, so
        // the profile content renders with them.
        val style = Theme.colorsOverrides
        // The profile screen keeps its default view model; back pops one entry. A confirmed delete
        // opens "more" with NavigateMorePopUpAction.
        ThemedScaffold(
            overrideColors = style,
            content = {
                AccountProfileScreen(
                    onBack = { navController.popBackStack() },
                    navController = navController,
                    snackbarHostState = snackbarHostState,
                    loginManager = loginManager,
                    onConfirmDelete = {
                        navController.navigate(
                            "more",
                            NavigateMorePopUpAction
                        )
                    }
                )
            }
        )
    }
}
