/*
 * Renders a page preview, picked by navigation arguments, inside a PreviewAppDrawer. When the hash
 * argument changes, it resets the view model and launches PagePreviewLoader on the view model's
 * scope. The resulting uiState then decides what is drawn: a progress bar while loading, the
 * themed page content on success, or an error view. The theme palette comes from the session
 * config when the view model reports default branding and from the fetched branding otherwise.
 * Remembered expansion state and the drawer and bottom bar slots are handed to
 * PreviewAppScreenContent.
 */
package app.preview

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.async.Async
import app.login.LoginManager
import app.navigation.PreviewArgs
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.colors.ThemeColors
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

@Composable
fun PreviewAppScreen(
    telemetry: AnalyticsTracker,
    viewModel: PreviewAppViewModel = hiltViewModel(),
    params: PreviewArgs?,
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    onDismiss:() -> Unit,
    startService:() -> Unit,
    navController:NavController
) {
    val scrollState = rememberScrollState()
    val id = params?.id
    val hash = params?.hash

    // Without both an id and a hash nothing is drawn and no load starts, because the effect below
    // sits after this return.
    if (id.isNullOrEmpty() || hash.isNullOrEmpty()) {
        return
    }
    // The map survives recomposition and is passed to PreviewAppScreenContent together with the
    // two slots below.
    var expandedItems = remember { mutableStateMapOf<String, Boolean>() }
    // Each slot starts as an empty composable rather than null and is handed over as a
    // MutableState holder.
    var drawerContent:MutableState<(@Composable () -> Unit)?> = remember { mutableStateOf ({})}
    var bottomBarContent:MutableState<(@Composable () -> Unit)?> = remember { mutableStateOf ({})}

    // Keyed on the hash, so reset and reload run on first composition and again only when the hash
    // changes, not on every recomposition.
    LaunchedEffect(params?.hash) {
        viewModel.reset()
        // Launched on viewModelScope rather than the effect's scope, so leaving composition does
        // not cancel a fetch already under way.
        viewModel.viewModelScope.launch {
            PagePreviewLoader(viewModel, id, hash).load()
        }
        // Analytics is opted out each time a preview load starts.
        telemetry.setOptedOut(true)
    }
    PreviewAppDrawer(
        onDismiss = onDismiss
    ) {
        // The progress bar is drawn in addition to whichever pagePreviewInfo branch below matches,
        // not instead of it.
        if (viewModel.uiState.value.loading) {
            ProgressBarModule()
        }
        when (val previewInfo = viewModel.uiState.value.pagePreviewInfo) {
            is Async.Success -> {
                val data = previewInfo.value
                val hasMetData = viewModel.usesDefaultBranding()
                // A success with null data draws nothing beyond the drawer and any progress bar.
                if (data != null) {
                    // Only render the preview when at least one page has something to show
                    if (data.grids.isNotEmpty() && data.grids.any { it.modules.isNotEmpty() || it.tabs.isNotEmpty() }) {
                        // When usesDefaultBranding is false, palettes come from
                        // viewModel.branding, so a null branding leaves them null and the theme
                        // falls back to LIGHT. Corners, shadows, icon set and colors always come
                        // from session.config, and missing colors become an all-null ThemeColors.
                        MakerTheme(
                            themeMode = if (hasMetData) viewModel.session.config.theme else viewModel.branding?.theme
                                ?: ThemeMode.LIGHT,
                            brandPalette = if (hasMetData) viewModel.session.config.brandPrimary else viewModel.branding?.brandPrimary,
                            brandSecondary = if (hasMetData) viewModel.session.config.brandSecondary else viewModel.branding?.brandSecondary,
                            accentPalette = if (hasMetData) viewModel.session.config.brandTertiary else viewModel.branding?.brandTertiary,
                            brandNeutral = if (hasMetData) viewModel.session.config.brandNeutral else viewModel.branding?.brandNeutral,
                            brandCorners = viewModel.session.config.brandCorners,
                            brandShadows = viewModel.session.config.brandShadows,
                            brandIconSet = viewModel.session.config.brandIconSet,
                            themeColors = viewModel.session.config.color ?: ThemeColors(null, null, null, null)
                        ) {
                            // PreviewAppScreenContent returns a composable lambda, which is
                            // invoked here inside the theme.
                            PreviewAppScreenContent(
                                viewModel,
                                scrollState,
                                data,
                                telemetry,
                                id,
                                hash,
                                navController,
                                expandedItems,
                                loginManager,
                                snackbarHostState,
                                startService,
                                bottomBarContent,
                                drawerContent
                            ).invoke()
                        }
                    } else {
                        // A success whose grids are empty, or have no modules or tabs, gets the
                        // generic error text.
                        PreviewAppErrorView(
                            title = stringResource(id = R.string.preview_error_title),
                            text = stringResource(id = R.string.preview_error_description)
                        )
                    }
                }
            }

            is Async.Failure -> {
                // The failure message is compared with the EXPIRED_QR type to pick the
                // expired-code text; any other message gets the generic error.
                if (previewInfo.value.message == PreviewErrorType.EXPIRED_QR.type) {
                    PreviewAppErrorView(
                        title = stringResource(id = R.string.preview_expired_code_title),
                        text = stringResource(id = R.string.preview_expired_code_description)
                    )
                } else {
                    PreviewAppErrorView(
                        title = stringResource(id = R.string.preview_error_title),
                        text = stringResource(id = R.string.preview_error_description)
                    )
                }
            }
        }
    }
}
