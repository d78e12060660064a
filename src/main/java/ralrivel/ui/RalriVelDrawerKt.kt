/*
 * Builds the digital pass screen in Compose: a header row that opens a switch sheet, option rows
 * for tickets and subscriber data, a download button, plus the warning sheets and a separate
 * status view. All shared state sits in RalriVelViewModel. The composables read its values while
 * composing and write its flags from click and dismiss callbacks, so whichever of
 * showExpirationSheet, showSwitchSheet and isSessionExpired() holds decides what the bottom sheet
 * shows. A download runs through two local flags: the button sets them, and composition then
 * starts the request and watches downloadState. The result either opens the returned URL or fills
 * the view model's error state, which the snackbar displays. Analytics events are sent through
 * AnalyticsTracker and EventLogUtils for errors, successes, downloads and sheet actions.
 */
package ralrivel.ui

import unnamed.ContentColor
import tracking.Destination
import app.async.Async
import app.theme.AppTheme
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.format.NavRoutes
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import ads.ui.ThemeColors
import app.content.IconResourceUtils
import app.ui.components.ActionButton
import app.ui.components.ProgressBarModule
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars
import app.content.ColorResourceUtils
import app.theme.ThemeMode

/**
 * Shows one status view chosen from uiState in priority order: loading first, then error, then
 * data. When isLoading and hasError are both true, only the progress bar appears and no failure
 * event is sent. When none of the three holds, nothing is composed.
 */
@Composable
fun CheckErrorLoginRalriVel(
    telemetry: AnalyticsTracker,
    viewModel: RalriVelViewModel
) {
    val state = viewModel.uiState

    when {
        state.value.isLoading ->
            ProgressBarModule()

        state.value.hasError -> {
            // The error banner fills the width, keeps 32dp free below it and uses the primary
            // button colors for both background and content.
            Box(
                modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp).background(
                    color = AppTheme.colors.primaryButton.background
                ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The size is set before the padding, so the 34dp box keeps 34 - 8 - 8 = 18dp
                    // of width for the glyph and its full 34dp height.
                    Icon(
                        painter = painterResource(
                            id = IconResourceUtils.getIconResourceId(
                                "warning_circle",
                                AppTheme.style.iconSet
                            )
                        ),
                        contentDescription = "icon snackbar",
                        modifier = Modifier
                            .size(34.dp)
                            .padding(start = 8.dp, end = 8.dp),
                        tint = AppTheme.colors.primaryButton.content
                    )

                    Text(
                        text = state.value.errorMessage.ifEmpty {
                            stringResource(id = R.string.dp_error_identification)
                        },
                        modifier = Modifier.padding(end = 8.dp),
                        color = AppTheme.colors.primaryButton.content,
                        style = AppTheme.typography.bodySmall
                    )
                }
            }
            // The event is sent once each time hasError turns true, not on recompositions.
            LaunchedEffect(Unit) {
                // Logs the failure as "ralrivel-ko", using SWITCH_DIGITAL_PASS for the event
                // category and DIGITAL_PASS in the descriptor.
                telemetry.track(
                    AnalyticsEventBuilder(Destination.SWITCH_DIGITAL_PASS)
                        .build("category", ""),
                    EventDescriptor(Destination.DIGITAL_PASS, "cta", "ralrivel-ko").toEventData()
                )
            }
        }

        // Emits no UI. It only resets the switching and expiration flags and logs success, once
        // for each new non-null data.
        state.value.data != null -> {
            // Keyed on the data itself. A new, unequal value restarts the effect; an equal value
            // on a later recomposition does not, so the success event is not sent twice for the
            // same data.
            LaunchedEffect(state.value.data) {
                // Clearing both flags ends the switch state and hides the expiration sheet content
                // in RalriVelDrawer once data arrives, unless another sheet condition still holds.
                viewModel.isSwitching.value = false
                viewModel.showExpirationSheet.value = false
                telemetry.track(
                    AnalyticsEventBuilder(Destination.SWITCH_DIGITAL_PASS)
                        .build("category", ""),
                    EventDescriptor(Destination.DIGITAL_PASS, "cta", "ralrivel-ok").toEventData()
                )
            }
        }
    }
}

/**
 * Lays out the drawer and drives its side flows. It shows the download error snackbar, opens
 * bottom sheets from view model flags, draws the header, option rows and download button, and then
 * handles a pending download request and its analytics event after the column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("CoroutineCreationDuringComposition", "RememberReturnType")
@Composable
fun RalriVelDrawer(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    viewModel: RalriVelViewModel,
    onBack: () -> Unit,
    onClickEditPersonalData: (ralriVelId: String, email: String) -> Unit,
    onClickRalriVelTickets: (passId: String) -> Unit,
    telemetry: AnalyticsTracker,
    modifier: Modifier
) {
    val uriHandler = LocalUriHandler.current
    // collectAsState with no initial value reads StateFlows. The snackbar follows these two flows,
    // while the download failure branch and the snackbar dismiss write the mutable counterparts.
    val isDownloadError by viewModel.showErrorState.collectAsState()
    val errorMessageDownload by viewModel.errorMessageState.collectAsState()
    // Stays true from the tap until a Success with a non-null value or a Failure arrives. While it
    // is true, the block after the column is composed again on every recomposition.
    val downloadRequested = remember { mutableStateOf(false) }
    // Set together with downloadRequested but only gates the "download-qr" analytics event. It is
    // cleared as soon as that event is sent.
    val qrRequested = remember { mutableStateOf(false) }

    if (isDownloadError) {
        val messageError = errorMessageDownload.ifEmpty {
            stringResource(R.string.dp_error_download)
        }
        // Dismissing clears both the message and the flag, so a later failure with the same text
        // still turns the flag back on and shows the snackbar again.
        FormSnackbars(
            hostState = snackbarHostState,
            text = messageError,
            type = FeedbackType.ERROR.value,
            onDismiss = {
                viewModel.mutableErrorMessageState.value = ""
                viewModel.mutableShowErrorState.value = false
            }
        )
    }
    // The constant key makes this run only when the drawer enters composition. A pass id that
    // becomes empty later does not reopen the expiration sheet from here.
    LaunchedEffect(null) {
        if (viewModel.passId.value.isEmpty() && !viewModel.isSessionExpired()) {
            viewModel.showExpirationSheet.value = true
        }
    }
    // Any one of the three conditions opens the sheet. Inside it each condition adds its own
    // content, so if several are true at once their contents are stacked in the same sheet.
    if (viewModel.showExpirationSheet.value || viewModel.showSwitchSheet.value || viewModel.isSessionExpired()) {
        ModalBottomSheet(
            onDismissRequest = {
                if (viewModel.isSessionExpired() || viewModel.showExpirationSheet.value) {
                    // Navigates back only for an expired session or the expiration sheet.
                    // Dismissing the switch sheet just closes it and stays on this screen.
                    onBack()
                }
                viewModel.showExpirationSheet.value = false
                viewModel.showSwitchSheet.value = false
                viewModel.setFlowActive(false)
            },
            sheetState = LocalDensity.current.let { density ->
                remember(density) {
                    // Built directly and remembered per density, so a density change creates a
                    // fresh state. skipPartiallyExpanded with an Expanded start opens the sheet
                    // fully, with no half-open stop.
                    SheetState(
                        skipPartiallyExpanded = true,
                        density = density,
                        initialValue = SheetValue.Expanded
                    )
                }
            },
            shape = RoundedCornerShape(
                topStart = AppTheme.style.shapes.largeRadius,
                topEnd = AppTheme.style.shapes.largeRadius,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            containerColor = ThemeColors.surface,
            scrimColor = AppTheme.colors.sheet.container
        ) {
            if (viewModel.showExpirationSheet.value) {
                // finishLoading clears showExpirationSheet, which removes this content and, if no
                // other condition holds, the whole sheet.
                FaqAnswerText.Show(
                    telemetry = telemetry,
                    snackbarHostState = snackbarHostState,
                    viewModel = viewModel,
                    onBack = onBack,
                    finishLoading = { viewModel.showExpirationSheet.value = false }
                )
            }

            if (viewModel.showSwitchSheet.value) {
                // Opened by tapping the header row below; its buttons clear or act on the switch
                // flags.
                DisplayContentSwitchRalriVelBottomSheet(telemetry, viewModel)
            }

            if (viewModel.isSessionExpired()) {
                // Receives onBack as its dismiss action, so cancelling leaves the screen in the
                // same way dismissing the sheet does.
                DisplayContentExpirationSessionBottomSheet(telemetry, viewModel, onBack)
            }
        }
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tapping anywhere on the header, including its 16dp padding, sets showSwitchSheet and so
        // opens the sheet above. The clickable comes before the padding, which makes the padded
        // area tappable too.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(ThemeColors.surface)
                .clickable {
                    viewModel.showSwitchSheet.value = true
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = viewModel.nameState.value.ifEmpty {
                    stringResource(R.string.digital_pass)
                },
                color = ContentColor.current,
                style = AppTheme.typography.titleLarge
            )
            Icon(
                painter = painterResource(
                    id = IconResourceUtils.getIconResourceId(
                        "swap",
                        AppTheme.style.iconSet
                    )
                ),
                contentDescription = "Cambiar abono",
                tint = AppTheme.colors.accent.tint
            )
        }
        HorizontalDivider(
            thickness = 2.dp,
            color = AppTheme.colors.divider
        )
        // Passes the current passId value as it is, which may be empty when no pass is loaded.
        DisplayOptionRalriVel(
            title = stringResource(R.string.dp_button_my_tickets),
            iconName = "lock",
            onClick = {
                onClickRalriVelTickets(viewModel.passId.value)
            }
        )
        HorizontalDivider(
            thickness = 1.dp,
            color = AppTheme.colors.divider
        )
        // The edit row and its callback exist only while canEditSubscriberData is true. The
        // callback gets passId and docNumState's value as its two arguments.
        if (viewModel.canEditSubscriberData.value) {
            DisplayOptionRalriVel(
                title = stringResource(R.string.dp_edit_subscriber_data),
                iconName = "edit",
                onClick = {
                    onClickEditPersonalData(
                        viewModel.passId.value,
                        viewModel.docNumState.value
                    )
                }
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = AppTheme.colors.divider
        )
        Spacer(Modifier.height(24.dp))
        // The button is disabled while downloadState is loading, so further taps during a request
        // cannot set the flags again.
        val downloadUiState = viewModel.downloadState
        ActionButton(
            onClick = {
                downloadRequested.value = true
                qrRequested.value = true
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = !downloadUiState.value.isLoading,
            content = {
                if (downloadUiState.value.isLoading) {
                    // While loading, the button shows a 40dp-high progress box in place of its
                    // label. The labeled return exits the content lambda, so the icon and text row
                    // are not composed.
                    Box(modifier = Modifier.height(40.dp), contentAlignment = Alignment.TopStart) {
                        ProgressBarModule()
                    }
                    return@ActionButton
                }

                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and the text below both resolve the TEXT_STRONG token for the
                    // current ThemeMode, so they stay the same color in light and dark modes.
                    Icon(
                        painter = painterResource(
                            id = IconResourceUtils.getIconResourceId(
                                "download",
                                AppTheme.style.iconSet
                            )
                        ),
                        contentDescription = "Mis entradas",
                        modifier = Modifier.padding(end = 8.dp),
                        tint = ColorResourceUtils.resolveColor(
                            AppTheme.colors.content.tokens,
                            "TEXT_STRONG",
                            ThemeMode.current
                        )
                    )
                    Text(
                        text = stringResource(R.string.dp_button_download),
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                        color = ColorResourceUtils.resolveColor(
                            AppTheme.colors.content.tokens,
                            "TEXT_STRONG",
                            ThemeMode.current
                        ),
                        style = AppTheme.typography.labelLarge
                    )
                }
            }
        )
    }
    if (downloadRequested.value) {
        // Starts the download only once per request
        remember {
            // passId is read once when the remembered block first runs, so the request keeps the
            // id from the tap even if passId changes while it is in flight.
            val passIdValue = viewModel.passId.value
            // Launched on viewModelScope rather than a composition scope, so recompositions of
            // this block do not cancel the request.
            viewModel.viewModelScope.launch {
                viewModel.downloadRalriVel(passIdValue)
            }
            Unit
        }
        // Any result that is neither Success nor Failure is ignored. downloadRequested then stays
        // true and the result is checked again on the next recomposition.
        when (val result = viewModel.downloadState.value.result) {
            is Async.Success -> {
                val ralriVelDownloadResponse = result.value
                if (ralriVelDownloadResponse != null) {
                    // Opens the returned URL through NavRoutes and ends the request. A Success
                    // with a null value leaves the flag set and opens nothing.
                    NavRoutes.openExternalUrl(navController, uriHandler, ralriVelDownloadResponse.url)
                    downloadRequested.value = false
                }
            }

            is Async.Failure -> {
                // Copies the failure's message into the view model's error state and raises the
                // flag, which makes the snackbar above appear. Clearing the request lets the next
                // tap start a new download.
                viewModel.mutableErrorMessageState.value = result.value.message
                viewModel.mutableShowErrorState.value = true
                downloadRequested.value = false
            }
        }
    }
    if (qrRequested.value) {
        // The effect starts when qrRequested turns true, sends "download-qr", and then clears the
        // flag, which removes the effect. The next tap starts it again, so one event is sent per
        // tap.
        LaunchedEffect(Unit) {
            telemetry.track(
                AnalyticsEventBuilder(Destination.DIGITAL_PASS)
                    .build("category", ""),
                EventDescriptor(Destination.SEARCH, "cta", "download-qr").toEventData()
            )
            qrRequested.value = false
        }
    }
}

/**
 * Shared layout for the two warning sheets. isSessionExpired picks the title, subtitle, both
 * button labels and the icon ("clock" or "swap"), and hides the pass number line in the expired
 * case.
 */
@Composable
fun DisplayCommonWarningBottomSheet(
    isSessionExpired: Boolean,
    passNumber: String,
    onCancel: () -> Unit,
    onAccept: () -> Unit
) {
    val titleBottomSheet = if (isSessionExpired) {
        stringResource(R.string.dp_title_bottomsheet_session_expired)
    } else {
        stringResource(R.string.dp_title_bottomsheet_switch)
    }
    val subtitleMessageBottomSheet = if (isSessionExpired) {
        stringResource(R.string.dp_subtitle_bottomsheet_session_expired)
    } else {
        stringResource(R.string.dp_subtitle_bottomsheet_message_switch)
    }
    val cancelButtonText = if (isSessionExpired) {
        stringResource(R.string.dp_cancel_button_bottomsheet_session_expired)
    } else {
        stringResource(R.string.cancel)
    }
    val acceptButtonText = if (isSessionExpired) {
        stringResource(R.string.dp_accept_button_bottomsheet_session_expired)
    } else {
        stringResource(R.string.dp_accept_button_bottomsheet_switch)
    }
    val iconView = if (isSessionExpired) {
        "clock"
    } else {
        "swap"
    }
    Box(
        modifier = Modifier.safeContentPadding(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier.clip(
                    shape = RoundedCornerShape(
                        AppTheme.style.shapes.largeRadius
                    )
                ).background(
                    AppTheme.colors.tile.background
                ).padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(
                        id = IconResourceUtils.getIconResourceId(
                            iconView,
                            AppTheme.style.iconSet
                        )
                    ),
                    contentDescription = "Cambiar abono",
                    tint = AppTheme.colors.accent.tint
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = titleBottomSheet,
                color = ContentColor.current,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleLarge
            )

            Text(
                text = subtitleMessageBottomSheet,
                modifier = Modifier.padding(top = 12.dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyMedium
            )

            if (!isSessionExpired) {
                // The pass number follows the label and a colon. Because this line appears only
                // for a switch, the expiration caller can pass an empty passNumber.
                Text(
                    text = stringResource(R.string.dp_num_digital_pass_with_param) + ": " + passNumber,
                    modifier = Modifier.padding(top = 12.dp),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium
                )
            }

            // Both buttons use weight 1f with a 16dp spacer between them, so they split the
            // remaining width equally, whatever their label lengths.
            Row(
                modifier = Modifier.padding(top = 42.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                ActionButton(
                    onClick = { onCancel() },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.secondaryButton.background
                    ),
                    content = {
                        Text(
                            text = cancelButtonText,
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = AppTheme.colors.card.content,
                            style = AppTheme.typography.labelLarge
                        )
                    }
                )
                Spacer(modifier = Modifier.width(16.dp))
                ActionButton(
                    onClick = { onAccept() },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.acceptButton.background
                    ),
                    content = {
                        Text(
                            text = acceptButtonText,
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = ColorResourceUtils.resolveColor(
                                AppTheme.colors.content.tokens,
                                "TEXT_STRONG",
                                ThemeMode.current
                            ),
                            style = AppTheme.typography.labelLarge
                        )
                    }
                )
            }
        }
    }
}

/**
 * Centers the empty-state text. The caller's modifier comes before the 46dp horizontal padding, so
 * its size and placement apply to the outer box.
 */
@Composable
fun DisplayEmptyView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(horizontal = 46.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.dp_empty_view),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium
        )
    }
}

/**
 * One tappable option row: icon, title and chevron with weights 0.1, 0.8 and 0.1. On a 360dp row,
 * minus 16dp of horizontal padding, that gives 34.4dp, 275.2dp and 34.4dp. The clickable sits
 * before the padding, so the padded edges respond to taps too.
 */
@Composable
fun DisplayOptionRalriVel(
    title: String,
    iconName: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(ThemeColors.surface)
            .clickable { onClick() }
            .padding(vertical = 16.dp, horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(
                id = IconResourceUtils.getIconResourceId(
                    iconName,
                    AppTheme.style.iconSet
                )
            ),
            contentDescription = "Llave",
            modifier = Modifier.weight(0.1f),
            tint = AppTheme.colors.secondary
        )
        Text(
            text = title,
            modifier = Modifier.weight(0.8f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyLarge
        )
        Icon(
            painter = painterResource(
                id = IconResourceUtils.getIconResourceId(
                    "chevron_right",
                    AppTheme.style.iconSet
                )
            ),
            contentDescription = "Navigate to option",
            modifier = Modifier.weight(0.1f),
            tint = AppTheme.colors.secondary
        )
    }
}

/**
 * Content for the expired-session sheet. Cancel logs "back" and calls onDismiss. Accept logs
 * "send", logs one extra event chosen by passNumberError, then activates the flow and clears both
 * sheet flags.
 */
@Composable
fun DisplayContentExpirationSessionBottomSheet(
    analytics: AnalyticsTracker,
    viewModel: RalriVelViewModel,
    onDismiss: () -> Unit
) {
    DisplayCommonWarningBottomSheet(
        isSessionExpired = true,
        passNumber = "",
        onCancel = {
            EventLogUtils.track(
                telemetry = analytics,
                navStartDesc = EventDescriptor(Destination.SWITCH_DIGITAL_PASS, "click", "back"),
                navEndDesc = EventDescriptor(Destination.DIGITAL_PASS, "click", "ralrivel-question")
            )
            onDismiss()
        },
        onAccept = {
            EventLogUtils.track(
                telemetry = analytics,
                navStartDesc = EventDescriptor(Destination.SWITCH_DIGITAL_PASS, "click", "send"),
                navEndDesc = EventDescriptor(Destination.DIGITAL_PASS, "swipe", "lateral")
            )
            when (viewModel.passNumberError.value) {
                is PassNumberErrors.UNDER -> {
                    // UNDER is matched with is, so any instance of that type logs the short-code
                    // error.
                    EventLogUtils.track(
                        telemetry = analytics,
                        navStartDesc = null,
                        navEndDesc = EventDescriptor(Destination.DIGITAL_PASS, "error", "ralrivel-code-short")
                    )
                }

                // EXISTED is matched by equality. Every other value, including the else branch,
                // logs nothing extra.
                PassNumberErrors.EXISTED -> {
                    EventLogUtils.track(
                        telemetry = analytics,
                        navStartDesc = null,
                        navEndDesc = EventDescriptor(Destination.DIGITAL_PASS, "warning", "ralrivel-already-added")
                    )
                }

                else -> {}
            }
            viewModel.setFlowActive(true)
            viewModel.showExpirationSheet.value = false
            viewModel.showSwitchSheet.value = false
        }
    )
}

/**
 * Content for the switch sheet, showing numState as the pass number. Cancel clears isSwitching and
 * closes the sheet. Accept calls removePassAndClearData and logs "ralrivel-ok" and
 * "ralrivel-leave".
 */
@Composable
fun DisplayContentSwitchRalriVelBottomSheet(
    analytics: AnalyticsTracker,
    viewModel: RalriVelViewModel
) {
    DisplayCommonWarningBottomSheet(
        isSessionExpired = false,
        passNumber = viewModel.numState.value,
        onCancel = {
            viewModel.isSwitching.value = false
            viewModel.showSwitchSheet.value = false
            EventLogUtils.track(
                telemetry = analytics,
                navStartDesc = EventDescriptor(Destination.SWITCH_DIGITAL_PASS, "click", "back"),
                navEndDesc = EventDescriptor(Destination.DIGITAL_PASS, "click", "back")
            )
        },
        onAccept = {
            viewModel.removePassAndClearData()
            EventLogUtils.track(
                telemetry = analytics,
                navStartDesc = EventDescriptor(Destination.SWITCH_DIGITAL_PASS, "click", "ralrivel-ok"),
                navEndDesc = EventDescriptor(Destination.DIGITAL_PASS, "error", "ralrivel-leave")
            )
        }
    )
}
