package predictions.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.predictions.ActivePredictionsState
import app.usecases.GetSponsorsByFormatUseCase
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import kotlinx.coroutines.launch
import predictions.GetPredictionsUseCase
import predictions.PostPredictionUseCase

/**
 * The predictions screen's state: the open predictions, whether the reward drawer [isOpen], and
 * the sends of the fan's predictions (a sent one is loaded again).
 */
class DrawerState(
    private val getPredictionsUseCase: GetPredictionsUseCase,
    private val postPredictionUseCase: PostPredictionUseCase,
    val getSponsorsByFormatUseCase: GetSponsorsByFormatUseCase,
) : ViewModel() {
    val isOpen = mutableStateOf(false)
    val predictions = mutableStateOf(ActivePredictionsState())

    fun loadPredictions() {
        predictions.value = predictions.value.copy(isLoading = true)
        viewModelScope.launch {
            predictions.value = ActivePredictionsState(predictions = getPredictionsUseCase(), isLoading = false)
        }
    }

    /** Sends the prediction [predict] for [predictionId]; on success the predictions load again. */
    fun sendPrediction(predictionId: String, predict: PredictDto) {
        viewModelScope.launch {
            if (postPredictionUseCase(predictionId, predict) is Async.Success) loadPredictions()
        }
    }
}
