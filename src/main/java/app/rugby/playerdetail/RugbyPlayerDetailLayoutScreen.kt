/*
 * Builds the rugby player detail screen by holding the UI state for the competition sheet, the
 * selected competition, the expanded sections, the scroll position and a dialog flag, then drawing
 * a Scaffold inside MakerTheme. The top bar gets the sheet flag and the selected id so it can open
 * the sheet. The content gets the same selected id, so a pick made in the sheet reaches the
 * content through shared MutableState. Theme values come from either the app configuration or the
 * view model branding, chosen by useAppTheme on every recomposition.
 */
package app.rugby.playerdetail

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.content.model.SelectorOption
import app.login.LoginManager
import app.theme.LocalDesignSystem
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.colors.ThemeColors
import app.ui.components.bottomSheetSelector
import com.weldaria.maker.common.R

/**
 * Pantalla de detalle de jugador de rugby.
 *
 * Muestra el selector de competiciones en un bottom sheet cuando esta abierto y
 * aplica el tema de la configuracion de la app o el del branding del view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RugbyPlayerDetailLayoutScreen(
    viewModel: RugbyPlayerDetailViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    telemetry: AnalyticsTracker,
    navController: NavController,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit,
    onBackPressed: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit
) {
    val context = LocalContext.current
    // rememberSaveable keeps the open flag across configuration changes, while the states below
    // use plain remember and reset to their defaults at those points.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val expandedSections = remember { mutableStateMapOf<String, Boolean>() }
    // An empty string means no competition has been picked yet, and it is passed to the selector
    // as the current selection.
    val selectedCompetitionId = remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    val showDialog = remember { mutableStateOf(false) }

    if (showBottomSheet.value) {
        // The sheet is drawn only when there is at least one competition, so with a null or empty
        // list showBottomSheet can be true while nothing appears.
        if (!viewModel.competitions.value.isNullOrEmpty()) {
            // Opciones del selector a partir de las competiciones
            val options = viewModel.competitions.value?.map { item ->
                val competition = item.competition
                val details = competition.image
                // An empty image url is passed as null rather than "", so an option whose url is
                // "" gets a null image.
                SelectorOption(
                    competition.id,
                    details?.url?.ifEmpty { null },
                    competition.name
                )
            } ?: emptyList()
            // The dismiss callback copies the sheet's visibility into showBottomSheet. The select
            // callback closes the sheet and then stores the chosen id.
            bottomSheetSelector(
                options,
                stringResource(R.string.ch_competition_sheet_title),
                "",
                true,
                stringResource(R.string.ch_selector_sheet_button),
                selectedCompetitionId.value,
                false,
                sheetState,
                { showBottomSheet.value = it },
                { competitionId ->
                    showBottomSheet.value = false
                    // Writing this shared state makes both the top bar and the content recompose
                    // with the new competition.
                    selectedCompetitionId.value = competitionId
                }
            )
        }
    }

    // Tema de la app o del branding segun el estado del view model
    val appConfig = viewModel.appConfig
    // Comparing with true treats a null useAppTheme as false, so branding is used. If branding is
    // also null, the mode is LIGHT and the brand colours below are null.
    val themeMode = if (viewModel.useAppTheme.value == true) {
        appConfig.style.themeMode
    } else {
        viewModel.branding?.themeMode ?: ThemeMode.LIGHT
    }
    val brandPrimary = if (viewModel.useAppTheme.value == true) {
        appConfig.style.brandPrimary
    } else {
        viewModel.branding?.brandPrimary
    }
    val brandSecondary = if (viewModel.useAppTheme.value == true) {
        appConfig.style.brandSecondary
    } else {
        viewModel.branding?.brandSecondary
    }
    val brandTertiary = if (viewModel.useAppTheme.value == true) {
        appConfig.style.brandTertiary
    } else {
        viewModel.branding?.brandTertiary
    }
    val brandNeutral = if (viewModel.useAppTheme.value == true) {
        appConfig.style.brandNeutral
    } else {
        viewModel.branding?.brandNeutral
    }
    // Corners, shadows, icon set and colours always come from the app configuration, whatever
    // useAppTheme holds.
    val style = appConfig.style
    val brandCorners = style.brandCorners
    val brandShadows = style.brandShadows
    val brandIconSet = style.brandIconSet
    // When the configuration has no colours, a ThemeColors with all four values null is used
    // instead.
    val themeColors = style.colors ?: ThemeColors(null, null, null, null)

    MakerTheme(
        themeMode,
        brandPrimary,
        brandSecondary,
        brandTertiary,
        brandNeutral,
        brandCorners,
        brandShadows,
        brandIconSet,
        themeColors
    ) {
        // Zero content insets stop the Scaffold from adding system bar space to paddingValues, so
        // that padding covers only what the Scaffold bars take.
        val insets = WindowInsets(0, 0, 0, 0)
        // Read inside MakerTheme so the background colour comes from the theme set just above.
        val designSystem = LocalDesignSystem.current
        Scaffold(
            topBar = {
                RugbyPlayerDetailTopBar(
                    viewModel,
                    sheetState,
                    showBottomSheet,
                    onBackPressed,
                    selectedCompetitionId
                )
            },
            containerColor = designSystem.background,
            contentWindowInsets = insets
        ) { paddingValues ->
            RugbyPlayerDetailContent(
                paddingValues,
                viewModel,
                selectedCompetitionId,
                scrollState,
                context,
                onClickRelatedContent,
                expandedSections,
                loginManager,
                telemetry,
                navController,
                snackbarHostState,
                startService,
                onLoginClick,
                showDialog
            )
        }
    }
}
