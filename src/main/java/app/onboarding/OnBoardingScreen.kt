/*
 * Shows a multi-step onboarding flow in Compose, driven by the view model's loadState. While that
 * state is null it shows a spinner, when true it shows the steps, and when false it shows a
 * progress bar and then calls onFinish. On first composition it starts a favourites fetch and,
 * after a delay, a welcome load. The current step is an integer compared against NewsVariant step
 * values. The top bar, bottom bar and pages all share the same remembered holders: title,
 * visibility, search fields, save flags, and the players and interests lists. Interests, account
 * status and team settings results either fill local state once through LaunchedEffect or show an
 * error view.
 */
package app.onboarding

import app.ui.colors.ThemeProvider
import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.football.squad.Player as Player2
import app.content.model.AccountStatus
import app.onboarding.model.Interest
import onboarding.interests.InterestsScreen as interestsPage
import app.onboarding.players.favouritePlayersPage
import app.onboarding.teams.favouriteTeamsPage
import app.onboarding.welcome.welcomePage
import app.theme.MakerTheme
import app.theme.backgroundColor
import app.ui.components.ProgressBarFullScreen
import app.ui.components.ProgressBarModule
import app.ui.error.AppErrorView
import ui.snackbar.FormSnackbars as GenericErrorView
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import app.async.Async as Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The callers goToPreviousStep, onNextClicked and the view model handle moving between steps. This
 * function wires the shared state into them and picks the page for the current step.
 * edgeToEdgeOnBoarding only has an effect on Android 15 and later.
 */
@Composable
fun OnBoardingScreen(
    viewModel: FootballRepository = hiltViewModel(),
    onBack: () -> Unit,
    onFinish: () -> Unit,
    edgeToEdgeOnBoarding: Boolean
) {
    val context = LocalContext.current
    LaunchedEffect(key1 = Unit) {
        // The fetch runs in viewModelScope, not the effect's own scope, so leaving composition
        // does not cancel it once it has started.
        viewModel.viewModelScope.launch {
            viewModel.fetchFavourites()
        }
        // The welcome load starts 600 ms after the favourites fetch is launched, not after it
        // completes. If the screen leaves composition within that window, the welcome load is
        // never launched.
        delay(600)
        viewModel.viewModelScope.launch {
            viewModel.loadWelcome(context)
        }
    }

    val snackBarHostState = remember { SnackbarHostState() }

    val title = remember { mutableStateOf("") }

    // This holds a step number rather than the enum. It starts at the WELCOME step and is matched
    // below against each NewsVariant step.
    val onBoardingVariant = remember { mutableStateOf(NewsVariant.WELCOME.step) }
    val isVisible = remember { mutableStateOf(true) }
    // The bottom bar's maximum starts at the count of NewsVariant entries. The same holder is also
    // passed to fetchAndSortInterests once interests arrive.
    val progressBarMaxValue = remember { mutableIntStateOf(NewsVariant.values().size) }
    // These are plain mutable lists, not snapshot state, so adding items does not by itself cause
    // recomposition. remember keeps the same list instance across recompositions, so the pages and
    // onNextClicked all see one shared list.
    val players = remember { mutableListOf<Player2>() }
    val interests = remember { mutableListOf<Interest>() }
    val searchTeamField = remember { mutableStateOf("") }
    val searchPlayerField = remember { mutableStateOf("") }
    // Each save flag starts true. All three are passed to onNextClicked, and a false value brings
    // up the matching error snackbar further down.
    val savePlayerState = remember { mutableStateOf(true) }
    val saveTeamState = remember { mutableStateOf(true) }
    val saveInterestsState = remember { mutableStateOf(true) }
    // This starts as an account status with three null fields until fetchUserSettings fills it
    // from the loaded account status.
    val userData = remember { mutableStateOf<AccountStatus>(AccountStatus(null,null,null)) }
    val isLoginPopupShowed = remember { mutableStateOf(false) }

    val appConfig = viewModel.configRepository.appConfig
    // loadState has three values: null while loading, true to show onboarding, and false to skip
    // straight to finishing.
    val showOnBoarding = viewModel.loadState

    when (showOnBoarding.value) {
        null -> {
            ProgressBarFullScreen()
        }
        true -> {
            // On Android 15+ the screen draws edge to edge, so the system bars are padded out here
            val edgeToEdgePadding = if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                edgeToEdgeOnBoarding
            ) {
                Modifier.padding(
                    top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
            } else {
                // With no edge-to-edge padding, zero padding keeps both branches a plain Modifier.
                Modifier.padding(0.dp)
            }

            // The zero contentWindowInsets stop the Scaffold from adding insets of its own. Any
            // system bar padding therefore comes only from edgeToEdgePadding.
            Scaffold(
                modifier = edgeToEdgePadding,
                contentWindowInsets = WindowInsets(0, 0, 0, 0),
                containerColor = backgroundColor(Theme.colors),
                topBar = {
                         ThemeProvider(Theme.colorsOverrides) {
                             OnBoardingTopBar(
                                 title,
                                 onBack = {
                                     viewModel.viewModelScope.launch {
                                         // goBack runs in viewModelScope, so it is not tied to
                                         // this composition's lifetime.
                                         goBack(onBack, viewModel)
                                     }
                                 }
                             )
                         }
                },
                bottomBar = {
                    OnBoardingBottomBar(
                        onBoardingVariant.value,
                        progressBarMaxValue.value,
                        isVisible.value,
                        onBack = {
                            goToPreviousStep(
                                onBoardingVariant,
                                isVisible,
                                searchTeamField,
                                searchPlayerField,
                                viewModel
                            )
                        },
                        onNext = {
                            onNextClicked(
                                viewModel,
                                onBoardingVariant,
                                searchTeamField,
                                searchPlayerField,
                                interests,
                                saveTeamState,
                                savePlayerState,
                                saveInterestsState,
                                onBack,
                                userData
                            )
                        },
                        onFinish = {
                            viewModel.viewModelScope.launch {
                                // Skipping hands onFinish to onSkipClicked inside a coroutine
                                // instead of calling it directly.
                                viewModel.onSkipClicked(onFinish)
                            }
                        },
                    )
                },
                snackbarHost =
                {
                    SnackbarHost(
                        hostState = snackBarHostState,
                        snackbar = { snackbarData -> Snackbar(snackbarData) }
                    )
                }
            ) { paddingValues ->
                when (val interestsResult = viewModel.interestsUiState.value.interests) {
                    is Result.Success -> {
                        // A null list shows nothing, and any result other than Success or Failure
                        // falls through both branches without output.
                        val interestsList = interestsResult.data
                        if (interestsList != null) {
                            // An effect keyed on Unit runs once each time this branch enters
                            // composition, so a later change to interestsList is not sorted again.
                            LaunchedEffect(key1 = Unit) {
                                fetchAndSortInterests(interests, interestsList, progressBarMaxValue)
                            }
                        }
                    }
                    is Result.Failure -> {
                        val error = interestsResult.error
                        // On an interests failure, the error view's back action leaves the screen
                        // through onBack.
                        AppErrorView(
                            error,
                            onBack = onBack
                        )
                    }
                }

                when (val accountStatusResult = viewModel.accountStatusUiState.value.accountStatus) {
                    is Result.Success -> {
                        val accountStatus = accountStatusResult.data
                        if (accountStatus != null) {
                            // Like the interests effect, this copies the account status into local
                            // state only once per entry into this branch. A later status change
                            // does not refill the search fields.
                            LaunchedEffect(key1 = Unit) {
                                fetchUserSettings(
                                    userData,
                                    accountStatus,
                                    searchTeamField,
                                    searchPlayerField
                                )
                            }
                        }
                    }
                    is Result.Failure -> {
                        // On an account status failure, back opens the login popup instead of
                        // leaving the screen.
                        AppErrorView(
                            accountStatusResult.error,
                            onBack = { viewModel.showLoginPopup() }
                        )
                    }
                }
                // Each flag is checked on its own, so team, player and interests save errors can
                // all ask for a snackbar in the same composition.
                if (!saveTeamState.value){
                    GenericErrorView(snackBarHostState,stringResource(R.string.save_favourite_team_error))
                }
                if (!savePlayerState.value){
                    GenericErrorView(snackBarHostState,stringResource(R.string.save_favourite_player_error))
                }
                if (!saveInterestsState.value){
                    GenericErrorView(snackBarHostState,stringResource(R.string.save_interests_error))
                }
                // While consent is loading, the spinner replaces only the page content. The top
                // and bottom bars stay on screen.
                if (viewModel.consentUiState.value.isLoading) {
                    ProgressBarFullScreen()
                }
                else {
                    when (onBoardingVariant.value) {
                        NewsVariant.WELCOME.step -> {
                            // Every step sets isVisible to true as it composes. Pages that receive
                            // isVisible can change it again afterward.
                            isVisible.value = true
                            when (val accountSettingsResult = viewModel.teamsUiState.value.accountSettings) {
                                is Result.Success -> {
                                    val accountSettings = accountSettingsResult.data
                                    if (accountSettings != null) {
                                        // The name stays empty until the profile is returned. A null
                                        // profile or a null name gives an empty name.
                                        val name = produceState(initialValue = "", Unit) {
                                            value = viewModel.getUserProfile()?.name ?: ""
                                        }.value
                                        // The welcome step clears the title, so the top bar shows
                                        // no heading on this page.
                                        welcomePage(appConfig.welcomeMessage, accountSettings, paddingValues, name)
                                        title.value = ""
                                    }
                                }
                                is Result.Failure -> {
                                    // On a failure of the welcome account settings, the error
                                    // view's back action starts a login with the current context
                                    // instead of leaving.
                                    AppErrorView(
                                        accountSettingsResult.error,
                                        onBack = { viewModel.Login(context) }
                                    )
                                }
                            }
                        }
                        NewsVariant.TEAMS.step -> {
                            title.value = stringResource(R.string.favourite_team)
                            isVisible.value = true
                            // When the team page changes tab, loadTeamPlayers runs with the shared
                            // players list and the team search text.
                            favouriteTeamsPage(
                                searchField = searchTeamField,
                                isVisible = isVisible,
                                paddingValues = paddingValues,
                                context = context,
                                changeTab = { loadTeamPlayers(players, searchTeamField) }
                            )
                        }
                        NewsVariant.PLAYERS.step -> {
                            isVisible.value = true
                            title.value = stringResource(R.string.favourite_player)
                            // teamName comes from searchTeamField, so the players page uses
                            // whatever text the team step left there. goToPreviousStep and
                            // onNextClicked also receive that field.
                            favouritePlayersPage(
                                players = players,
                                searchField = searchPlayerField,
                                teamName = searchTeamField.value,
                                isVisible = isVisible,
                                paddingValues = paddingValues,
                                onSearchValueChange = { value: String -> searchPlayerField.value = value },
                                changeTab = {
                                    viewModel.viewModelScope.launch {
                                        // The view model gets the step holder and onFinish, so it
                                        // can either move to the interests step or end the flow
                                        // from here.
                                        viewModel.changeToInterestsVariant(interests, onBoardingVariant, onFinish)
                                    }
                                }
                            )
                        }
                        NewsVariant.INTERESTS.step -> {
                            isVisible.value = true
                            // This is the same interests list that fetchAndSortInterests fills and
                            // onNextClicked receives.
                            interestsPage(
                                interests,
                                isVisible,
                                paddingValues)
                            title.value = stringResource(R.string.interests)
                        }
                        else -> {}
                    }
                }
            }
        }
        // In the skip branch, the progress bar shows and onFinish follows about 600 ms later. For
        // example, if loadState turns false at 0 ms, onFinish runs at roughly 600 ms.
        false -> {
            ProgressBarModule()
            LaunchedEffect(Unit){
                // The new CoroutineScope on Main is not the effect's scope. As a result, the
                // delayed onFinish still runs even if the screen leaves composition within those
                // 600 ms.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(600)
                    onFinish()
                }
            }
        }
    }
}
