package app.peltavio.layout

import androidx.compose.runtime.snapshots.SnapshotStateMap

// Clears every selection, then toggles the chosen key.
internal class ToggleHashKeySelection(
    val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {
    override operator fun invoke(hashKeySelected: String) {
        selectionMap.forEach { entry ->
            selectionMap[entry.key] = false
        }
        // This is read after every entry was cleared, so it is always false. The chosen key
        // therefore always ends up selected.
        val currentValue = selectionMap[hashKeySelected] ?: false
        selectionMap[hashKeySelected] = !currentValue
    }
}
