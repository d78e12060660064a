package app.ui.generic

import androidx.compose.runtime.snapshots.SnapshotStateMap

private class ToggleHashKeySelection(
    private val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {
    /**
     * The chosen key's value is read before all entries are cleared, so the chosen key is toggled
     * and every other key ends up false.
     */
    override fun invoke(hashKeySelected: String) {
        val wasSelected = selectionMap[hashKeySelected] ?: false
        selectionMap.forEach { (key, _) ->
            selectionMap[key] = false
        }
        selectionMap[hashKeySelected] = !wasSelected
    }
}
