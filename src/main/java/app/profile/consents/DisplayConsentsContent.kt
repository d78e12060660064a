/*
 * Draws the DSP consents page from ConsentsDspViewModel's state and sends the user's answers back
 * through saveConsents. A local map of toggled answers overrides what the service returned, and
 * isAccepted combines the two; the checkboxes and the save button both read it. The view model's
 * save result chooses between navigation, the ad-privacy sheet and a snackbar. A failed load shows
 * a snackbar whose dismissal loads again.
 */
package app.profile.consents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.repository.AppError
import consents.ConsentItem
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import ui.snackbar.FormSnackbars

/**
 * The consents of the DSP profile: each consent with its answer, which the user can change (a
 * mandatory one stays accepted), and the save button. A saved change goes on to the home screen
 * when the page is the first-run dialog and to the profile otherwise; a save the service refuses
 * as invalid opens the ad-privacy sheet, any other failure shows a snackbar. [isExpanded] shows
 * the descriptions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DisplayConsentsContent(
    innerPadding: PaddingValues,
    snackbarHostState: SnackbarHostState,
    isDialog: Boolean,
    isExpanded: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    sheetState: ModalBottomSheetState,
    viewModel: ConsentsDspViewModel = hiltViewModel(),
) {
    // Keyed by consent id, it holds only the boxes the user toggled. It is remembered without
    // keys, so it survives a reload of the consents on this page.
    val answers = remember { mutableStateMapOf<String, Boolean>() }
    val state = viewModel.consentsState.value
    // Primary consents first, then secondary ones. A failed or empty load gives an empty list,
    // which also hides the save button.
    val consents = (state.consents as? Async.Success)?.value?.let { it.consents + it.secondaryConsents }.orEmpty()
    // The service lists the consents the user gave first (consents), the others apart (noConsents).
    val given = (state.consents as? Async.Success)?.value?.consents.orEmpty().map { it.id }.toSet()
    // A toggled answer wins. Otherwise a consent counts as accepted when the service flagged it or
    // listed it among the primary consents, so an untouched secondary consent with accepted false
    // stays unchecked.
    fun isAccepted(consent: ConsentItem) = answers[consent.id] ?: (consent.accepted || consent.id in given)

    // saveResult follows the fan's state when token is set and the guest's otherwise. Its initial
    // Success(null) matches no branch, so nothing happens before a save.
    when (val saved = viewModel.saveResult) {
        is Async.Success -> if (saved.value != null) {
            // Keyed on the result, so the navigation runs once for each new result and not on
            // every recomposition.
            LaunchedEffect(saved) { if (isDialog) onClickToHome() else onClickToEditProfile() }
        }
        is Async.Failure -> if (saved.error is AppError.InvalidInputError) {
            // show() suspends, which is why it runs in an effect.
            LaunchedEffect(saved) { sheetState.show() }
        } else {
            // Any save failure other than invalid input gets the generic error text.
            FormSnackbars(snackbarHostState, stringResource(R.string.error_unknown_text))
        }
    }
    if (state.consents is Async.Failure) {
        // Dismissing starts a new load, which resets the state to loading and so removes the
        // failure that showed this snackbar.
        FormSnackbars(snackbarHostState, stringResource(R.string.error_unknown_text), onDismiss = { viewModel.loadConsents() })
    }

    Box(Modifier.padding(innerPadding).fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            consents.forEach { consent ->
                val accepted = isAccepted(consent)
                Row(verticalAlignment = Alignment.Top) {
                    // Taps on a mandatory consent are ignored, so its box keeps what isAccepted
                    // gives. Other taps only record an answer and are not sent until the button is
                    // pressed.
                    Checkbox(
                        checked = accepted,
                        onCheckedChange = { if (!consent.isMandatory) answers[consent.id] = it },
                    )
                    Column(Modifier.weight(1f)) {
                        Text(consent.title, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
                        if (isExpanded) Text(consent.description, color = AppTheme.colors.textSecondary)
                    }
                }
            }
            if (consents.isNotEmpty()) {
                // Both lists are built at tap time from isAccepted, so every shown consent lands
                // in exactly one of them. The button is disabled while a fan or guest save is
                // running.
                Button(
                    onClick = {
                        val accepted = consents.filter { isAccepted(it) }.map { it.id }
                        val rejected = consents.filterNot { isAccepted(it) }.map { it.id }
                        viewModel.saveConsents(accepted, rejected)
                    },
                    enabled = !viewModel.isSaving,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.save_changes)) }
            }
        }
        // The progress bar is drawn over the list during loading and during saving; the list stays
        // composed underneath.
        if (state.isLoading || viewModel.isSaving) {
            ProgressBarModule()
        }
    }
}

/**
 * The ad-privacy sheet: the explanation and the buttons to adjust the device's ad settings
 * ([onClick]) or to leave them.
 */
@Composable
fun SheetContent(onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.consents_att_error_adjust_title), style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
        Text(stringResource(R.string.consents_att_error_adjust_desc), color = AppTheme.colors.textSecondary)
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { ConsentsProfileLambdas.adjustButtonLambda() }
    }
}
