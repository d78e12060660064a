/*
 * Loads a pass's personal data from personalDataSource after setting loadingState, then publishes
 * the whole result in personalDataResultState.
 */
package ralrivel.ui

import app.repository.AppError
import app.async.Async as Result
import ralrivel.ui.RalriVelViewModel.LoadingState
import ralrivel.ui.RalriVelViewModel.PersonalDataResultState

internal suspend fun RalriVelViewModel.getRalriVelPersonalData(passId: String) {
    loadingState.value = LoadingState(isLoading = true)
    val result = personalDataSource.getPersonalData(passId)
    when (result) {
        is Result.Success -> {}
        is Result.Failure -> {
            // Only ParseError failures also call setLoading(true) before the result is stored.
            when (result.error) {
                is AppError.ParseError -> setLoading(true)
                else -> {}
            }
        }
    }

    personalDataResultState.value = PersonalDataResultState(result = result)
}
