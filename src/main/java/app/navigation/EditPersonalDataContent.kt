package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ralrivel.ui.PersonalDataRalriVelDrawer

/**
 * Destination body for the personal data drawer of a digital pass, built from the pass id and
 * document number in the entry.
 */
class EditPersonalDataContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val passRepository: AnalyticsTracker
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val changedFlags = ComposableArgs.extractComposableKey(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it"
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1353112348, changedFlags, -1, "com.weldaria.maker.core.ui.navigation.editPersonalDataRalriVel.<anonymous> (NavgraphExtension.kt:830)")
        // Keyed on Unit, so the analytics effect runs once when the entry is composed, not on each
        // recomposition.
        LaunchedEffect(Unit, EditRalriVelEffect(passRepository), composer, 70)
        // Both arguments fall back to empty strings when missing, so the drawer never receives
        // null.
        val idRalriVel = entry.arguments?.getString("idRalriVel") ?: ""
        val documentNumber = entry.arguments?.getString("documentNumber") ?: ""
        PersonalDataRalriVelDrawer.drawer(
            passRepository,
            navController,
            snackbarState,
            idRalriVel,
            documentNumber,
            CloseBottomSheetAction2(navController),
            ActionNavigateHandler(navController),
            null,
            composer,
            72,
            0x80
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
}
