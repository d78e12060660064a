package app.predictions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.state.Placeholder
import predictions.ui.ActivePredictionsDrawer
import predictions.ui.DrawerState

/**
 * The grid's predictions module: the open predictions, loaded once when the module is shown; a tap
 * on one calls [onEditClick] (the fan's predictions page).
 */
@Composable
fun PredictionsScreen(
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onEditClick: () -> Unit,
    viewModel: DrawerState = hiltViewModel(),
) {
    LaunchedEffect(Unit) { viewModel.loadPredictions() }
    ActivePredictionsDrawer(
        state = viewModel.predictions.value,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onPredictionClick = onEditClick
    )
}
