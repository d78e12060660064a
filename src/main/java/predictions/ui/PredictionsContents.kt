/*
 * Feeds the predictions screen's two pages from one DrawerState load. Each page loads the
 * predictions and then filters the same list through a shared private list. The next page keeps
 * the undecided predictions and the previous page keeps the decided ones, so every loaded
 * prediction lands on exactly one page. A prediction that is sent reloads the list, which redraws
 * both pages.
 */
package predictions.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import com.weldaria.maker.common.R
import predictions.Prediction
import predictions.PredictionResult
import ui.error.EmptyView

/**
 * The "next game" page: the open predictions, each with its form (or its sent prediction); a
 * sent form goes to the server. With none, the empty message.
 */
@Composable
fun NextPredictionsContent(
    onLegalBasesClick: (String) -> Unit,
    onLoginBtn: () -> Unit,
    onRegisterBtn: () -> Unit,
    snackbarHostState: SnackbarHostState,
    viewModel: DrawerState = hiltViewModel(),
) {
    // Keyed on Unit, so the load runs once each time the page enters composition.
    LaunchedEffect(Unit) { viewModel.loadPredictions() }
    // PREDICTABLE, PREDICTED, PREDICTED_ERROR, BLOCKED and NOT_PREDICTED stay here. SUCCESS and
    // FAILURE go to the previous page.
    PredictionsList(viewModel, onLegalBasesClick) { it.result != PredictionResult.SUCCESS && it.result != PredictionResult.FAILURE }
}

/** The "previous" page: the predictions already decided (hit or missed). */
@Composable
fun PreviousPredictionsContent(
    onLoginBtn: () -> Unit,
    onRegisterBtn: () -> Unit,
    onBtnCallLetsPlay: () -> Unit,
    onArrowClick: () -> Unit,
    viewModel: DrawerState = hiltViewModel(),
) {
    LaunchedEffect(Unit) { viewModel.loadPredictions() }
    // Decided predictions open no legal bases, so the click does nothing here.
    PredictionsList(viewModel, {}) { it.result == PredictionResult.SUCCESS || it.result == PredictionResult.FAILURE }
}

@Composable
private fun PredictionsList(viewModel: DrawerState, onLegalBasesClick: (String) -> Unit, keep: (Prediction) -> Boolean) {
    val loaded = viewModel.predictions.value.predictions
    // A failed or not-yet-finished load counts as an empty list.
    val shown = (loaded as? Async.Success)?.value?.data?.filter(keep).orEmpty()
    if (shown.isEmpty()) {
        // The message is held back while loading, so it does not flash before the data. A failed
        // load ends loading and so shows it.
        if (!viewModel.predictions.value.isLoading) EmptyView(stringResource(R.string.empty_content_msg))
        return
    }
    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 4000.dp)) {
        // Each row gets the whole filtered list and its index. A send ignores the third argument,
        // and on success it reloads, which may move the card to the other page.
        items(
            count = shown.size,
            itemContent = { index ->
                GamePredictionsItems(
                    shown,
                    onLegalBasesClick,
                    { id, predict, _ -> viewModel.sendPrediction(id, predict) },
                    viewModel,
                )(this, index)
            },
        )
    }
}
