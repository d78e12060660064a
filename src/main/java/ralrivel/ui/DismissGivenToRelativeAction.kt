package ralrivel.ui

import androidx.compose.runtime.MutableState
import ralrivel.model.TicketStatus as RalriVelInfo

fun TicketDetailViewModel.dismissGivenToRelativeAction(
    pass: RalriVelInfo,
    onConfirm: () -> Unit,
    showDialog: MutableState<Boolean>
) = {
        if (showDialog.value && pass.status != "given_to_relative") {
            ticketLoaded = false
            showDialog.value = false
        } else {
        onConfirm()
    }

}
