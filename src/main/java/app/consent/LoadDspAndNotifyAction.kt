package app.consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoadDspAndNotifyAction(
    private val vm: ConsentsAllDspViewModel,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val dspAccepted = filterAcceptedIds(emptyList())
        val dspDeclined = filterPendingIds(emptyList())
        vm.viewModelScope.launch { UpdateDspConsents(vm, dspAccepted, dspDeclined) }
        // onComplete runs right after launching, before the update finishes or fails.
        onComplete()
    }
}
