package app.teamdetail

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Adds the selected change to the selection map
 */
class HashKeySelectionToggle(private val selectionMap: SnapshotStateMap<String, Boolean>) : (String) -> Unit {
    override fun invoke(hashKeySelected: String) {
        // Read first, because the clearing pass below sets this key false; reselecting a selected
        // key leaves none selected.
        val wasSelected = selectionMap[hashKeySelected] == true

        // Toggle off any selected items
        selectionMap.forEach { selectionMap[it.key] = false }

        // New selection
        selectionMap[hashKeySelected] = !wasSelected
    }
}
