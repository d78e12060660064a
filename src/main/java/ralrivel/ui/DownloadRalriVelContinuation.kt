/*
 * Downloads a pass through the repository and publishes the outcome in downloadState, after first
 * setting a loading state.
 */
package ralrivel.ui

import app.repository.AppError
import app.async.Async as Result
import ralrivel.ui.RalriVelViewModel.DownloadState

internal suspend fun RalriVelViewModel.downloadRalriVel(passId: String) {
    downloadState.value = DownloadState(isLoading = true)
    val result = ralriVelRepository.download(passId)
    when (result) {
        is Result.Success -> {}
        is Result.Failure -> {
            // Only a ParseError triggers setLoading(true); other failures and successes go
            // straight to the final state update.
            when (result.error) {
                is AppError.ParseError -> setLoading(true)
                else -> {}
            }
        }
    }
    downloadState.value = DownloadState(result = result)
}
