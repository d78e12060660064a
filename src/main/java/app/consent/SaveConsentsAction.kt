package app.consent

import androidx.compose.runtime.MutableState
import consents.ConsentItem

/**
 * The save button of the consents screen: the consents are sent only when every mandatory one is
 * accepted; otherwise [showError] raises the "consent required" dialog.
 */
internal class SaveConsentsAction(
    private val showError: MutableState<Boolean>,
    private val vm: ConsentsAllDspViewModel,
    private val consents: List<ConsentItem>
) : () -> Unit {
    override fun invoke() {
        if (consents.all { !it.isMandatory || it.accepted }) {
            vm.saveConsents(consents)
        } else {
            showError.value = true
        }
    }
}
