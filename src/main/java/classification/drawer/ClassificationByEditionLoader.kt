/*
 * Fetches the classification for one edition with the given filters and writes the outcome into
 * the view model's observable state, with the loading flag raised for the duration of the request.
 * On failure, the state is cleared and the empty-state flag is set only when the error is a client
 * error.
 */
package classification.drawer

import app.async.Async
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.repository.AppError

internal class ClassificationByEditionLoader(
    private val viewModel: PeltaRelTabClassificationViewModel,
    private val editionId: String,
    private val filters: List<FilterDto>
) {
    suspend fun load() {
        viewModel.isLoading.value = true
        val filterMap = filters.encodeQueryMap()

        when (val result = viewModel.classificationRepository.getClassification(editionId, filterMap, false)) {
            is Async.Success -> {
                val classification = result.value
                // State is reset before the classification is assigned, so whatever clearState
                // resets cannot wipe out the new value.
                viewModel.clearState()
                viewModel.isLoading.value = false
                viewModel.showEmptyState.value = false
                viewModel.classification.value = classification
            }
            is Async.Failure -> {
                viewModel.isLoading.value = false
                viewModel.clearState()
                viewModel.showEmptyState.value = result.value is AppError.ClientError
            }
        }
    }
}
