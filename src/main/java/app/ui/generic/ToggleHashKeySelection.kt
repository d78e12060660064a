package app.ui.generic

import androidx.compose.runtime.snapshots.SnapshotStateMap

private class ToggleHashKeySelection(
    private val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {
    /**
     * All entries are cleared before the read, so the chosen key always ends up true and every
     * other key false.
     */
    override fun invoke(hashKeySelected: String) {
        selectionMap.forEach { (key, _) ->
            selectionMap[key] = false
        }
        selectionMap[hashKeySelected] = !(selectionMap[hashKeySelected] ?: false)
    }
}
