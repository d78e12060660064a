package app.ui.generic

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SelectionToggler(
    private val selections: SnapshotStateMap<String, Boolean>
) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        // Clears all keys first, so the tapped key always ends true and is the only one selected.
        selections.forEach { event ->
            selections[event.key] = false
        }
        selections[hashKeySelected] = selections[hashKeySelected] != true
    }
}
