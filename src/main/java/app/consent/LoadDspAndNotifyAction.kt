/*
 * Splits the consents into accepted and pending ids, starts UpdateDspConsents with both lists in
 * the view model scope, then calls onComplete.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import consents.ConsentItem
import kotlinx.coroutines.launch

internal class LoadDspAndNotifyAction(
    private val vm: ConsentsAllDspViewModel,
    private val consents: List<ConsentItem>,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val dspAccepted = filterAcceptedIds(consents)
        val dspDeclined = filterPendingIds(consents)
        vm.viewModelScope.launch { UpdateDspConsents(vm, dspAccepted, dspDeclined) }
        // Runs straight away, without waiting for the launched update to finish.
        onComplete()
    }
}
