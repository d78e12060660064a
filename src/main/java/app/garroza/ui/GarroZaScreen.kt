package app.garroza.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async as Result
import app.format.parseHexColor
import app.theme.MakerTheme
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import topappbar.RalriVelTopBar
import ui.error.EmptyView

/**
 * A team's stats page (the "garroZa" route): a top bar with the team's name and a back button,
 * then the stats widget of the team [statsCompetitionId] as GarroZaDrawer stacks it. The team's
 * accent colour tints the loading indicator; a failed or empty load shows the no-results message.
 */
@Composable
fun GarroZaScreen(
    statsCompetitionId: String,
    statsCompetitionName: String,
    accentColorTeam: String,
    onNavigateBack: () -> Unit,
    viewModel: jl.e = hiltViewModel(),
) {
    LaunchedEffect(statsCompetitionId) { viewModel.load(statsCompetitionId) }

    Scaffold(
        topBar = { RalriVelTopBar(title = statsCompetitionName, onBack = onNavigateBack) },
        containerColor = MakerTheme.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            val state = viewModel.garroZaState.value
            when {
                viewModel.loading.value -> parseHexColor(accentColorTeam)
                    ?.let { ProgressBarModule(color2 = it) } ?: ProgressBarModule()

                state is Result.Success && state.value != null -> GarroZaDrawer(
                    garroZa = state.value!!,
                    teamId = statsCompetitionId,
                    teamName = statsCompetitionName,
                    modifier = Modifier,
                )

                state is Result.Failure || state is Result.Success ->
                    EmptyView(stringResource(R.string.no_results_available))
            }
        }
    }
}
