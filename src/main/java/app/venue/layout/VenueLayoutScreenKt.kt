/*
 * Composable venue screen that starts one venue load, picks theme inputs, and hands the body to
 * VenueLayoutContent2 inside a themed Scaffold. When viewModel.getEnabled() is true, the theme
 * mode and the four brand colours come from response.config. Otherwise they come from
 * viewModel.layout, and the theme falls back to LIGHT. Corners, shadows, icon set and colour
 * tokens always come from the config. The view model supplies the flags that decide whether the
 * full-screen spinner and the top bar appear. It also supplies the data the body shows.
 */
package app.venue.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login.LoginManager
import app.state.Placeholder
import app.theme.LocalDesignSystem
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.components.ProgressBarFullScreen
import app.ui.colors.ThemeColors
import topappbar.RalriVelTopBar

@Composable
fun venueLayoutScreen(telemetry: AnalyticsTracker,
                      navController: NavController,
                      viewModel: VenueLayoutViewModel = hiltViewModel(),
                      snackbarHostState: SnackbarHostState,
                      onBack: () -> Unit, loginManager: LoginManager,
                      onLoginClick: () -> Unit,
                      startService: () -> Unit,

                      ) {

    val moduleStates = remember { mutableStateMapOf<String, Placeholder>() }

    // The spinner shows only while busy and before initialized is set. It is emitted before the
    // themed scaffold, so it does not replace it.
    if(viewModel.busy.value && !viewModel.initialized){
        ProgressBarFullScreen()
    }

    val scrollState = rememberScrollState()
    // Keyed on Unit, so loadVenue runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadVenue()
    }
    val response = viewModel.response.config
    val data = viewModel.layout
    val enabled = viewModel.getEnabled()

    // Example: with enabled false and layout null, theme is LIGHT and primary through neutral are
    // all null, leaving MakerTheme to handle missing brand colours.
    val theme = if(enabled) response.theme else (data?.theme?: ThemeMode.LIGHT)
    val primary = if(enabled) response.brandPrimary else (data?.brandPrimary)
    val secondary = if(enabled) response.brandSecondary else (data?.brandSecondary)
    val tertiary = if(enabled) response.brandTertiary else (data?.brandTertiary)
    val neutral = if(enabled) response.brandNeutral else (data?.brandNeutral)
    val corners = response.brandCorners
    val shadows = response.brandShadows
    val icons = response.brandIconSet
    // Without colour tokens in the config, four null values are passed rather than null itself.
    val colorTokens = response.color ?: ThemeColors(null,null,null, null)

    MakerTheme (theme, primary, secondary, tertiary, neutral, corners, shadows
        , icons, colorTokens)  {

        // Read inside MakerTheme so the design system reflects the theme inputs chosen above.
        val color = LocalDesignSystem.current

        Scaffold(topBar = {
            if (viewModel.loading.value) {
                RalriVelTopBar(
                    title = viewModel.query.value,
                    onBack = onBack,
                )
            }
        }, containerColor = color.background,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { innerPadding ->
            Box(modifier = Modifier.fillMaxSize().padding(bottom = innerPadding.calculateBottomPadding())
                .padding(top = innerPadding.calculateTopPadding()),
                contentAlignment = Alignment.TopStart) {
                   // Inner padding is already applied on the Box, so the body gets empty
                   // PaddingValues. It also gets a freshly remembered state map.
                   VenueLayoutContent2(viewModel, scrollState, remember { mutableStateMapOf() }, navController, telemetry,
                       loginManager, snackbarHostState, startService, onBack, PaddingValues(), onLoginClick)
            }

        }

    }
}
