/*
 * Shows the MellaBex screen with two exits: a back press pops navController's stack, while closing
 * runs the onBack callback given at construction, so the caller decides where close leads.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import mellabex.MellaBexScreen

/** Composable content of the MellaBex destination. */
class MellaBexScreenContent(
    private val snackbarHostState: SnackbarHostState,
    private val onBack: () -> Unit,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The names cross over: onBack feeds onClose, not onBackPress.
        MellaBexScreen(snackbarHostState, onBackPress = { navController.popBackStack() }, onClose = onBack)
    }
}
