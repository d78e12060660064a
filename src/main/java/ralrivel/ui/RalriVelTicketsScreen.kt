/*
 * Loads the ticket list through the ticket detail view model and picks what to draw from its Async
 * result. The load runs once, in viewModelScope. Success with non-null data goes to
 * RalriVelTicketsDrawer. A ParseError sends the user back to RalriVel with "SessionExpired". Any
 * other failure shows ErrorView, whose retry launches the same coroutine again. A result that is
 * neither Success nor Failure draws nothing in the content area.
 */
package ralrivel.ui

import app.async.Async
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.repository.AppError
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import kotlinx.coroutines.launch
import ralrivel.model.RalriVelTicketList
import topappbar.RalriVelTopBar
import ui.error.ErrorView

@SuppressLint("RememberReturnType")
@Composable
fun RalriVelTicketsScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    idRalriVel: String,
    goToRalriVel: (bottomTab: String) -> Unit,
    onBack: () -> Unit,
    ralriVelViewModel: RalriVelViewModel = hiltViewModel(),
    ticketDetailViewModel: TicketDetailViewModel = hiltViewModel()) {
    // remember with no keys runs this block only when the screen first enters composition, so
    // recomposing does not start the load again. The trailing Unit gives remember a value to
    // store.
    remember {
        ticketDetailViewModel.viewModelScope.launch {
            RalriVelTicketsCoroutine(ticketDetailViewModel).invoke()
        }
        Unit
    }

    val designSystem = Theme.colors
    Scaffold(
        topBar = {
            RalriVelTopBar(stringResource(R.string.dp_button_my_tickets),
                onBack = onBack)
        },
        containerColor = designSystem.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        val ralriVelTickets = ticketDetailViewModel.ralriVelTicketsState.value.ralriVelTickets
        when (ralriVelTickets) {
            is Async.Success -> {
                (ralriVelTickets as Async.Success<RalriVelTicketList?>).data?.let {
                    RalriVelTicketsDrawer(
                        navController,
                        snackbarHostState,
                        ralriVelViewModel, it, idRalriVel, Modifier.padding(paddingValues)
                    )
                }
            }

            is Async.Failure -> {
                val failure = ralriVelTickets as Async.Failure
                if(failure.error is AppError.ParseError){
                    // Keying on the failure object navigates once per distinct failure instead of
                    // on every recomposition.
                    LaunchedEffect(failure) {
                        goToRalriVel("SessionExpired")
                    }
                } else {
                    ErrorView(failure.error, onRetry = { ticketDetailViewModel.viewModelScope.launch { RalriVelTicketsCoroutine(ticketDetailViewModel).invoke() } })
                }
            }
        }
    }
}
