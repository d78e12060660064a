package playerdetail2

import android.content.Context
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.login.LoginManager
import tabs.PreviewTabRow
import theme.LocalColorsOverrides
import kotlin.jvm.functions.Function2

class PlayerDetailContentLambda(private val context: Context, private val snackbarHostState: SnackbarHostState, private val selectedCompetition: MutableState<String?>, private val showDialog: MutableState<Boolean>, private val expandedSections: SnapshotStateMap<String, Boolean>, private val navController: NavController?, private val pageHelper: AnalyticsTracker, private val brandingsHelper: LoginManager, private val viewModel: PlayerDetailLayoutViewModel, private val onNavigateBack: () -> Unit, private val onRetry: () -> Unit, private val onContentUpdate: (@Composable () -> Unit) -> Unit, private val onCompetitionClick: (String) -> Unit, private val onSelectionChanged: (String, String) -> Unit, private val isLoading: Boolean) : Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    public override fun invoke(composer: Composer, changed: Int) {
        // Skip only when the change flags report no change and the composer allows skipping;
        // returning here avoids both trace calls and the theme read.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Every traceEventStart here is paired with a traceEventEnd under the same
        // isTraceInProgress check, so the two must be changed together.
        if (isTraceInProgress()) {
            traceEventStart(-309454256, changed, -1, "com.weldaria.maker.football.ui.detail.PlayerDetailLayoutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerDetailLayoutScreen.kt:234)")
        }
        // Inlined theme getter for the colour overrides
        composer.startReplaceableGroup(1748973178)
        if (isTraceInProgress()) {
            traceEventStart(1748973178, 0, -1, "com.weldaria.styles.ui.theme.Theme.<get-colorsOverrides> (Theme.kt:26)")
        }
        // The read happens inside the replaceable group opened above, so start and end stay
        // balanced even though the lookup itself emits nothing.
        val colorsOverrides = composer.consume(LocalColorsOverrides)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        // The tab content is remembered under a fixed key, so the tab row receives the same lambda
        // instance across recompositions.
        PreviewTabRow(colorsOverrides, null, null, null, rememberComposableLambda(-1407659298, true, PlayerDetailContent(context, snackbarHostState, selectedCompetition, showDialog, expandedSections, navController, pageHelper, brandingsHelper, viewModel, onNavigateBack, onRetry, onContentUpdate, onCompetitionClick, onSelectionChanged, isLoading), composer, 54), composer, 24584, 14)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
