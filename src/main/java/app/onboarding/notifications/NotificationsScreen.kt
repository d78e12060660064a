/*
 * Shows a user's notification settings as a list of switch items, loads them through
 * NotificationsViewModel, and saves them. On first composition it asks the view model for the
 * user's notifications and records a screen view. The view model's states then drive error and
 * empty views, and a loaded list is copied into the local flowNotifications list. That list is
 * shared by the item list, the save button and the resume handler. The save result either
 * navigates away or reloads, depending on showTopBar, and each resume re-reads push permission
 * into the items.
 */
package app.onboarding.notifications

import android.os.Build
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.consent2.ButtonSaveChangesNotifications
import app.module.common.LifecycleEffect
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.ProgressBar
import app.async.Async
import com.weldaria.maker.common.R
import tracking.Destination
import marketing.MarketingCloud
import app.notifications.NotificationItem
import app.ui.colors.ThemeProvider
import topappbar.RalriVelTopBar
import ui.error.EmptyView
import ui.error.ErrorView
import app.consent2.EventIcons
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

/**
 * With showTopBar true the screen has a back-arrow top bar and reloads after saving; with it false
 * a header with navigateToMainScreen is shown and a successful save navigates.
 */
@Composable
fun NotificationsScreen(
    title: String,
    onBack: () -> Unit,
    navigateToMainScreen: () -> Unit,
    showTopBar: Boolean = true,
    viewModel: NotificationsViewModel = hiltViewModel(),
    marketingCloud: MarketingCloud,
    notificationsEnabled: Boolean,
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current

    val switchesChanged = remember {
        mutableStateOf(value = false)
    }

    // A snapshot state list, so replacing its contents recomposes every reader, including
    // NotificationsList.
    val flowNotifications = remember {
        mutableStateListOf<NotificationItem>()
    }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine that syncNotificationSwitches runs in.
    val pushNotifications = stringResource(R.string.nt_push_notifications)
    val receiveNotifications = stringResource(R.string.nt_receive_notifications)

    // Read from marketingCloud once and kept by remember; after that only the ON_RESUME handler
    // below updates it.
    val pushNotificationsState = remember {
        mutableStateOf(value = marketingCloud.isPushEnabled(context))
    }

    // The Unit key makes this load and the tracking call run once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.getNotificationsForUser(
            checkLocalPreferences = notificationsEnabled,
            firstTime = pushNotificationsState.value
        )
        telemetry.track(
            hierarchy = AnalyticsEventBuilder(Destination.NOTIFICATIONS).build(),
            content = null
        )
    }

    // saveState is read during composition, so the branches below run again on every recomposition
    // while the same result is held.
    when (val state = viewModel.saveState.value.save) {
        is Async.Failure -> {
            if (showTopBar) {
                FormSnackbars.showSnackbar(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(R.string.nt_error_saving_snackbar),
                    style = FeedbackType.ERROR.style()
                )
            } else {
                // Without a top bar, a failed save shows no snackbar and sets enabledFlow to true
                // instead.
                viewModel.enabledFlow.value = true
            }
        }
        is Async.Success -> {
            // A Success that carries null counts as nothing saved, so neither navigation nor
            // reload happens.
            val isSuccess = state.value != null
            if (isSuccess) {
                if (!showTopBar) {
                    // Keyed on Unit, so navigation fires once while this branch stays composed,
                    // even across recompositions.
                    LaunchedEffect(Unit) {
                        navigateToMainScreen()
                    }
                } else {
                    // Keyed on the Success instance, so each new save result triggers another load
                    // of the user's notifications.
                    LaunchedEffect(state) {
                        viewModel.getNotificationsForUser(
                            checkLocalPreferences = notificationsEnabled,
                            firstTime = pushNotificationsState.value
                        )
                    }
                }
            }
        }
    }

    // Because contentWindowInsets is zeroed below, the system bar insets are applied here instead.
    // This happens only on API level 35 or higher with no top bar.
    val modifier =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !showTopBar) {
            Modifier.padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        } else {
            // A zero padding leaves the layout unchanged.
            Modifier.padding(0.dp)
        }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (showTopBar) {
                RalriVelTopBar(
                    title = title,
                    onBack = {
                        onBack()
                    }
                )
            } else {
                ThemeProvider(MakerTheme.colorsOverrides) {
                    GalleryItemsRowContent(
                        title = title,
                        navigateToMainScreen = {
                            navigateToMainScreen()
                        },
                        showBigNumber = false
                    )
                }
            }
        },
        containerColor = MakerTheme.colors.backgroundColor(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Column(
            Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // As the only weighted child, this scrolling area takes all height left after the save
            // button is measured, so the button stays at the bottom.
            Column(
                Modifier
                    .padding(horizontal = AppTheme.dimensions.horizontalPadding)
                    .weight(0.7f)
                    .verticalScroll(rememberScrollState())
            ) {
                // A failure of the user-level load shows its error with a retry. A success shows
                // nothing here, and the list itself comes from notificationsState below.
                when (val state = viewModel.notificationsForUserState.value.notifications) {
                    is Async.Failure -> {
                        ErrorView(
                            error = state.error,
                            onRetry = {
                                retryNotificationsForUser(
                                    viewModel = viewModel,
                                    notificationsEnabled = notificationsEnabled,
                                    pushNotificationsState = pushNotificationsState
                                )
                            }
                        )
                    }
                    is Async.Success -> {}
                }

                // A failure here shows ErrorView without an error value, and its retry calls
                // reloadNotifications rather than retryNotificationsForUser.
                when (val state = viewModel.notificationsState.value.notifications) {
                    is Async.Failure -> {
                        ErrorView(
                            onRetry = {
                                reloadNotifications(
                                    viewModel = viewModel,
                                    notificationsEnabled = notificationsEnabled,
                                    pushNotificationsState = pushNotificationsState
                                )
                            }
                        )
                    }
                    is Async.Success -> {
                        val notifications = state.value
                        // A null list shows nothing, and an empty list shows EmptyView.
                        notifications?.let {
                            if (notifications.isEmpty()) {
                                EmptyView()
                            } else {
                                // Keyed on Unit, so the sync runs once while this branch stays
                                // composed, and a later non-empty list does not start it again
                                // until the branch leaves composition.
                                LaunchedEffect(Unit) {
                                    syncNotificationSwitches(
                                        flowNotifications,
                                        viewModel,
                                        marketingCloud,
                                        context,
                                        pushNotifications,
                                        receiveNotifications,
                                        notifications,
                                    )
                                }
                            }
                        }
                    }
                }
                // Always composed, whatever the load states; it renders whatever flowNotifications
                // holds, which is empty until the sync fills it.
                EventIcons.NotificationsList(
                    Modifier,
                    switchesChanged.value,
                    showTopBar,
                    viewModel,
                    onBack,
                    navigateToMainScreen,
                    marketingCloud,
                    flowNotifications
                )
            }

            // Saving is possible only while push permission is on; isSaveChanges passes along
            // which mode the screen is in.
            ButtonSaveChangesNotifications(
                enabled = pushNotificationsState.value,
                isSaveChanges = showTopBar
            ) {
                saveNotifications(
                    flowNotifications = flowNotifications,
                    navigateToMainScreen = navigateToMainScreen,
                    viewModel = viewModel
                )
            }
        }

        // Composed after the Column, so the progress bar is drawn on top of the content while
        // loading.
        if (viewModel.loadingState.value.loading) {
            ProgressBar()
        }
    }

    // Re-read the push permission on resume and sync it into the listed items.
    LifecycleEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Picks up a permission change made outside the app, for example in system settings,
            // before the items are updated.
            pushNotificationsState.value = marketingCloud.isPushEnabled(context)
            if (flowNotifications.isNotEmpty()) {
                // apply changes each existing item in place and returns it. Items in
                // viewModel.userGroup get both enabled and pushEnabled set, and all others get
                // only enabled.
                val noti: List<NotificationItem> = flowNotifications.map { notification ->
                    if (notification.group == viewModel.userGroup) {
                        notification.apply {
                            enabled = pushNotificationsState.value
                            pushEnabled = pushNotificationsState.value
                        }
                    } else {
                        notification.apply {
                            enabled = pushNotificationsState.value
                        }
                    }
                }
                // Clearing and re-adding counts as a change to the snapshot list, which makes its
                // readers recompose. Setting fields on the items alone changes no entry of the
                // list.
                flowNotifications.clear()
                flowNotifications.addAll(noti)
            }
        }
    }
}
