package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import peltarel.PeltaRelLayoutScreen

/**
 * Destination body for the competition hub layout. The constructor flag fromNavBar and the entry
 * argument isFromNavBar are separate values.
 */
class PeltaRelContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val passRepository: AnalyticsTracker,
    private val hubHolder: LoginManager,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val fromNavBar: Boolean
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val changedFlags = ComposableArgs.extractComposableKey(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it"
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-572234840, changedFlags, -1, "com.weldaria.maker.core.ui.navigation.addPeltaRelLayoutScreen.<anonymous> (NavgraphExtension.kt:1674)")
        // Defaults to false when absent. Only this value reaches the screen, while the constructor
        // fromNavBar only feeds the delete-confirm action.
        val isFromNavBar = entry.arguments?.getBoolean("isFromNavBar") ?: false
        // Keyed on Unit, so it runs once per entry composition and not on every recomposition.
        LaunchedEffect(Unit, RugbyPeltaVioLayoutViewModel(passRepository), composer, 70)
        PeltaRelLayoutScreen(
            passRepository,
            navController,
            isFromNavBar,
            null,
            snackbarState,
            PopBackStackLambda(navController),
            hubHolder,
            ProfileDeleteConfirmAction(fromNavBar, hubHolder, navController, onRefresh),
            onBack,
            composer,
            0x200048,
            8
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
}
