package app.rugby.teamdetail

import androidx.compose.runtime.snapshots.SnapshotStateMap

class HashKeyToggleHandler(
    private val selectionMap: SnapshotStateMap<String, Boolean>,
) : (String) -> Unit {

    override fun invoke(hashKeySelected: String) {
        // Only single select
        selectionMap.keys.forEach {
            selectionMap[it] = false
        }

        // This is read after every value was cleared, so the chosen key always ends true and
        // absent keys are added.
        val selected = selectionMap[hashKeySelected]
        selectionMap[hashKeySelected] = selected != true
    }
}
