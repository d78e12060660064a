/*
 * Shows the terms and conditions of a single prediction. It loads every prediction through the
 * shared DrawerState and picks the one whose id matches. Until a successful load holds that id,
 * the page shows only the bar over an empty text.
 */
package predictions.ui

import ads.ui.surfaceColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.theme.AppTheme
import com.weldaria.maker.common.R
import topappbar.RalriVelTopBar

/**
 * The legal bases page of one prediction (route "legalBases/{predictionId}"): the predictions are
 * loaded and the terms and conditions of the one with [predictionId] are shown under a back bar.
 */
@Composable
fun PredictionLegalBases(
    predictionId: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    viewModel: DrawerState = hiltViewModel(),
) {
    // Keyed on the id, so opening the page for another prediction loads again. While the load is
    // in flight, the text keeps whatever the state held before.
    LaunchedEffect(predictionId) { viewModel.loadPredictions() }
    // Loading, a failed load or an id that is not in the list all leave this null.
    val prediction = (viewModel.predictions.value.predictions as? Async.Success)?.value?.data
        ?.firstOrNull { it.id == predictionId }
    Column(modifier = modifier.fillMaxSize().background(surfaceColor())) {
        RalriVelTopBar(
            title = stringResource(id = R.string.predictions_text_legal_conditions),
            onBack = onBackClick
        )
        // The text scrolls on its own under the fixed bar, so long terms stay readable.
        Text(
            text = prediction?.termsAndConditions.orEmpty(),
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimens.xlarge),
            color = AppTheme.colors.text,
            style = AppTheme.typography.body
        )
    }
}
