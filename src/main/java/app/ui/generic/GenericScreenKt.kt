/*
 * Renders a configurable page from GenericScreenViewModel's uiState. GenericScreen chooses between
 * a Scaffold with a top bar and bare content, ShowContent switches on the page's Async state and
 * applies the theme, and ShowPageContent lays out ads, plain or tabbed grids of modules,
 * pull-to-refresh, and the access-control and exclusive-content overlays. Modules push composables
 * upward through slot callbacks: header slots land in the top bar's actions, and footer slots of
 * untabbed modules go to gamStickyAdContent; both are dropped in the no-top-bar branch. Every
 * module on the page shares one expansion map keyed by moduleId and one scroll state.
 */
package app.ui.generic

import ads.ui.ShowAds
import analytics.AnalyticsTracker
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.async.Async
import app.domain.grid.AccessStatus
import app.domain.grid.ModuleSectionType
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.login.LoginManager
import app.repository.AppError
import app.theme.MakerTheme
import app.ui.colors.ThemeColors
import app.theme.ThemeMode
import app.theme.AppTheme
import app.theme.tabRowStyle
import app.format.parseHexColor
import app.content.ColorContrast
import app.content.PageLabels
import app.content.PreviewInfoCard
import app.content.displayExclusiveContentWarning
import ui.error.EmptyView
import ui.error.ErrorView
import app.ui.components.ProgressBarFullScreen
import app.ui.components.screenBackgroundColor
import app.ui.page.RestrictedAccessDialog
import app.ui.tabs.PreviewTabRow
import topappbar.RalriVelTopBar
import app.mapping3.DateUtils.parseDate
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericScreen(
  telemetry: AnalyticsTracker,
  navController: NavController,
  genericScreenViewModel: GenericScreenViewModel = hiltViewModel(),
  snackbarHostState: SnackbarHostState,
  loginManager: LoginManager,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
  startService: () -> Unit,
  gamStickyAdContent: (@Composable () -> Unit) -> Unit,
) {
  // Saveable flag that starts false through GenericScreenFlagInit, so it survives configuration
  // changes.
  val showError = rememberSaveable(init = GenericScreenFlagInit)

  // The full-screen progress bar appears only while the state reports loading and the view model's
  // isCurrentlyLoading flag is false, and it is emitted ahead of the page rather than instead of
  // it.
  if (genericScreenViewModel.uiState.value.isLoading && !genericScreenViewModel.isCurrentlyLoading) {
    ProgressBarFullScreen()
  }
  // Skipping the partially expanded stop makes the sheet open straight to full height; the state
  // is wrapped with the caller's snackbar host and passed to ShowContent only in the top-bar
  // branch.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val sheetScaffoldState = BottomSheetScaffoldState(
    bottomSheetState = sheetState,
    snackbarHostState = snackbarHostState
  )
  // Holders for composables that children publish; they start as empty lambdas, so nothing is
  // drawn until a child calls the matching handler.
  val contentHandler = remember { mutableStateOf<@Composable () -> Unit>({}) }
  // Whatever a module passes to its headerSlot is stored here and drawn as the top bar's actions,
  // and each call replaces the previous one.
  val sheetHandler = remember { mutableStateOf<@Composable () -> Unit>({}) }

  // hasTopBar is read from the view model on each composition and picks which of the two
  // ShowContent calls runs.
  if (genericScreenViewModel.hasTopBar) {
  // Zero content window insets keep system bars out of the padding passed on as values; the title
  // shown here is the one ShowContent writes into the view model.
  Scaffold(
    topBar = {
      RalriVelTopBar(
        title = genericScreenViewModel.title.value,
        actions = { sheetHandler.value() },
        items = genericScreenViewModel.actions.value,
        onBack = {
          navController.popBackStack()
        })
    },
    contentWindowInsets = WindowInsets(0, 0, 0, 0)
  ) { values ->
        ShowContent(
          telemetry = telemetry,
          navController = navController,
          genericScreenViewModel = genericScreenViewModel,
          snackbarHostState = snackbarHostState,
          loginManager = loginManager,
          onLoginClick = onLoginClick,
          onRegisterClick = onRegisterClick,
          startService = startService,
          contentHandler = { contentHandler.value = it },
          sheetHandler = { sheetHandler.value = it },
          topBarHandler = gamStickyAdContent,
          sheetScaffoldState,
          values,
        )
      }
  } else {
    // Only the first eight arguments are passed, so the three handlers fall back to the no-op
    // objects and padding is null, which discards module header and footer slot content.
    ShowContent(
      telemetry = telemetry,
      navController = navController,
      genericScreenViewModel = genericScreenViewModel,
      snackbarHostState = snackbarHostState,
      loginManager = loginManager,
      onLoginClick = onLoginClick,
      onRegisterClick = onRegisterClick,
      startService = startService
    )
  }
}

/**
 * On a successful page this writes the display title into the view model during composition and
 * wraps ShowPageContent in MakerTheme, and on failure it shows the error with reload as the retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowContent(
  telemetry: AnalyticsTracker,
  navController: NavController,
  genericScreenViewModel: GenericScreenViewModel,
  snackbarHostState: SnackbarHostState,
  loginManager: LoginManager,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
  startService: () -> Unit,
  contentHandler: (@Composable () -> Unit) -> Unit = NoOpContentHandler,
  sheetHandler: (@Composable () -> Unit) -> Unit = NoOpSheetHandler,
  topBarHandler: (@Composable () -> Unit) -> Unit = NoOpTopBarHandler,
  sheetScaffoldState: BottomSheetScaffoldState? = null,
  values: PaddingValues? = null,
) {
  // Expansion flags keyed by moduleId; because they are remembered here, they outlive page reloads
  // as long as ShowContent stays composed.
  val expandedStates = remember { mutableStateMapOf<String, Boolean>() }
  // One scroll state for the page column, also passed to every module.
  val scroll = rememberScrollState()
  // Only Success and Failure are matched, and any other state draws nothing here.
  when (val pageAsync = genericScreenViewModel.uiState.value.page) {
    is Async.Success -> {
      val page = pageAsync.value

      // A successful load with a null page draws nothing.
      if (page != null) {
        // The top bar in GenericScreen reads this title, and hideTitle gives an empty string
        // instead of the page name.
        if (page.hideTitle) {
          genericScreenViewModel.title.value = ""
        } else {
          genericScreenViewModel.title.value = page.name
        }
        // Each theme part comes from the app config when usesAppBranding is true, otherwise from
        // branding. Missing branding gives LIGHT and null for the other parts.
        val appConfig = genericScreenViewModel.session.appConfig
        val branding = genericScreenViewModel.branding
        val useApp = genericScreenViewModel.usesAppBranding()
        // Corners, shadows, icons and colour overrides always come from the app config, whatever
        // the branding. Missing overrides become a ThemeColors of four nulls.
        MakerTheme(
          if (useApp) appConfig.theme else branding?.theme ?: ThemeMode.LIGHT,
          if (useApp) appConfig.brandPrimary else branding?.brandPrimary,
          if (useApp) appConfig.brandSecondary else branding?.brandSecondary,
          if (useApp) appConfig.brandTertiary else branding?.brandTertiary,
          if (useApp) appConfig.brandNeutral else branding?.brandNeutral,
          appConfig.brandCorners,
          appConfig.brandShadows,
          appConfig.brandIconSet,
          appConfig.color ?: ThemeColors(null, null, null, null),
          content = {
            ShowPageContent(
              page = page,
              values = values,
              expandedStates = expandedStates,
              telemetry = telemetry,
              navController = navController,
              loginManager = loginManager,
              genericScreenViewModel = genericScreenViewModel,
              scroll = scroll,
              snackbarHostState = snackbarHostState,
              startService = startService,
              sheetHandler = sheetHandler,
              topBarHandler = topBarHandler,
              onLoginClick = onLoginClick,
              onRegisterClick = onRegisterClick,
            )
          })
      }
    }

    is Async.Failure -> {
      // Failure shows the carried error, and retry calls reload.
      ErrorView(pageAsync.value) { genericScreenViewModel.reload() }
    }
  }
}

/**
 * Everything sits in a Box aligned to the top start, so the banner, access dialog and
 * exclusive-content warning emitted after the main column draw over it. The error check takes
 * precedence over the empty check, and either one replaces the whole layout, overlays included.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
private fun ShowPageContent(
  page: PageConfig,
  values: PaddingValues?,
  expandedStates: MutableMap<String, Boolean>,
  telemetry: AnalyticsTracker,
  navController: NavController,
  loginManager: LoginManager,
  genericScreenViewModel: GenericScreenViewModel,
  scroll: ScrollState,
  snackbarHostState: SnackbarHostState,
  startService: () -> Unit,
  sheetHandler: (@Composable () -> Unit) -> Unit,
  topBarHandler: (@Composable () -> Unit) -> Unit,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
) {
    // Padding comes from the Scaffold when present and is zero otherwise; the refresh indicator
    // follows uiState's loading flag, and a pull calls reload.
    Box(
      modifier = Modifier
        .background(screenBackgroundColor())
        .padding(values ?: PaddingValues())
        .pullRefresh(
          rememberPullRefreshState(
            genericScreenViewModel.uiState.value.isLoading,
            { genericScreenViewModel.reload() })
        ),
      contentAlignment = Alignment.TopStart
    ) {
      if (genericScreenViewModel.hasError()) {
        ErrorView(onRetry = { genericScreenViewModel.reload() })
      } else if (genericScreenViewModel.hasNoResults()) {
        EmptyView(stringResource(R.string.no_results_available))
      } else {
        val config = genericScreenViewModel.session
        val restriction = page.accessControl
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          // top ad
          ShowAds(navController = navController, bannerType = "top")

          // Because the padding comes after verticalScroll, it applies inside the scrolled
          // content, so the last module can scroll 38dp clear of the bottom.
          Column(
            modifier = Modifier
              .fillMaxSize()
              .background(screenBackgroundColor())
              .verticalScroll(scroll)
              .padding(bottom = 38.dp)
          ) {
            // Grids are shown only when some grid has modules or a first tab with modules
            if (page.grids.isNotEmpty() &&
              (page.grids.any { it.modules.isNotEmpty() } ||
                page.grids.any { it.tabs.firstOrNull()?.section?.modules?.isNotEmpty() == true })
            ) {
              // Keyed on Unit, the page view is tracked once each time this branch enters
              // composition, not on every recomposition or reload.
              LaunchedEffect(Unit) {
                genericScreenViewModel.trackPageView(telemetry, page)
              }
              // Each grid gets its own column, and a background hex that parseHexColor cannot read
              // falls back to transparent.
              page.grids.forEach { grid ->
                val backgroundHex = grid.gridConfig.colorConfig.backgroundColor
                // Text colour is resolved against the grid's config for the TEXT_STRONG role and
                // is used only by the tab row.
                val textColor = ColorContrast.resolveTextColor(grid.gridConfig, "TEXT_STRONG")
                Column(
                  modifier = Modifier
                    .background(parseHexColor(backgroundHex) ?: Color.Transparent),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start
                ) {
                  // A TAB grid with no tabs falls through to its plain module list, as does every
                  // other section type.
                  if (grid.sectionType == ModuleSectionType.TAB && grid.tabs.isNotEmpty()) {
                    // Each grid's pager starts on tab 0 and takes its page count from
                    // grid.tabs.size; the scope runs the animated jump when a tab is tapped.
                    val coroutineScope = rememberCoroutineScope()
                    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) {
                      grid.tabs.size
                    }
                    // The indicator colour is the brand primary only when ColorContrast accepts it
                    // against the grid background.
                    PreviewTabRow(
                      tabRowStyle(),
                      parseHexColor(backgroundHex),
                      textColor,
                      ColorContrast.colorIfContrastOk(AppTheme.colors.brand.primary, backgroundHex),
                    ) {
                      // A tab is selected when its index equals the pager's current page, and
                      // tapping it animates the pager to that page.
                      grid.tabs.forEachIndexed { index, tab ->
                        Tab(
                          selected = pagerState.currentPage == index,
                          onClick = {
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                          },
                          text = { Text(tab.label.name) }
                        )
                      }
                    }
                    // With swiping disabled, pages change only through tab taps. A tab whose
                    // section or module list is null renders an empty page, and tab modules get an
                    // empty footerSlot, so their footer content is dropped.
                    HorizontalPager(state = pagerState, userScrollEnabled = false) { pageIndex ->
                      grid.tabs[pageIndex].section?.modules?.forEach { module ->
                        ShowModule(
                          telemetry,
                          PageLabels.pageLabel(page),
                          config.appConfig,
                          page.metadataCollections,
                          navController,
                          loginManager,
                          module,
                          genericScreenViewModel.isCurrentlyLoading,
                          page.tabsConfig,
                          page,
                          snackbarHostState,
                          startService,
                          expandedStates[module.moduleId] ?: false,
                          isErrorOrEmptyModule = { genericScreenViewModel.onModuleClick(module, it) },
                          onNavigate = { id -> expandedStates[id] = !(expandedStates[id] ?: false) },
                          headerSlot = { sheetHandler(it) },
                          footerSlot = {},
                          onLoginClick = onLoginClick,
                          gridConfig = grid.gridConfig,
                          scrollState = scroll,
                        )
                      }
                    }
                  } else grid.modules.forEach { module ->
                    if (module.moduleType == ModuleType.WIDGET_CTA && expandedStates[module.moduleId] == null) {
                      // The first time a WIDGET_CTA module is composed, its key is seeded with
                      // false by a state-map write made during composition; other modules get a
                      // key only when onNavigate first toggles them.
                      expandedStates[module.moduleId] = false
                    }
                    // onNavigate flips the flag for whatever id it receives and reads a missing
                    // key as false, so an absent key becomes true and true becomes false.
                    ShowModule(
                      telemetry,
                      PageLabels.pageLabel(page),
                      config.appConfig,
                      page.metadataCollections,
                      navController,
                      loginManager,
                      module,
                      genericScreenViewModel.isCurrentlyLoading,
                      page.tabsConfig,
                      page,
                      snackbarHostState,
                      startService,
                      expandedStates[module.moduleId] ?: false,
                      isErrorOrEmptyModule = { genericScreenViewModel.onModuleClick(module, it) },
                      onNavigate = { id -> expandedStates[id] = !(expandedStates[id] ?: false) },
                      headerSlot = { sheetHandler(it) },
                      footerSlot = { topBarHandler(it) },
                      onLoginClick = onLoginClick,
                      gridConfig = grid.gridConfig,
                      scrollState = scroll,
                    )
                  }
                }
              }
              // Runs on first composition and again whenever the number of loaded modules changes;
              // for example, going from 3 to 4 triggers one more onModulesLoaded call.
              LaunchedEffect(genericScreenViewModel.loadedModules.size) {
                genericScreenViewModel.onModulesLoaded(page)
              }
            } else {
              // An empty date never expires. Otherwise parseDate must return a date, because !!
              // throws on null, and the page counts as expired when that date is at or before now
              // and accessControlActiveAfterExpired is false. For example, yesterday's date with
              // the flag false is expired, while with the flag true it is not and the banner below
              // appears.
              val isExpired = if (restriction.accessControlExpirationDate.length > 0) {
                val date = parseDate(restriction.accessControlExpirationDate)!!
                date <= Calendar.getInstance().time && !restriction.accessControlActiveAfterExpired
              } else {
                false
              }
              // The empty-list error carries code 0; an expired page gets no retry callback, and
              // any other empty page retries through reload.
              ErrorView(
                AppError.ClientError("module list empty", 0),
                onRetry = if (isExpired) null else {
                  { genericScreenViewModel.reload() }
                }
              )
            }
          }
        }
        // When the date has passed and accessControlActiveAfterExpired is set, the banner is drawn over the
        // content.
        if (restriction.accessControlExpirationDate.length > 0) {
          // This check sits outside the grid branch, so the banner also appears over a populated
          // page.
          val date = parseDate(restriction.accessControlExpirationDate)!!
          if (date <= Calendar.getInstance().time && restriction.accessControlActiveAfterExpired) {
            PreviewInfoCard(restriction)
          }
        }
        // The access dialog is considered only when there is no expiry date or one strictly in the
        // future, so once the date has passed the dialog never shows.
        if (restriction.accessControlExpirationDate.isEmpty() ||
          parseDate(restriction.accessControlExpirationDate)!! > Calendar.getInstance().time
        ) {
          // The typed code is remembered inside this conditional, so it resets to empty whenever
          // the condition leaves composition and comes back.
          val accessCode = remember { mutableStateOf("") }
          // Showing the dialog also needs the view model's showAccessDialog flag and a RESTRICTED
          // status; submitting sends the current text, and the view model's isError value is
          // passed in.
          if (genericScreenViewModel.showAccessDialog.value &&
            restriction.status == AccessStatus.RESTRICTED
          ) {
            RestrictedAccessDialog(page.accessControl, accessCode, genericScreenViewModel.isError.value) {
              genericScreenViewModel.submitAccessCode(accessCode.value)
            }
          }
        }
        // exclusiveContent is nullable, and only true triggers the check.
        if (page.exclusiveContent == true) {
          // hasToken is null when there are no account details or no token, false for an empty
          // token and true otherwise, and only true skips the exclusive-content warning.
          val hasToken = config.accountDetails?.accessToken?.let { it.length > 0 }
          if (hasToken != true) {
            displayExclusiveContentWarning(config.appConfig, onLoginClick, onRegisterClick, telemetry)
          }
        }
      }
    }
}
