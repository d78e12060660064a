/*
 * Renders the consent screen and drives its flow from result states held by
 * ConsentsAllDspViewModel. On each recomposition it reads the accept, privacy, consents, terms,
 * delete, save and policy results. Successes either fill the local consents list or call
 * onClickConfirm once through a LaunchedEffect. Failures show an ErrorView or snackbar, whose
 * retry relaunches the matching loader in the view model's scope. The remembered states link the
 * layout to the action objects and dialogs, and a progress bar overlays the screen while most
 * requests load.
 */
package app.consent

import consents.ConsentItem
import app.async.Async as Result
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
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.consent2.DisplaySaveChangesPrivacyPolicy
import app.repository.AppError
import app.ui.components.ProgressBar
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ui.error.ErrorSpacing
import ui.error.ErrorView
import ui.snackbar.FormSnackbars

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsentsAllScreenDsp(
    scaffoldState: SnackbarHostState,
    news: ConsentsAllDspViewModel = hiltViewModel(),
    onClickConfirm: () -> Unit,
    onClickTermConditions: (String) -> Unit,
    autoConfirm: Boolean
) {
    val showTermsDialog = remember { mutableStateOf(false) }
    val mostrarAviso = remember { mutableStateOf(false) }
    val nick = remember { mutableStateOf("") }
    // Items are added to it only in the consents and terms success branches. The same list
    // instance goes to ConsentsList, the toggle-all action and SaveConsentsAction, so all of them
    // see and edit one set of items.
    val consents = remember { mutableStateListOf<ConsentItem>() }
    val mostrarDialogoConfirmacion =
        remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // When the accept result is a Success with non-null data, the flow confirms once; a Failure
    // shows the generic unknown-error snackbar.
    val accept = news.acceptState.value

    if (accept.result is Result.Success<*>) {
        val response = (accept.result as Result.Success<*>).data
        if(response !=null){
            // LaunchedEffect(Unit) runs once while this branch stays composed, so recomposing with
            // the same Success does not call onClickConfirm again.
            LaunchedEffect(Unit) {
                onClickConfirm()
            }
        }
    } else if(accept.result is Result.Failure<*>){
        FormSnackbars(
            scaffoldState,
            stringResource(R.string.error_unknown_text),
            onDismiss = NoOpAction
        )
    }

    val privacyResult = news.privacyState.value
    // Only failures are handled here; the retry runs the privacy loader in viewModelScope, which
    // is tied to the view model rather than to this composable.
    if (privacyResult.result is Result.Failure<*>) {
        val exception = (privacyResult.result as Result.Failure<AppError>).error
        ErrorView(
            exception
        ) {
            news.viewModelScope.launch { GetPrivacyPolicyRunner(news) }
        }
    }

    val consentsResult = news.consentsState.value
    // Consents come from the hasConsents flag and news.consents, not from a consentsState success.
    // A non-empty list is appended locally; an empty one calls onClickConfirm at once when
    // autoConfirm is true, otherwise the screen stays with no items.
    if (news.hasConsents.value) {
        val response = news.consents
        if(response !=null){
            LaunchedEffect(Unit) {
                val res = response
                if (res.isNotEmpty()) consents.addAll(res) else if(autoConfirm) onClickConfirm()
            }
        }
    } else if(consentsResult.result is Result.Failure<*>){
        // Clearing the manual loading flag keeps the progress bar at the bottom from covering the
        // error view.
        news.isLoading.value = false
        val exception = (consentsResult.result as Result.Failure<AppError>).error
        // A ParseError gets the snackbar-backed error view with an unconditional retry, and every
        // other error uses the plain view.
        if (exception is AppError.ParseError){
            ErrorView(
                exception, scaffoldState,
                onAction = {
                    news.viewModelScope.launch { GetConsentsRunner(news) }
                }
            )
        } else {
            ErrorView(
                exception
            ) {
                // Comparing with true means a null or false result leaves the retry button doing
                // nothing.
                if (news.isDspGuest() == true) {
                    news.viewModelScope.launch { GetConsentsRunner(news) }
                }
            }
        }
    }

    val termsResult = news.termsState.value
    if (termsResult.result is Result.Success<*>) {
        // The payload is cast to ConsentsItem? and turned into a list by mapConsents, then handled
        // like the consents branch: append when non-empty, else confirm when autoConfirm. Its
        // retry calls news.match().
        val response = (termsResult.result as Result.Success<ConsentsItem?>).data
        if(response !=null){
            LaunchedEffect(Unit) {
                val res = news.mapConsents(response)
                if (res.isNotEmpty()) consents.addAll(res) else if(autoConfirm) onClickConfirm()
            }
        }
    } else if(termsResult.result is Result.Failure<*>){
        news.isLoading.value = false
        val exception = (termsResult.result as Result.Failure<AppError>).error
        ErrorView(
            exception
        ) {
            news.match()
        }
    }

    val deleteResult = news.deleteState.value
    if (deleteResult.result is Result.Success<*>) {
        val response = (deleteResult.result as Result.Success<*>).data
        if(response !=null){
            // A null key behaves like Unit here: the effect runs once when the branch enters
            // composition.
            LaunchedEffect(null) {
                onClickConfirm()
            }
        }
    } else if(deleteResult.result is Result.Failure<*>){
        // Except for Cancelled, a failed delete still calls onClickConfirm, so the flow moves on
        // whether or not the delete worked.
        val exception = (deleteResult.result as Result.Failure<AppError>).error
        if (exception is AppError.Cancelled) {
            coroutineScope.launch { }
        } else {
            LaunchedEffect(null) {
                onClickConfirm()
            }
        }
    }

    val saveResult = news.saveState.value
    if (saveResult.result is Result.Success<*>) {
        val response = (saveResult.result as Result.Success<*>).data
        if(response !=null){
            LaunchedEffect(null) {
                onClickConfirm()
            }
        }
    } else if(saveResult.result is Result.Failure<*>){
        // Save failures split three ways. A ParseError shows an error view whose action does
        // nothing, and Cancelled shows nothing and leaves the user on the screen. Any other error
        // still calls onClickConfirm.
        val exception = (saveResult.result as Result.Failure<AppError>).error
        if (exception is AppError.ParseError) {
            ErrorView(
                exception, scaffoldState,
                onAction = NoOpDismissAction
            )
        } else if (exception !is AppError.Cancelled) {
            LaunchedEffect(null) {
                onClickConfirm()
            }
        }
    }

    val policyResult = news.policyState.value
    if (policyResult.result is Result.Success<*>) {
        val response = (policyResult.result as Result.Success<PolicyItem?>).data
        if(response !=null){
            // The policy text is kept in nick, then the modal sheet is opened; show() is a suspend
            // call and runs in the remembered coroutine scope.
            LaunchedEffect(null) {
                nick.value = response.content
                coroutineScope.launch { bottomSheetState.show() }
            }
        }
    }

    val backgroundColor = ErrorSpacing.containerColor()
    Scaffold(
        topBar = {
            // Sin topBar
        },
        containerColor = backgroundColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
            Column( Modifier
                .padding(paddingValues)
                .fillMaxSize()) {
                // As the only weighted child, this box takes all the height left after the save
                // panel below, so 0.7 gives the same result as 1.
                Box(modifier = Modifier
                    .weight(0.7f), contentAlignment = Alignment.TopStart) {
                    Column(modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()) {
                        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                            // mostrarAviso is handed out only to ConsentsCheckedSetter below, so
                            // that setter decides whether the toggle-all control appears.
                            if (mostrarAviso.value) {
                                Box(modifier = Modifier.padding(16.dp, 24.dp), contentAlignment = Alignment.TopStart) {
                                    ScopeType.Toggle(
                                        showTermsDialog.value,
                                        ConsentsToggleAllAction(showTermsDialog, news, consents)
                                    )
                                }
                            }
                            // A missing user result or a null marketingOptIn both count as false.
                            val res = if(news.userState.result?.marketingOptIn?:false) true else false
                            ConsentsList(consents, false, res, remember { ConsentsCheckedSetter(mostrarAviso) }, ToggleGeneralConsent(consents, news), ConsentsListChangeAction(news))
                        }
                    }
                }
                val text = stringResource(R.string.confirm)
                // With autoConfirm the panel is 100dp tall and terms count as already accepted;
                // otherwise it is 180dp tall.
                DisplaySaveChangesPrivacyPolicy(
                    modifier = Modifier.height(
                        if (autoConfirm) 100.dp else 180.dp
                    ),isTermsAccepted = autoConfirm,
                    buttonTextStringResource = text, onClickToHome = NoOpAction, onSavePressed = SaveConsentsAction(showError, news, consents),
                    markOnBoardingSaved = RefreshConsentsAction(news), onClickPrivacyPolicy = { mostrarDialogoConfirmacion.value = true }, onClickTermsConditions = InvokeWithUserUuidAction(onClickTermConditions, news)
                )
            }
            // Opened by onClickPrivacyPolicy and closed again by the dialog's dismiss callback.
            if (mostrarDialogoConfirmacion.value) {
                // The text is loaded before the dialog is drawn; a null result gives an empty message.
                val dialogText = remember { mutableStateOf<String?>(null) }
                LaunchedEffect(Unit) { dialogText.value = stringBuilder(news) ?: "" }
                dialogText.value?.let {
                    ConsentsErrorDialog(it) {
                        mostrarDialogoConfirmacion.value = false
                    }
                }
            }
    }
    // Shown while save, delete, privacy, consents or terms is loading, or while the manual flag is
    // set; acceptState and policyState are not checked.
    if(news.saveState.value.isLoading || news.deleteState.value.isLoading || news.privacyState.value.isLoading
        || news.consentsState.value.isLoading || news.termsState.value.isLoading || news.isLoading.value) ProgressBar.ProgressBarModule(
        ThemeColors.progressColor()
    )
    val titleContent = stringResource(R.string.dp_button_accept)
    val modalTitle = stringResource(R.string.alert_title)
    val message = stringResource(R.string.consent_required_error)
    // Always composed: visibility follows showError, which is passed to SaveConsentsAction and
    // reset by both close and dismiss.
    ConsentDialog(
        title = titleContent,
        mostrarDialogo = showError.value,
        subtitle = modalTitle,
        message = message,
        onCloseConsentDialog = { showError.value = false },
        onDismiss = {  showError.value = false }
    )
}
