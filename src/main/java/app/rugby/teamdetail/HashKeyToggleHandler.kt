package app.rugby.teamdetail

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeyToggleHandler(
    private val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {

    override fun invoke(hashKeySelected: String) {
        // Read before every value is cleared, so the chosen key toggles; absent keys are added.
        val selected = selectionMap[hashKeySelected]
        // Only single select
        selectionMap.keys.forEach {
            selectionMap[it] = false
        }

        selectionMap[hashKeySelected] = selected != true
    }
}
