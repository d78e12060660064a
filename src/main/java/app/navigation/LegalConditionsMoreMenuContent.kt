package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.consent.LegalConditionsContent
import app.login.LoginManager

/**
 * Destination body for legal conditions reached from the more menu, with logout wired to the login
 * manager.
 */
class LegalConditionsMoreMenuContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val passRepository: AnalyticsTracker,
    private val hubHolder: LoginManager
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val changedFlags = ComposableArgs.extractComposableKey(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it"
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-782294979, changedFlags, -1, "com.weldaria.maker.core.ui.navigation.addLegalConditionsDruidMoreMenu.<anonymous> (NavgraphExtension.kt:657)")
        // A new logout action is built on every invocation from the same manager and controller.
        // The true and null arguments are matched by position.
        LegalConditionsContent(
            snackbarState,
            null,
            true,
            navController,
            passRepository,
            AccountLogoutAction(hubHolder, navController),
            composer,
            0x9180,
            2
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
}
