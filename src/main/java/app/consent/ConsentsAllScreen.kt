/*
 * A Compose screen that gathers consent items from two view-model loads, the main consents and the
 * extra consents, into one remembered list. The user can toggle items, accept all, read info text,
 * skip, or save them. On each recomposition the screen reads every view-model state in its own
 * `when`. A result may start an effect that calls onClickConfirm, show a failure handler, append
 * pending consents to the shared list, or open a bottom sheet with a document's text. The bottom
 * bar, the accept-all toggle and the consent list all read and change that same list, and the view
 * model receives it on save.
 */
package app.consent

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.DisplaySaveChangesPrivacyPolicy as ConfirmBottomBar
import com.weldaria.maker.common.R
import app.ui.components.ProgressBar.ProgressBarModule as FullScreenLoader
import components.InfoDialog
import consents.ConsentItem
import designsystem.FailureHandler
import surface.backgroundColor
import app.consent.ConsentsErrorDialog as TextDialog
import failure.Failure
import functional.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ads.ui.ThemeColors.progressColor as defaultLoader
import ui.snackbar.FormSnackbars.showSnackbar as ShowSnackbar

/**
 * onClickConfirm can be reached from several paths: an accept success, both loads ending with
 * nothing pending while requireAll is set, a save success or non-silent save failure, and an
 * update success or a failure that is neither recoverable nor silent. requireAll also sets the
 * bottom bar's height.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ConsentsAllScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: EditionViewModel = hiltViewModel(),
    onClickConfirm: () -> Unit,
    onClickTermConditions: (String) -> Unit,
    requireAll: Boolean
) {
    // Holds the accept-all checkbox value, set from that checkbox's own callback.
    var showAvatarError by remember { mutableStateOf(false) }
    // Despite its name, this decides whether the accept-all option is drawn, and ConsentList sets
    // it through its visibility callback.
    var showPrivacyDialog by remember { mutableStateOf(false) }
    var privacyDialogTitle by remember { mutableStateOf("") }
    // The single list that ConsentList, acceptAll, onConsentChanged, hasRequiredConsents and
    // saveConsents all work on. Here it only grows through addAll, so a second delivery of pending
    // items would append them again.
    var consentStates = remember { mutableStateListOf<ConsentItem>() }
    // Opens the info-text dialog when the bottom bar's customize action fires.
    var customizeConsentPermissionOn by remember { mutableStateOf(false) }
    // Shows the InfoDialog when confirm is pressed without the required consents.
    var customizeK7PermissionOn by remember { mutableStateOf(false) }
    // Stops the two load effects from both confirming: whichever finishes last with nothing
    // pending sets it, and the other then skips.
    var confirmedEmpty by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // With half-expansion skipped, the sheet moves straight between hidden and fully expanded.
    val permissionsSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // LaunchedEffect(Unit) runs once while this branch stays in composition; a Right holding null
    // composes nothing.
    when (val result = viewModel.acceptState.value.result) {
        is Either.Right -> result.value?.let {
            LaunchedEffect(Unit) { onClickConfirm() }
        }
        is Either.Left -> ShowSnackbar(
            snackbarHostState,
            stringResource(R.string.error_unknown_text),
            onDismiss = {}
        )
    }

    // Dismissing a config failure calls loadConfig again, which retries the load.
    when (val result = viewModel.configState.value.result) {
        is Either.Right -> Unit
        is Either.Left -> FailureHandler(result.value, onDismiss = { viewModel.loadConfig() })
    }

    when (val result = viewModel.consentsState.value.result) {
        is Either.Right -> result.value?.let { consents ->
            LaunchedEffect(Unit) {
                // Consents that still need an answer are appended to the shared list. If neither
                // set has any pending and requireAll is set, the screen confirms once. Otherwise the
                // list stays as it is.
                val pending = viewModel.pendingConsents(consents)
                val extra = viewModel.extraConsentsState.value.result
                if (pending.isNotEmpty()) {
                    consentStates.addAll(pending)
                } else if (requireAll && !confirmedEmpty && !viewModel.extraConsentsState.value.isLoading &&
                    (extra !is Either.Right || viewModel.pendingConsents(extra.value.orEmpty()).isEmpty())
                ) {
                    confirmedEmpty = true
                    onClickConfirm()
                }
            }
        }
        is Either.Left -> {
            val failure = result.value
            // Cleared so the full-screen loader does not stay up behind the failure handler.
            viewModel.isProcessing.value = false
            // A recoverable failure gets a snackbar whose retry calls loadConsents; any other
            // failure reloads on dismiss.
            if (failure is Failure.Recoverable) {
                FailureHandler(failure, snackbarHostState, onRetry = { viewModel.loadConsents() })
            } else {
                FailureHandler(failure, onDismiss = { viewModel.reloadConsents() })
            }
        }
    }

    when (val result = viewModel.extraConsentsState.value.result) {
        is Either.Right -> result.value?.let { consents ->
            LaunchedEffect(Unit) {
                val pending = viewModel.pendingConsents(consents)
                // Mirrors the main-set check from the extras side: it confirms only when the main
                // result is a loaded Right with nothing pending. If main is still loading, its own
                // effect makes the decision later.
                val main = viewModel.consentsState.value.result
                if (pending.isNotEmpty()) {
                    consentStates.addAll(pending)
                } else if (requireAll && !confirmedEmpty && main is Either.Right &&
                    main.value?.let { viewModel.pendingConsents(it).isEmpty() } == true
                ) {
                    confirmedEmpty = true
                    onClickConfirm()
                }
            }
        }
        is Either.Left -> {
            viewModel.isProcessing.value = false
            FailureHandler(result.value, onDismiss = { viewModel.reloadExtraConsents() })
        }
    }

    when (val result = viewModel.saveState.value.result) {
        is Either.Right -> result.value?.let {
            // A null key also makes this effect run once per entry into this branch.
            LaunchedEffect(null) { onClickConfirm() }
        }
        is Either.Left -> if (result.value is Failure.Silent) {
            coroutineScope.launch { }
        } else {
            LaunchedEffect(null) { onClickConfirm() }
        }
    }

    when (val result = viewModel.updateState.value.result) {
        is Either.Right -> result.value?.let {
            LaunchedEffect(null) { onClickConfirm() }
        }
        is Either.Left -> {
            val failure = result.value
            if (failure is Failure.Recoverable) {
                // The retry action here is empty, so the snackbar does not start a new update.
                FailureHandler(failure, snackbarHostState, onRetry = {})
            } else if (failure !is Failure.Silent) {
                LaunchedEffect(null) { onClickConfirm() }
            }
        }
    }

    when (val result = viewModel.documentState.value.result) {
        is Either.Right -> result.value?.let { document ->
            LaunchedEffect(document) {
                privacyDialogTitle = document.text
                coroutineScope.launch { permissionsSheetState.show() }
            }
        }
        is Either.Left -> Unit
    }

    Scaffold(
        topBar = { ConsentsTopBar() },
        containerColor = backgroundColor(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 0.7 weight gives the scrolling list the space left over after the fixed-height
            // bottom bar below it.
            Box(modifier = Modifier.weight(0.7f)) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (showPrivacyDialog) {
                            Box(modifier = Modifier.padding(16.dp, 24.dp)) {
                                AcceptAllOption(showAvatarError) { checked ->
                                    showAvatarError = checked
                                    viewModel.acceptAll(consentStates, checked)
                                }
                            }
                        }
                        // The arguments are positional: the list, a false flag, the profile's
                        // restricted flag (false when there is no profile), then visibility,
                        // change and info callbacks.
                        ConsentList(
                            consentStates,
                            false,
                            viewModel.session.profile?.isRestricted ?: false,
                            { visible -> showPrivacyDialog = visible },
                            { item -> viewModel.onConsentChanged(consentStates, item) },
                            { item -> viewModel.onConsentInfoClick(item) }
                        )
                    }
                }
            }
            // The height is 100 dp when requireAll is set and 180 dp otherwise. The callbacks that
            // follow are passed by position.
            ConfirmBottomBar(
                Modifier.height(if (requireAll) 100.dp else 180.dp),
                requireAll,
                stringResource(R.string.confirm),
                {},
                {
                    // Saving goes ahead only when the view model finds the required consents in
                    // the shared list; otherwise the required-consent dialog opens.
                    if (viewModel.hasRequiredConsents(consentStates)) {
                        viewModel.saveConsents(consentStates)
                    } else {
                        customizeK7PermissionOn = true
                    }
                },
                { viewModel.skipConsents() },
                { customizeConsentPermissionOn = true },
                { onClickTermConditions(viewModel.termsUrl) }
            )
        }
        if (customizeConsentPermissionOn) {
            // Created inside the if, so the text resets to null each time the dialog closes and
            // this block leaves composition.
            var text by remember { mutableStateOf<String?>(null) }
            // A null result becomes an empty string, so the dialog still opens even when no info
            // text loads.
            LaunchedEffect(Unit) { text = viewModel.loadInfoText() ?: "" }
            text?.let { TextDialog(it) { customizeConsentPermissionOn = false } }
        }
        // The sheet that a document load opens, showing the document's text.
        ModalBottomSheetLayout(
            sheetContent = { Text(privacyDialogTitle, Modifier.padding(16.dp)) },
            sheetState = permissionsSheetState
        ) {}
    }

    // Full-screen loader while any consent request is running
    if (viewModel.updateState.value.isLoading || viewModel.saveState.value.isLoading ||
        viewModel.configState.value.isLoading || viewModel.consentsState.value.isLoading ||
        viewModel.extraConsentsState.value.isLoading || viewModel.isProcessing.value
    ) {
        // Drawn after the Scaffold, so it sits on top of the screen content.
        FullScreenLoader(defaultLoader())
    }

    // This dialog is always composed, and customizeK7PermissionOn alone decides whether it shows.
    // Both confirm and dismiss close it.
    InfoDialog(
        confirmText = stringResource(R.string.dp_button_accept),
        title = stringResource(R.string.alert_title),
        message = stringResource(R.string.consent_required_error),
        visible = customizeK7PermissionOn,
        onConfirm = { customizeK7PermissionOn = false },
        onDismiss = { customizeK7PermissionOn = false }
    )
}
