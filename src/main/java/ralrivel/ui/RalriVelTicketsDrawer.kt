/*
 * Shows the ticket list for one RalriVel entry, with an error snackbar driven by two view-model
 * flags. Both flags are collected as Compose state, so a change in either recomposes this
 * function. The snackbar's dismiss callback clears both flags through their mutable counterparts,
 * which removes the snackbar on the next pass. The ticket area uses the full height: an empty list
 * shows a placeholder, and otherwise each ticket becomes one element row.
 */
package ralrivel.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import ralrivel.model.RalriVelTicketList
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars
import androidx.compose.material3.SnackbarHostState

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun RalriVelTicketsDrawer(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    ralriVelViewModel: RalriVelViewModel,
    ralriVelTicketsList: RalriVelTicketList,
    ralriVelId: String,
    modifier: Modifier
) {
    val showError = ralriVelViewModel.showErrorState.collectAsState()
    val error = ralriVelViewModel.errorMessageState.collectAsState()

    //Mostrar snackbar de error en la descarga
    if (showError.value) {
        // An empty message falls back to the generic download-error string, so setting only the
        // show flag still gives text.
        FormSnackbars(
            snackbarHostState,
            if(error.value.isEmpty()) stringResource(id = R.string.dp_error_download) else error.value,
            FeedbackType.ERROR.value,
            onDismiss = {
                ralriVelViewModel.mutableErrorMessageState.value = ""
                ralriVelViewModel.mutableShowErrorState.value = false
            }
        )
    }
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (ralriVelTicketsList.data.isEmpty()) {
            // weight(1f) makes the placeholder take all the height left in the Column.
            DisplayEmptyView(Modifier.weight(1f))
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .weight(1f)
            ) {
                // Items are produced by index count, and each index reads data[it]. Because the
                // Spacer sits inside the item block, every row is followed by a 12dp gap,
                // including the last one.
                items(ralriVelTicketsList.data.size) {
                    RalriVelTicketElement(
                        navController,
                        ralriVelTicketsList.data[it],
                        ralriVelId = ralriVelId
                    )
                    Spacer(modifier = Modifier.padding(top = 12.dp))
                }
            }
        }
    }
}
