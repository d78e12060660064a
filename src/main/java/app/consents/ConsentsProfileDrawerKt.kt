/*
 * Renders the profile consents screen: a scrollable list of consents the user can toggle, an
 * optional select-all control, an accept button and a required-consent alert, with a progress bar
 * when work is pending. On each recomposition the screen reads several Async states from
 * ConsentsDruidViewModel and reacts to each one by navigating home, clearing marks, showing
 * snackbars or retry errors, opening the bottom sheet or reloading. Loaded consents fill two
 * index-aligned lists: an observable working copy the user edits and a plain baseline copy. The
 * top-level helpers compare the two lists to decide whether the accept button shows, and split the
 * working list into accepted and rejected ids for submitting.
 */
package app.consents

import ui.error.GenericError
import app.consent.ProfileRepository
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.profile.consents.SelectAllCheckbox
import app.repository.AppError
import com.weldaria.maker.common.R
import consents.ConsentItem
import ui.snackbar.FormSnackbars
import app.theme.MakerTheme
import app.async.Async
import kotlinx.coroutines.launch
import app.ui.components.ProgressBarModule
import app.consent2.AcceptConsentsButton

/**
 * Shows the consent screen, then emits ProgressBarModule while isProcessing is true or any of the
 * general, consents, list, save or delete states is loading.
 */
@Composable
fun ConsentsProfileDrawerDruid(
    snackbarHostState: SnackbarHostState,
    showAcceptButton: Boolean,
    showBackButton: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    viewModel: ConsentsDruidViewModel = hiltViewModel<ConsentsDruidViewModel>(),
    modalBottomSheetState: ModalBottomSheetState? = null,
    modifier: Modifier = Modifier,
) {
    GetConsentsToFanMeOrGuest(
        showBackButton=showBackButton,
        viewModel = viewModel,
        showAcceptButton = showAcceptButton,
        modifier = modifier,
        onClickToHome = onClickToHome,
        onClickToEditProfile = onClickToEditProfile,
        modalBottomSheetState = modalBottomSheetState,
        snackbarHostState = snackbarHostState,
    )

    if (viewModel.generalConsentsState.value.isLoading || viewModel.consentsState.value.isLoading || viewModel.listState.value.isLoading || viewModel.saveState.value.isLoading || viewModel.deleteState.value.isLoading || viewModel.isProcessing.value) {
        ProgressBarModule(MakerTheme.LocalDesignSystem.current.primary)
    }
}


/**
 * All screen-local state lives in remember slots, so it survives recomposition but is lost when
 * this composable leaves composition; the view model only supplies Async results and actions.
 */
@Composable
fun GetConsentsToFanMeOrGuest(
    modifier: Modifier,
    viewModel: ConsentsDruidViewModel,
    showAcceptButton: Boolean,
    showBackButton: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    modalBottomSheetState: ModalBottomSheetState?,
    snackbarHostState: SnackbarHostState,
) {

    // Cleared by the save and delete handlers below.
    val check = remember { mutableStateMapOf<Int, Boolean>() }
    val scope = rememberCoroutineScope()
    // Mirrors the select-all checkbox and changes only on its clicks.
    val buttonsVisible = remember { mutableStateOf(false) }
    // Set through ProfileRepository's onAccept callback; the select-all row is shown only while
    // this is true.
    val loading = remember { mutableStateOf<Boolean>(value = false) }
    // Working copy that ProfileRepository displays; edits replace items with copies so the
    // observable list reports the change.
    var consentsWithState = remember { mutableStateListOf<ConsentItem>() }
    // Starts true and is set false once the bottom sheet has been shown for an InvalidInputError,
    // so save and delete failures open the sheet at most once while this screen stays composed.
    var errorFlag = remember { mutableStateOf<Boolean>(value = true) }
    // Baseline copy with no change tracking; its positions match consentsWithState because both
    // are filled from the same items in the same order.
    val consentsInLocal = remember { mutableListOf<ConsentItem>() }
    // Controls the accept button; it is recomputed with hasConsentChanges after every toggle.
    val buttonVisibleState = remember { mutableStateOf(value = false) }
    viewModel.userState.collectAsState()
    // When true, the required-consent alert at the end is open.
    val anyChange = remember { mutableStateOf(false) }
    // Reading these State values subscribes this composable, so each new Async result recomposes
    // it and runs the when blocks below again.
    val onSuccessState = viewModel.appState.value.state
    val onSaveState = viewModel.saveState.value.state
    val onDeleteState = viewModel.deleteState.value.state
    val onGeneralConsentsState = viewModel.generalConsentsState.value.state
    val onRequestState = viewModel.consentsState.value.state
    val onListState = viewModel.listState.value.state
    val onConfirmState = viewModel.confirmState.value.state


    when (onSuccessState) {
        is Async.Success -> {
            if (onSuccessState.value != null) {
                // remember makes the navigation run once each time this branch enters composition,
                // not on every recomposition.
                remember { onClickToHome() }
            }
        }

        is Async.Failure -> {
            // Any app-state failure shows the generic unknown-error snackbar.
            FormSnackbars(
                snackbarHostState,
                stringResource(id = R.string.error_unknown_text),
                onDismiss = {},
            )
        }

    }

    when (onSaveState) {
        is Async.Success -> {
            if (onSaveState.value != null) {
                check.clear()
            }
        }

        is Async.Failure -> {

            // An InvalidInputError also opens the bottom sheet, guarded by errorFlag; the marks
            // are cleared and onBack is called for every save failure.
            val error = onSaveState.value
            if (error is AppError.InvalidInputError) {
                scope.launch {
                    if (errorFlag.value == true) {
                        modalBottomSheetState?.show()
                        errorFlag.value = false
                    }
                }
            }
            // Without remember, each recomposition in the failure state would call onBack again.
            remember {
                check.clear()
                viewModel.onBack()
            }
        }

    }


    when (onDeleteState) {
        is Async.Success -> {
            if (onDeleteState.value != null) {
                check.clear()
            }
        }

        is Async.Failure -> {
            val error = onDeleteState.value
            // A ParseError gets an error whose action refreshes; other errors clear the marks and
            // reload.
            when (error) {
                is AppError.ParseError -> {
                    GenericError(
                        error,
                        snackbarHostState,
                        onAction = { viewModel.refresh() },
                    )
                }

                else -> {
                    if (error is AppError.InvalidInputError) {
                        scope.launch {
                            if (errorFlag.value == true) {
                                modalBottomSheetState?.show()
                                errorFlag.value = false
                            }
                        }
                    }
                    // Runs once per entry into this branch; it reloads only when isEnabled()
                    // returns true.
                    remember {
                        check.clear()
                        if (viewModel.isEnabled() == true) {
                            viewModel.viewModelScope.launch {
                                viewModel.load()
                            }
                        }
                    }
                }
            }
        }

    }


    // A successful load of the general consents needs no handling here; on failure, retry calls
    // loadConsents in the view model's scope.
    when (onGeneralConsentsState) {
        is Async.Success -> Unit

        is Async.Failure -> {
            GenericError(
                onGeneralConsentsState.value,
                onRetry = {
                    viewModel.viewModelScope.launch {
                        viewModel.loadConsents()
                    }
                },
            )
        }

    }


    when (onRequestState) {
        is Async.Success -> {
            val response = onRequestState.value
            if (response != null) {
                // With a constant key, this runs once while this branch stays in composition. It
                // replaces the contents of the lists.
                LaunchedEffect(null) {
                    // Clearing before filling keeps both lists equal in length and order, which
                    // the select-all and onCheckConsent code rely on when they index into them.
                    consentsWithState.clear()
                    consentsInLocal.clear()
                    consentsWithState.addAll(viewModel.accepted(response))
                    consentsInLocal.addAll(consentsWithState)
                }
            }
        }

        is Async.Failure -> {
            val error = onRequestState.value
            // Cleared during composition so the progress bar in ConsentsProfileDrawerDruid goes
            // away once the request fails.
            viewModel.isProcessing.value = false
            if (error is AppError.ParseError) {
                GenericError(
                    error,
                    snackbarHostState,
                    onAction = { viewModel.refresh() },
                )
            } else {
                // Retry reloads only when isEnabled() is true; otherwise it does nothing.
                GenericError(
                    error,
                    onRetry = {
                        if (viewModel.isEnabled() == true) {
                            viewModel.viewModelScope.launch {
                                viewModel.load()
                            }
                        }
                    },
                )
            }
        }

    }
    when (onListState) {
        is Async.Success -> {
            val response = onListState.value
            if (response != null) {
                // Unlike the consents case, list results are appended without clearing, to both
                // lists in the same order, so indexes stay aligned.
                LaunchedEffect(null) {
                    consentsWithState.addAll(viewModel.accepted(response))
                    consentsInLocal.addAll(viewModel.accepted(response))
                }
            }
        }

        is Async.Failure -> {
            // Stops the progress bar; the retry action goes back through onBack instead of
            // reloading.
            viewModel.isProcessing.value = false
            GenericError(
                onListState.value,
                onRetry = { viewModel.onBack() },
            )
        }

    }

    when (onConfirmState) {
        is Async.Success -> {
            if (onConfirmState.value != null) {
                // Keyed on the state object, so refresh runs again whenever a new, unequal confirm
                // result arrives.
                LaunchedEffect(onConfirmState) {
                    viewModel.refresh()
                }
            }
        }

        is Async.Failure -> {
            FormSnackbars(
                snackbarHostState,
                stringResource(id = R.string.error_unknown_text),
                onDismiss = {},
            )
        }

    }

    Column(
        modifier
            .fillMaxSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Inside the Column, weight gives the list box the remaining height, and the accept button
        // takes its own height below it.
        Box(
            Modifier
                .weight(0.7f),
        ) {
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                Arrangement.Top, Alignment.Start
            ) {
                if (loading.value) {
                    Box(
                        Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 24.dp
                            )
                    ) {
                        SelectAllCheckbox(
                            isSelected = buttonsVisible.value,
                            onClick = {
                                buttonsVisible.value = !buttonsVisible.value
                                if (buttonsVisible.value) {
                                    // Filled but not read afterwards.
                                    val pendingConsents = mutableMapOf<String, Boolean>()
                                    consentsWithState.forEachIndexed { _, item ->
                                        if (!item.accepted) {
                                            pendingConsents[item.id] = true
                                        }
                                    }
                                    // Uses the baseline's indices, so every position is marked
                                    // accepted. Turning select-all off only clears the checkbox
                                    // and leaves items unchanged.
                                    consentsInLocal.forEachIndexed { index, _ ->
                                        consentsWithState[index] =
                                            consentsWithState[index].copy(accepted = true)
                                    }
                                    // Example: a baseline of [a:false, b:true] becomes a working
                                    // list of [a:true, b:true], hasConsentChanges returns true,
                                    // and the button shows.
                                    buttonVisibleState.value =
                                        hasConsentChanges(
                                            consentsWithState,
                                            consentsInLocal
                                        )
                                }
                            },
                        )
                    }
                }

                // Displays the working list; isGuestUser falls back to false when the session has
                // no user info.
                ProfileRepository(
                    consents = consentsWithState,
                    showToFooter = false,
                    isGuestUser = viewModel.session.userInfo?.isGuest ?: false,
                    onAccept = { loading.value = it },
                    onCheckConsent = { consent ->

                        // The last entry of the local copy with this id decides which consent flips
                        val consentIdIsSelected =
                            consentsInLocal.indexOfLast { it.id == consent.id }
                        if (consentIdIsSelected != -1) {
                            // Example: with a baseline of [x, y, x], toggling x flips index 2 only
                            // and leaves index 0 as it was.
                            consentsWithState[consentIdIsSelected] =
                                consentsWithState[consentIdIsSelected].copy(accepted = !consentsWithState[consentIdIsSelected].accepted)
                        }

                        buttonVisibleState.value =
                            hasConsentChanges(consentsWithState, consentsInLocal)
                    },
                    onLoadingChange = { viewModel.isProcessing.value = it },
                )
            }
        }

        AcceptConsentsButton(
            showBackButton,
            buttonVisibleState.value,
            onClickAcceptAll = {
                // A required consent that is still unchecked blocks the submit and opens the dialog
                val missingRequiredConsent =
                    consentsWithState.firstOrNull { item -> !item.accepted && item.isMandatory }
                if (missingRequiredConsent == null) {
                    // isEnabled() true submits through submit; otherwise submitAsGuest gets the
                    // same id split.
                    if (viewModel.isEnabled() == true) {
                        // Example: a working list of [a:true, b:false, c:true] sends ["a","c"] as
                        // checked and ["b"] as unchecked.
                        val consentsHasBeenChecked = acceptedConsentIds(consentsWithState)
                        val consentsHasBeenUnchecked = rejectedConsentIds(consentsWithState)
                        viewModel.viewModelScope.launch {
                            viewModel.submit(
                                consentsHasBeenChecked,
                                consentsHasBeenUnchecked
                            )
                        }
                    } else {
                        val consentsHasBeenChecked = acceptedConsentIds(consentsWithState)
                        val consentsHasBeenUnchecked = rejectedConsentIds(consentsWithState)
                        viewModel.viewModelScope.launch {
                            viewModel.submitAsGuest(
                                consentsHasBeenChecked,
                                consentsHasBeenUnchecked
                            )
                        }
                    }
                } else {
                    // Nothing is submitted; the alert explains that a required consent is missing.
                    anyChange.value = true
                }
            },
        )
    }
    // openDialog follows anyChange, and both the dismiss and confirm callbacks only reset it.
    RalriVelViewModel(
        dialogText = stringResource(id = R.string.dp_button_accept),
        title = stringResource(id = R.string.alert_title),
        message = stringResource(id = R.string.consent_required_error),
        openDialog = anyChange.value,
        onDismiss = {
            anyChange.value = false
        },
        onConfirmation = {
            anyChange.value = false
        }
    )
}


/** True if any consent's accepted flag differs from the last entry with the same id in the other list. */
fun hasConsentChanges(
    generalConsents: List<ConsentItem>, auxiliarConsents: List<ConsentItem>
): Boolean {
    // Visits every item without stopping early, so the result is true if at least one comparison
    // differs. An empty generalConsents returns false, and last throws NoSuchElementException when
    // an id is absent from the other list. Example: [x:true] against [x:false, x:true] compares
    // with the final x and returns false.
    var changed = false
    generalConsents.forEach { item1 ->

        val item2 = auxiliarConsents.last { item2 ->

            item1.id == item2.id
        }
        if (item1.accepted != item2.accepted) {
            changed = true
        }
    }
    return changed
}

/**
 * Keeps list order and duplicate ids and always returns a new ArrayList; empty input gives an
 * empty list.
 */
fun acceptedConsentIds(consents: List<ConsentItem>): ArrayList<String> =
    ArrayList(if (consents.isNotEmpty()) consents.filter { item ->
        item.accepted
    }.mapTo(ArrayList()) { it.id } else arrayListOf<String>())

/**
 * Complement of acceptedConsentIds: together the two cover every item exactly once.
 */
fun rejectedConsentIds(consents: List<ConsentItem>): ArrayList<String> =
    ArrayList(if (consents.isNotEmpty()) consents.filter { item ->
        !item.accepted
    }.mapTo(ArrayList()) { it.id } else arrayListOf<String>())
