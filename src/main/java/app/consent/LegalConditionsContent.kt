/*
 * Renders the legal conditions page from LegalConditionsViewModel's uiState, which the view model
 * starts filling when it is created. While the state is loading, only a centred spinner shows.
 * Otherwise a scrolling column lists the primary and then the secondary consents, the privacy
 * policy link and, when the session has account details, a logout button. A failed load raises a
 * snackbar with a generic error text, and the page still draws with an empty consents list.
 */
package app.consent

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.analytics.AnalyticsHierarchy
import app.async.Async
import app.format.NavRoutes
import com.weldaria.maker.common.R

/**
 * The legal conditions page: the consents the user has given (title, text and whether it is
 * accepted), a link to the privacy policy and, for a signed-in fan, the logout button. The screen
 * view is tracked once on entry. From the more menu the top bar offers the way back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegalConditionsContent(
    snackbarHostState: SnackbarHostState,
    viewModel: LegalConditionsViewModel = hiltViewModel(),
    fromMoreMenu: Boolean = false,
    navController: NavController,
    telemetry: AnalyticsTracker,
    onLogoutClick: () -> Unit,
) {
    // Keyed on Unit, so tracking runs once while this composable stays in composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        telemetry.track(AnalyticsHierarchy("legal_conditions"), null)
    }
    // Reading the state's value during composition subscribes this composable, so each new State
    // the view model sets redraws the page.
    val state = viewModel.uiState.value
    // Resolved here because stringResource is composable and cannot be called inside the
    // snackbar's coroutine.
    val errorText = stringResource(R.string.error_unknown_text)
    // Only a failed result shows the snackbar; a null result (no load finished yet) or a success
    // shows nothing.
    if (state.consents is Async.Failure) {
        // State is not a data class, so the key is its identity: recompositions with the same
        // failed state show nothing new, while a fresh failed State instance from another load
        // shows the snackbar again.
        LaunchedEffect(state) { snackbarHostState.showSnackbar(errorText) }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.legal_conditions)) },
                navigationIcon = {
                    if (fromMoreMenu) {
                        // Pops the back stack to the previous destination; outside the more menu
                        // no navigation icon is drawn at all.
                        TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.back)) }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // While loading, the spinner replaces everything, including the privacy policy link
            // and the logout button.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // A failure or a not yet finished load gives null here, so the list below is
                    // empty rather than failing.
                    val consents = (state.consents as? Async.Success)?.value
                    // Primary consents come before secondary ones; for example, two primary and
                    // one secondary give three entries in that order, each followed by a divider.
                    consents?.let { it.consents + it.secondaryConsents }.orEmpty().forEach { consent ->
                        Text(consent.title)
                        Text(consent.description)
                        // The answer is shown as a mark, not as a control, so nothing can be
                        // changed on this page.
                        Text(if (consent.accepted) "✓" else "✗")
                        HorizontalDivider()
                    }
                    // The link is drawn whatever the consents load gave, even after a failure.
                    Text(
                        text = stringResource(R.string.privacy_policy),
                        modifier = Modifier.fillMaxWidth().clickable { NavRoutes.navigateToPrivacyPolicy(navController) },
                    )
                    // isLoggedIn reads the session's account details directly, not uiState; a
                    // guest gets no logout button.
                    if (viewModel.isLoggedIn) {
                        // Logout is left to the caller through onLogoutClick.
                        Button(onClick = onLogoutClick, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.logout))
                        }
                    }
                }
            }
        }
    }
}
