package app.predictions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.state.Placeholder
import predictions.ui.ActivePredictionsDrawer
import predictions.ui.DrawerState

/**
 * The grid's "my predictions" module ([module_id] names it; a new id loads again): only the
 * predictions the fan has already sent a score for; a tap calls [onEditClick].
 */
@Composable
fun MyPredictionsScreen(
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    module_id: String,
    onEditClick: () -> Unit,
    viewModel: DrawerState = hiltViewModel(),
) {
    LaunchedEffect(module_id) { viewModel.loadPredictions() }
    val state = viewModel.predictions.value
    val loaded = state.predictions
    val own = if (loaded is Async.Success && loaded.value != null) {
        val list = loaded.value!!
        state.copy(predictions = Async.Success(list.copy(data = list.data.filter { it.homeScore != null && it.awayScore != null })))
    } else {
        state
    }
    ActivePredictionsDrawer(
        state = own,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onPredictionClick = onEditClick
    )
}
