/*
 * Wraps PlayerDetailContent in the app's theme provider as a composable lambda. A caller can
 * bundle the screen's state holders, navigation controller, helpers and callbacks once and pass
 * them on as one object. Every constructor value is passed on unchanged, but several go under
 * different parameter names.
 */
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
import app.theme.AppTheme
import app.ui.colors.ThemeProvider
import kotlin.jvm.functions.Function2

/**
 * Holds no state of its own. Everything is fixed at construction, so isLoading, a plain Boolean
 * rather than a state, only changes when a new instance is created.
 */
class PlayerDetailContentLambda(private val context: Context, private val snackbarHostState: SnackbarHostState, private val selectedCompetition: MutableState<String>, private val showDialog: MutableState<Boolean>, private val expandedSections: SnapshotStateMap<String, Boolean>, private val navController: NavController, private val pageHelper: AnalyticsTracker, private val brandingsHelper: LoginManager, private val viewModel: PlayerDetailLayoutViewModel, private val onNavigateBack: () -> Unit, private val onRetry: () -> Unit, private val onContentUpdate: (@Composable () -> Unit) -> Unit, private val onCompetitionClick: (String) -> Unit, private val onSelectionChanged: (String, String) -> Unit, private val isLoading: Boolean) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The player's content, drawn with the app's colour overrides.
        ThemeProvider(AppTheme.colorsOverrides) {
            // The names do not line up: isLoading goes in as isCompact, onCompetitionClick as
            // onMessage, onSelectionChanged as onItemClick, brandingsHelper as lm and pageHelper
            // as repository. Because arguments are named, changing the order is harmless, but
            // changing a name changes which value goes where.
            PlayerDetailContent(
                viewModel = viewModel,
                expandedStates = expandedSections,
                lm = brandingsHelper,
                repository = pageHelper,
                navController = navController,
                snackbarHostState = snackbarHostState,
                onBackClick = onNavigateBack,
                onRetryClick = onRetry,
                content = onContentUpdate,
                isCompact = isLoading,
                competitionId = selectedCompetition,
                onItemClick = onSelectionChanged,
                onMessage = onCompetitionClick,
                showDialog = showDialog,
                context = context,
            )
        }
    }
}
