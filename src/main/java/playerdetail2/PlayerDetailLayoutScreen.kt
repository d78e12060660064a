/*
 * Renders a player detail screen whose data comes entirely from the view model: the body's first
 * composition starts loading the player and the competition list, and the body then switches on
 * playerInfoStatus between a spinner, MainLayout and an error layout with retry. The colours come
 * from the session, or from the view model's default config when the API reports an error.
 * selectedCompetition is shared state: an effect fills it from the competition flagged as
 * selected, the bottom sheet overwrites it when the user picks one, and the top-bar chip displays
 * it. Each change of competition calls getCurrentEdition inside viewModelScope, and a separate
 * effect logs a screen view whenever the player info changes.
 */
package playerdetail2

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.content.model.SelectorOption
import app.login.LoginManager
import tracking.Destination
import app.network.ServiceStatus
import app.theme.DesignTokens
import app.theme.MakerBrandUserTheme
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.colors.ThemeColors
import app.ui.components.AllServiceErrorLayout
import app.ui.components.ChipSize
import app.ui.components.ChipType
import app.ui.components.EdgeToEdgeTopAppBarIcon
import app.ui.components.FullScreenLoading
import app.ui.components.MakerChip
import app.ui.components.bottomSheetSelector
import app.ui.icons.MakerIcon
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

/**
 * Most parameters are only forwarded to MainLayout; startService reaches it as isULTLogged, and
 * content defaults to a no-op wrapper.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerDetailLayoutScreen(
    telemetry: AnalyticsTracker,
    viewModel: PlayerDetailLayoutViewModel = hiltViewModel(),
    isCompact: Boolean,
    onBackPressed: () -> Unit,
    onClickRelatedContent: (url: String, photoGallery: String) -> Unit,
    onPlayerClick: (player: String) -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    content: (@Composable () -> Unit) -> Unit = {},
    startService: () -> Unit,
) {
    // Saveable, so an open selector sheet stays open after recreation; the other flags below are
    // plain remember and reset to their defaults.
    val isSheetExpanded = rememberSaveable { mutableStateOf(value = false) }
    // Chip text and the key passed to getCurrentEdition; the effect writes a nickname or name
    // here, while a sheet pick writes the option id (shortName or slug).
    val selectedCompetition = remember { mutableStateOf(value = "") }
    // Not read in this function; it is handed to MainLayout.
    val isSheetVisible = remember { mutableStateOf(value = false) }
    // Section key to expanded flag, kept at this level so it outlives recompositions of
    // MainLayout.
    val expandedSections = remember { mutableStateMapOf<String, Boolean>() }
    val context = LocalContext.current
    // Remembered per density. skipPartiallyExpanded = true makes the
    // selector open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // Keyed on the items value itself, so the effect restarts only when getItems returns an
    // unequal list.
    LaunchedEffect(key1 = viewModel.getItems()) {
        val selected = viewModel.getItems()
            ?.firstOrNull { it.competition.isSelected }
            ?.competition

        // Nickname first, then name; a selected competition with nickname "" and name "Liga" gives
        // "Liga", and no selected item gives "".
        val competitionId = selected?.nickname.orEmpty().ifEmpty { selected?.name.orEmpty() }
        selectedCompetition.value = competitionId

        // An empty id means there is nothing to fetch, so no edition request is made.
        if (selectedCompetition.value.isNotEmpty()) {
            // Launched in viewModelScope, so the request is not cancelled when this effect
            // restarts or the screen leaves composition.
            viewModel.viewModelScope.launch {
                viewModel.getCurrentEdition(competitionId = competitionId)
            }
        }
    }

     // Runs again each time the player info changes, so every distinct load sends one more
     // tracking event.
     LaunchedEffect(key1 = viewModel.getPlayerInfo()) {
        // Falls back from nickname to name to "n/a"; null player info also gives "n/a".
        val name =
            viewModel.getPlayerInfo()?.nickname?.ifEmpty { viewModel.getPlayerInfo()?.name.orEmpty().ifEmpty { "n/a" } }
                ?: "n/a"
        telemetry.track(
            hierarchy = AnalyticsEventBuilder(Destination.PLAYERS_SLUG)
                .addLevel(level = name, slug = ""),
            content = null
        )
    }

    // The sheet exists only while the flag is true; the chip sets it and dismissal or a selection
    // clears it.
    if (isSheetExpanded.value) {
        val competitionsList = viewModel.getItems()
        val outOfSeason = stringResource(id = R.string.ch_competition_sheet_title)
        val noCompetition = stringResource(id = R.string.ch_selector_sheet_button)

        // With a null or empty list nothing is drawn even if the flag is true; the chip is hidden
        // in that case anyway.
        if (competitionsList?.isNotEmpty() == true) {
            val selectorOptions = competitionsList.map { item ->
                val comp = item.competition
                // The label prefers nickname, the image prefers the xsmall thumbnail over xlarge,
                // and the id is shortName unless it is null or empty, in which case it is slug.
                SelectorOption(
                    label = comp.nickname.ifEmpty { comp.name },
                    image = comp.image?.thumbnail?.xsmall ?: comp.image?.thumbnail?.xlarge,
                    id = comp.shortName?.ifEmpty { comp.slug } ?: comp.slug,
                    subLabel = ""
                )
            }

            // The dismiss lambda is remembered so the same instance is passed on every
            // recomposition; a selection closes the sheet before starting the edition fetch.
            bottomSheetSelector(
                items = selectorOptions,
                sheetTitle = outOfSeason,
                subtitle = "",
                hasSubtitle = true,
                buttonTextLabel = noCompetition,
                selectedItems = selectedCompetition.value,
                isSelection = false,
                sheetState = sheetState,
                onDismissRequest = remember { { isExpanded -> isSheetExpanded.value = isExpanded } },
                onItemsSelected = { selectedKey ->
                    isSheetExpanded.value = false
                    selectedCompetition.value = selectedKey
                    viewModel.viewModelScope.launch { viewModel.getCurrentEdition(selectedKey) }
                })
        }
    }


    // A null error flag counts as no error.
    val hasError = viewModel.getHasError()
    val isApiError = hasError == true

    // The default config is the fallback source; the session config may be null.
    val defaultConfig = viewModel.session.config
    val sessionConfig = viewModel.getSession()

    // Extracted brand/theme data from session or fallback.
    val themeMode = if (isApiError) defaultConfig.theme else (sessionConfig?.theme ?: ThemeMode.LIGHT)
    // Outside the error state these brand values come from the session and may be null when it is
    // missing; only themeMode has its own LIGHT fallback.
    val brandPrimary = if (isApiError) defaultConfig.brandPrimary else sessionConfig?.brandPrimary
    val brandSecondary = if (isApiError) defaultConfig.brandSecondary else sessionConfig?.brandSecondary
    val brandTertiary = if (isApiError) defaultConfig.brandTertiary else sessionConfig?.brandTertiary
    val brandNeutral = if (isApiError) defaultConfig.brandNeutral else sessionConfig?.brandNeutral
    // Corners, shadows, icon set and colours always come from the default config, whatever the
    // error state.
    val brandCorners = defaultConfig.brandCorners
    val brandShadows = defaultConfig.brandShadows
    val brandIconSet = defaultConfig.brandIconSet
    // An all-null ThemeColors stands in when the config has no colour set.
    val themeColors = defaultConfig.color ?: ThemeColors(null, null, null, null)

    MakerTheme(
        themeMode = themeMode,
        brandPalette = brandPrimary,
        brandSecondary = brandSecondary,
        accentPalette = brandTertiary,
        brandNeutral = brandNeutral,
        brandCorners = brandCorners,
        brandShadows = brandShadows,
        brandIconSet = brandIconSet,
        themeColors = themeColors
    ) {
        // Built inside the theme so it picks up its tokens; the scroll state is remembered within
        // this lambda.
        val playerDetailTopBar: @Composable () -> Unit = {
            val topAppBarState = rememberTopAppBarState()
            val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(state = topAppBarState)

            val playerData = if( viewModel.playerInfoStatus.value == ServiceStatus.LOADING) null else viewModel.getPlayerInfo()
            val playerInfo = playerData?.nickname?.ifEmpty { playerData.name } ?: "---"
            val compInfo = viewModel.getCurrentSeason()?.competition?.let { competition ->
                competition.nickname.ifEmpty { competition.name }
            } ?: "---"

            val captionTitle = "$playerInfo | $compInfo"
            MediumTopAppBar(
                title = {
                    Text(
                        text = captionTitle,
                        style = DesignTokens.typography.bodyLargeRegular,
                        color = DesignTokens.colorTokens.content.primaryOnLight,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                navigationIcon = {
                    EdgeToEdgeTopAppBarIcon(
                        icon = DesignTokens.icons.arrowLeft,
                        onClick = onBackPressed
                    )
                },
                scrollBehavior = scrollBehavior,
                actions = {
                    val items = viewModel.getItems()
                    if (viewModel.getCurrentSeason() != null && items?.isNotEmpty() == true) {
                        // Shown only when both a current season and a non-empty list exist;
                        // without a selection it shows the sheet title string.
                        MakerChip(
                            text = selectedCompetition.value.ifEmpty { stringResource(id = R.string.ch_competition_sheet_title).orEmpty() },
                            chipType = ChipType.FILLED,
                            chipSize = ChipSize.Sm,
                            trailingIcon = MakerIcon.TrayArrowUp,
                            onClick = {
                                isSheetExpanded.value = true
                            }
                        )
                    }
                },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = DesignTokens.colorTokens.core.bar,
                    scrolledContainerColor = DesignTokens.colorTokens.core.surface200
                )
            )
        }
        // Zero content insets mean only the top bar's height pads the body; no system bar padding
        // is added here.
        Scaffold(
            topBar = playerDetailTopBar,
            containerColor = DesignTokens.colorTokens.core.surface100,
            contentWindowInsets = WindowInsets(left = 0, top = 0, right = 0, bottom = 0),
            content = { scaffoldPadding ->
                MakerBrandUserTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues = scaffoldPadding)
                    ) {
                        // The Unit key runs the load once each time this Box enters composition,
                        // not on every recomposition.
                        LaunchedEffect(Unit) {
                            viewModel.getPlayerInfoAndCompetitionList(nickname = viewModel.nickname)
                        }

                        Column(
                            modifier = Modifier.background(
                                if (isSystemInDarkTheme()) {
                                    // In dark mode, wide layouts use surface200 to set the panel
                                    // apart; in light mode both layouts use surface100.
                                    if (isCompact) DesignTokens.colorTokens.core.surface100
                                    else DesignTokens.colorTokens.core.surface200
                                } else DesignTokens.colorTokens.core.surface100,
                                if (isCompact) RoundedCornerShape(0.dp) else RoundedCornerShape(
                                    topStart = 24.dp,
                                    topEnd = 24.dp
                                )
                            )
                        ) {
                            // Statuses other than these three draw nothing inside the column.
                            when (viewModel.playerInfoStatus.value) {
                                ServiceStatus.LOADING -> FullScreenLoading()

                                ServiceStatus.SUCCESS -> {
                                    // startService reaches MainLayout under the name isULTLogged.
                                    MainLayout(
                                        viewModel = viewModel,
                                        onClickRelatedContent = onClickRelatedContent,
                                        onPlayerClick = onPlayerClick,
                                        expandedSections = expandedSections,
                                        snackbarHostState = snackbarHostState,
                                        isSheetVisible = isSheetVisible,
                                        onLoginClick = onLoginClick,
                                        loginManager = loginManager,
                                        telemetry = telemetry,
                                        navController = navController,
                                        isULTLogged = startService,
                                        isCompact = isCompact,
                                        content = content,
                                    )
                                }

                                // Retry repeats the same load that the launch effect started.
                                ServiceStatus.FAIL -> AllServiceErrorLayout(refetch = {
                                    viewModel.getPlayerInfoAndCompetitionList(viewModel.nickname)
                                })

                                else -> {}
                            }
                        }
                    }
                }
            }
        )
    }

}
