package playerdetail2

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.login.LoginManager

/**
 * The player page once the player's info has loaded: its modules ([PlayerDetailScreenContent]),
 * with the stats of the competition of the edition the page shows (the one chosen on the competition chip), else of
 * the first competition the player has stats in. [onClickRelatedContent] opens
 * related content and [onPlayerClick] another player; [onLoginClick] and [isULTLogged] are the
 * content's back and retry actions.
 */
@Composable
fun MainLayout(
    viewModel: PlayerDetailLayoutViewModel,
    onClickRelatedContent: (url: String, photoGallery: String) -> Unit,
    onPlayerClick: (player: String) -> Unit,
    expandedSections: SnapshotStateMap<String, Boolean>,
    snackbarHostState: SnackbarHostState,
    isSheetVisible: MutableState<Boolean>,
    onLoginClick: () -> Unit,
    loginManager: LoginManager,
    telemetry: AnalyticsTracker,
    navController: NavController,
    isULTLogged: () -> Unit,
    isCompact: Boolean,
    content: (@Composable () -> Unit) -> Unit,
) {
    val competitionId = remember { mutableStateOf("") }.apply {
        value = viewModel.getCurrentSeason()?.competition?.name
            ?: viewModel.getItems()?.firstOrNull()?.competition?.let { it.name.ifEmpty { it.id } }.orEmpty()
    }
    PlayerDetailScreenContent(
        context = LocalContext.current,
        snackbarHostState = snackbarHostState,
        competitionId = competitionId,
        isSheetVisible = isSheetVisible,
        expandedSections = expandedSections,
        navController = navController,
        tracker = telemetry,
        settings = loginManager,
        viewModel = viewModel,
        onBackClick = onLoginClick,
        onRetryClick = isULTLogged,
        screenContent = content,
        onPlayerClick = onPlayerClick,
        onNavigateTo = onClickRelatedContent,
        isCompact = isCompact,
    )(PaddingValues())
}
