package app.peltavio.layout

import androidx.compose.runtime.snapshots.SnapshotStateMap

// Clears every selection, then toggles the chosen key.
internal class ToggleHashKeySelection(
    val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {
    override operator fun invoke(hashKeySelected: String) {
        // Read before every entry is cleared, so the chosen key toggles.
        val currentValue = selectionMap[hashKeySelected] ?: false
        selectionMap.forEach { entry ->
            selectionMap[entry.key] = false
        }
        selectionMap[hashKeySelected] = !currentValue
    }
}
