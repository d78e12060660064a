package app.rugby.playerdetail

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.login.LoginManager

/** The player page's body inside the scaffold's [paddingValues]: loading, error or the page's modules. */
@Composable
internal fun RugbyPlayerDetailContent(
    paddingValues: PaddingValues,
    viewModel: RugbyPlayerDetailViewModel,
    selectedCompetitionId: MutableState<String>,
    scrollState: ScrollState,
    context: Context,
    onClickRelatedContent: (String, String) -> Unit,
    expandedSections: SnapshotStateMap<String, Boolean>,
    loginManager: LoginManager,
    telemetry: AnalyticsTracker,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    sectionVisible: MutableState<Boolean>,
) = RugbyPlayerDetailScaffoldContent(
    viewModel,
    selectedCompetitionId,
    scrollState,
    context,
    onClickRelatedContent,
    expandedSections,
    loginManager,
    telemetry,
    navController,
    snackbarHostState,
    onBack,
    onRetry,
    sectionVisible,
)(paddingValues)
