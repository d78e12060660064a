package ralrivel.ui

import androidx.compose.runtime.MutableState
import ralrivel.model.CountryDP

// Acción que guarda el nombre del país elegido, desactiva el estado y delega
// con el ticket y el código ISO del país.
internal class ResetStateAction(
    private val state: CountryDP,
    private val onSuccess: (yearTicket: String, regionCode: String) -> Unit,
    private val ticketId: String,
    private val errorMessageState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // This state gets the chosen country name, not an error text.
        errorMessageState.value = state.name
        loadingState.value = false
        // The yearTicket parameter receives ticketId. The region code is the country's ISO code.
        onSuccess(ticketId, state.isoCode)
    }
}
