package app.consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import consents.ConsentItem

/**
 * Alterna lo stato di selezione e, se attivo, seleziona tutti i consensi
 */
class ConsentsToggleAllAction(
    private val checkedState: MutableState<Boolean>,
    private val viewModel: ConsentsAllDspViewModel,
    private val consentsListRef: SnapshotStateList<ConsentItem>
) : () -> Unit {
    override fun invoke() {
        // Unchecking only flips the flag; items already checked stay checked.
        checkedState.value = !checkedState.value
        // Marca todos los items como checked si el estado es true
        if (checkedState.value) {
            // The loop walks a copy while the live list is replaced by index, and both have the
            // same size.
            val consents = ArrayList<ConsentItem>()
            consents.addAll(consentsListRef)
            val generalConsents = consentsListRef
            consents.forEachIndexed { index, item ->
                generalConsents[index] =
                    generalConsents[index].copy(accepted = true)
            }
        }
    }
}
