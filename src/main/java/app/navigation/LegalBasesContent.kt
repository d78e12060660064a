package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import predictions.ui.PredictionLegalBases

/**
 * Content for the legal bases destination. Back is handled by popping the stack.
 */
class LegalBasesContent(val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Start and end are gated on the same trace check.
        if (isTraceInProgress()) {
            traceEventStart(
                -2124293324,
                changed,
                -1,
                "com.weldaria.maker.core.ui.navigation.addLegalBases.<anonymous> (NavgraphExtension.kt:984)"
            )
        }
        // A missing predictionId becomes an empty string, so the screen still composes instead of
        // failing on null.
        PredictionLegalBases(
            predictionId = entry.arguments?.getString("predictionId") ?: "",
            modifier = null,
            onBackClick = LegalBasesBackAction(navController),
            composer = composer,
            changed = 0,
            changed1 = 2
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
