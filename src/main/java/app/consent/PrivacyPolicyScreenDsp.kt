/*
 * A Compose screen that shows the privacy policy held by PrivacyPolicyViewModel, either embedded
 * in another flow or standalone. It logs a screen view once, picks padding and a top bar by mode,
 * then renders the view model's uiState. Success with content shows PrivacyPolicyContent, whose
 * confirm goes through viewModel.onConfirm. Failure shows a retryable error when embedded;
 * standalone, it calls onClickConfirm instead of showing an error.
 */
package app.consent

import app.async.Async
import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import analytics.AnalyticsTracker
import app.analytics.AnalyticsHierarchy
import app.theme.overrides.ProvideColorsOverrides
import topappbar.RalriVelTopBar
import ui.error.ErrorView

@Composable
fun PrivacyPolicyScreenDsp(
    snackbarHostState: SnackbarHostState,
    viewModel: PrivacyPolicyViewModel = hiltViewModel(),
    isEmbedded: Boolean = false,
    telemetry: AnalyticsTracker,
    navController: NavController,
    onClickConfirm: () -> Unit,
) {
    // Keyed on Unit, so the view is tracked once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        telemetry.track(
            AnalyticsHierarchy("privacy_policy"),
            null
        )
    }

    // Below Android 15 (VANILLA_ICE_CREAM), or when embedded, no padding is added. From that
    // version on, a standalone screen pads itself for the status and navigation bars.
    val containerModifier = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM || isEmbedded) {
        Modifier.padding(0.dp)
    } else {
        Modifier.padding(
            top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        )
    }

    Scaffold(
        modifier = containerModifier,
        contentWindowInsets = WindowInsets(0),
        containerColor = Theme.colors.background,
        topBar = {
            if (isEmbedded) {
                // Only the embedded mode gets a title bar with back navigation.
                RalriVelTopBar(
                    title = stringResource(R.string.privacy_policy),
                    onBack = { navController.popBackStack() },
                )
            } else {
                ProvideColorsOverrides(Theme.colorsOverrides) {
                    PrivacyPolicyDspTopBar()
                }
            }
        }
    ) { innerPadding ->
        val state = viewModel.uiState.value
        when (val result = state.privacyPolicy) {
            is Async.Success -> {
                // A Success holding a null value renders an empty body.
                result.value?.let { content ->
                    PrivacyPolicyContent(
                        content = content,
                        hasRequiredDspGroups = viewModel.dspConfig.hasRequiredDspGroups,
                        isEmbedded = isEmbedded,
                        canConfirm = viewModel.dspSettings.canConfirm,
                        navController = navController,
                        onClickConfirm = { viewModel.onConfirm(onClickConfirm) },
                        modifier = Modifier.padding(innerPadding)
                    )
                }
            }
            is Async.Failure -> {
                if (isEmbedded) {
                    // Retry relaunches LoadPrivacyPolicy on the same view model.
                    ErrorView(
                        error = result.error,
                        snackbarHostState = snackbarHostState,
                        onRetry = RefreshPrivacyPolicyAction(viewModel),
                    )
                } else {
                    // Keyed on result, so onClickConfirm fires once per distinct failure rather
                    // than on each recomposition.
                    LaunchedEffect(result) {
                        onClickConfirm()
                    }
                }
            }
        }
    }
}
