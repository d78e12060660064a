/*
 * Shows a news preview fetched by id and hash. It starts the load once per hash and shows a
 * full-screen progress bar while loading. It then renders the news in a drawer or shows an error
 * view. State comes from the view model's newsDetailState and campaignState, and reading them here
 * makes the screen recompose when they change.
 */
package preview2

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.state.Placeholder
import app.ui.components.ProgressBarFullScreen
import app.async.Async
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import app.preview.PreviewAppErrorView as ErrorModule

@Composable
fun PreviewNewsDetailScreen(
    viewModel: PreviewNewsDetailViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    newsId: String,
    hash: String,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit
) {
    // Keyed on hash only, so a new newsId with the same hash does not refetch. The load runs in
    // viewModelScope, so it keeps going if this effect is cancelled when the screen leaves
    // composition.
    LaunchedEffect(hash) {
        viewModel.viewModelScope.launch {
            viewModel.getNewsDetailPreview(newsId, hash)
        }
        // Runs right after the launch, not after the load finishes, because launch returns at
        // once.
        telemetry.setOptedOut(true)
    }

    // Drawn alongside the when below. While loading, the state holds Success(null), so no drawer
    // appears under the bar.
    if (viewModel.newsDetailState.value.loading) {
        ProgressBarFullScreen()
    }

    val newPreviewInfo = viewModel.newsDetailState.value.newPreviewInfo
    when (newPreviewInfo) {
        is Async.Success -> {
            val newsData = newPreviewInfo.value
            val campaign = viewModel.campaignState.value.campaign
            // A null news value, as in the initial Success(null) state, renders nothing.
            newsData?.let { aNewsData ->
                PreviewNewsDetailDrawer(
                    telemetry = telemetry,
                    snackbarHostState = snackbarHostState,
                    news = aNewsData,
                    campaign = campaign,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    onClickToGalleryDetail = { },
                    onClickToVideoDetail = { }
                )
            }
        }

        is Async.Failure -> {
            // Only a message equal to the EXPIRED_QR type gets the expired-code texts.
            // ID_NOT_VALID and every other failure get the generic error texts.
            if (newPreviewInfo.error.message == PreviewNewsDetailError.EXPIRED_QR.type) {
                ErrorModule(
                    stringResource(R.string.preview_expired_code_title),
                    stringResource(R.string.preview_expired_code_description)
                )
            } else {
                ErrorModule(
                    stringResource(R.string.preview_error_title),
                    stringResource(R.string.preview_error_description)
                )
            }
        }
    }
}
