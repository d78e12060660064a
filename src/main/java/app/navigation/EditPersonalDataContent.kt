/*
 * A composable destination body for the personal-data edit screen. It starts an analytics effect,
 * reads two route arguments and passes them to the drawer with the controller, snackbar state and
 * tracker. It also passes close and filter-navigation callbacks.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ralrivel.ui.PersonalDataRalriVelDrawer

class EditPersonalDataContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The effect object is built and invoked with the effect's own coroutine scope. Because
        // the key is Unit, it runs once per entry into composition, not on each recomposition.
        LaunchedEffect(Unit) { EditRalriVelEffect(telemetry)(this) }
        // A missing bundle or key falls back to an empty string, so the drawer always receives
        // non-null ids.
        val idRalriVel = entry.arguments?.getString("idRalriVel") ?: ""
        val documentNumber = entry.arguments?.getString("documentNumber") ?: ""
        PersonalDataRalriVelDrawer(
            telemetry,
            navController,
            snackbarState,
            idRalriVel,
            documentNumber,
            CloseBottomSheetAction2(navController),
            ActionNavigateHandler(navController),
        )
    }
}
