/*
 * Builds a dialog callback whose checks run only when the returned lambda is invoked.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState
import ralrivel.model.TicketStatus

fun TicketDetailViewModel.dismissGivenToRelativeAction(
    pass: TicketStatus,
    onConfirm: () -> Unit,
    showDialog: MutableState<Boolean>
) = {
        if (showDialog.value && pass.status != "given_to_relative") {
            // Taken only while the dialog is open and status differs from given_to_relative;
            // otherwise onConfirm runs.
            ticketLoaded = false
            showDialog.value = false
        } else {
        onConfirm()
    }

}
