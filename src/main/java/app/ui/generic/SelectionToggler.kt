package app.ui.generic

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SelectionToggler(
    private val selections: SnapshotStateMap<String, Boolean>
) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        // Reads the tapped key before all keys are cleared, so it toggles and is the only one selected.
        val wasSelected = selections[hashKeySelected] == true
        selections.forEach { event ->
            selections[event.key] = false
        }
        selections[hashKeySelected] = !wasSelected
    }
}
