package predictions.ui

import androidx.compose.runtime.MutableState
import app.async.Async
import app.content.model.Sponsor
import app.usecases.getSponsorsByFormatSuspendLambda
import predictions.Prediction

/**
 * Finds the sponsor of [prediction] for its form: the first sponsor of its active sponsor
 * format among those it lists, in its game's competition. [sponsor] stays as it is otherwise.
 */
suspend fun FormQuestions(sponsor: MutableState<Sponsor?>, prediction: Prediction, viewModel: DrawerState) {
    val predictionSponsor = prediction.sponsor ?: return
    if (!predictionSponsor.active || predictionSponsor.collection.isEmpty()) return
    val result = viewModel.getSponsorsByFormatUseCase.getSponsorsByFormatSuspendLambda(
        prediction.game?.competition?.id.orEmpty(),
        predictionSponsor.format,
        predictionSponsor.collection,
    )
    if (result is Async.Success) {
        result.value.firstNotNullOfOrNull { row -> row.sponsors?.firstOrNull() }?.let { sponsor.value = it }
    }
}
