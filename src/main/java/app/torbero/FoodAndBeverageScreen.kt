/*
 * A Compose screen that shows a web view built from a token fetched by FoodAndBeverageViewModel,
 * or an error view with retry when the fetch fails or gives no usable token. Each recomposition
 * reads responseState. A success with a nonempty token builds the purchase url from session config
 * and passes it to FoodAndBeverageWebView, while a failure shows its error. A progress bar
 * overlays the content while loading. An exclusive-content warning with login and register actions
 * appears when the session has no account name.
 */
package app.torbero

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.async.Async as Result
import app.content.displayExclusiveContentWarning
import app.theme.MakerTheme
import app.ui.components.ProgressBarModule
import ui.error.ErrorView

@Composable
fun FoodAndBeverageScreen(
    telemetry: AnalyticsTracker,
    viewModel: FoodAndBeverageViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    val url = remember { mutableStateOf("") }

    Scaffold(
        containerColor = MakerTheme.LocalDesignSystem.current.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        val session = viewModel.session

        when (val response = viewModel.responseState.value.response) {
            is Result.Success -> {
                when (val data = response.value) {
                    // The view model sets loading with a Success(null) response while fetching, so
                    // the loading check keeps the retry view hidden and only the progress bar
                    // shows until a result arrives.
                    null -> {
                        if (!viewModel.responseState.value.loading) {
                            ErrorView(onRetry = { viewModel.fetchZigToken() })
                        }
                    }
                    else -> {
                        if (data.token.isNotEmpty()) {
                            // The url state is written during composition and is built as the
                            // purchase base url, a slash, the store slug, then /user with the
                            // token as the t query parameter.
                            url.value = with(session.config) {
                                "$zigPurchasePageBaseUrl/$zigSlugStore/user?t=${data.token}"
                            }

                            FoodAndBeverageWebView(webUrl = url.value, onBack = onBack)
                        } else {
                            ErrorView(onRetry = { viewModel.fetchZigToken() })
                        }
                    }
                }
            }

            is Result.Failure -> {
                ErrorView(
                    error = response.error,
                    onRetry = { viewModel.fetchZigToken() }
                )
            }
        }

        if (viewModel.responseState.value.loading) {
            ProgressBarModule(
                color2 = MakerTheme.LocalDesignSystem.current.background
            )
        }

        // The `!= true` comparison shows the warning when accountDetails is null, its name is
        // null, or the name is an empty string.
        if (session.accountDetails?.name?.isNotEmpty() != true) {
            displayExclusiveContentWarning(
                config = session.config,
                onLoginClick = onLoginClick,
                onRegisterClick = onRegisterClick,
                telemetry = telemetry
            )
        }
    }
}
